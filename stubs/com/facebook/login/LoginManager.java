// Stand-in for com.facebook.login.LoginManager (Facebook Login, a sign-in service that cannot be
// reached): a plain stand-in; nobody is ever logged in through it, so logging out has nothing to
// clear.
package com.facebook.login;

import android.util.Log;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logOut() {
        Log.i("LoginManager", "logged out");
    }
}
