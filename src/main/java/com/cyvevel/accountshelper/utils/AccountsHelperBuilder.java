package com.cyvevel.accountshelper.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cyvevel.accountshelper.Config;

import java.util.List;

/**
 * Builds the Intent that opens a login activity (a LoginHelper) with its Config.
 */
public class AccountsHelperBuilder {
    private Context context;
    private final Config config = new Config();

    public AccountsHelperBuilder from(Context context) {
        this.context = context;
        return this;
    }

    public AccountsHelperBuilder usingGoogleClientId(String googleClientId) {
        config.setGoogleClientId(googleClientId);
        return this;
    }

    public AccountsHelperBuilder usingFacebookAppId(String facebookAppId) {
        config.setFacebookAppId(facebookAppId);
        return this;
    }

    public AccountsHelperBuilder usingFacebookPermissions(List<String> permissions) {
        config.setFacebookPermissions(permissions);
        return this;
    }

    /**
     * Only the activity's class is used: the Intent starts a new instance of it.
     */
    public Intent build(Activity activity) {
        return new Intent(context, activity.getClass()).putExtra(Config.EXTRA, config.toBundle());
    }
}
