/*
 * Runs one login at a time from a dialog to a posted result. performLogin collects the credential,
 * and signIn checks it and saves it with the login type in pendingType and credential before
 * asking WorkerService for a client token. SdkEvents receives that token only while the screen is
 * started, and onAccessToken turns it into a bearer header. Phone logins then call the API
 * directly, while Facebook and Google logins go back through WorkerService. Both paths end in
 * onUser.
 */
package com.cyvevel.accountshelper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.cyvevel.accountshelper.Config;
import com.cyvevel.accountshelper.R;
import com.cyvevel.accountshelper.api.ApiClient;
import com.cyvevel.accountshelper.api.ApiInterface;
import com.cyvevel.accountshelper.events.AccessTokenEvent;
import com.cyvevel.accountshelper.events.ReturnedUserEvent;
import com.cyvevel.accountshelper.events.SDKErrorEvent;
import com.cyvevel.accountshelper.events.UserEvent;
import com.cyvevel.accountshelper.model.MSISDN;
import com.cyvevel.accountshelper.model.RAGUser;
import com.cyvevel.accountshelper.service.WorkerService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.schedulers.Schedulers;

/**
 * Base of the app's login screen. performLogin asks for the Facebook access token (1), the Google
 * ID token (2) or the phone number (3); the sign-in services themselves are not part of this
 * build, so the user gives what they would hand back. The SDK then gets a client token and signs
 * in through its API. The result is posted as UserEvent, a failure as SDKErrorEvent.
 */
public class LoginHelper extends AppCompatActivity {
    public static final int FACEBOOK = 1;
    public static final int GOOGLE = 2;
    public static final int PHONE = 3;

    /**
     * Starts empty so signIn can read it even when no Config extra arrived; with an empty Config,
     * Facebook and Google logins fail as not configured, while phone logins still proceed.
     */
    private Config config = new Config();
    /**
     * One subscriber object for the activity's lifetime, so onStop unregisters the same instance
     * onStart registered.
     */
    private final SdkEvents sdkEvents = new SdkEvents(this);
    /**
     * The login waiting for a client token; 0 when none is.
     */
    private int pendingType;
    /**
     * The trimmed dialog input (phone number or token), kept until the client token arrives and
     * then sent with the login request.
     */
    private String credential;

    public void setConfig(Bundle bundle) {
        config = Config.fromBundle(bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AccountsHelperBuilder puts the Config under this key; without it the default empty
        // Config stays.
        Bundle bundle = getIntent().getBundleExtra(Config.EXTRA);
        if (bundle != null) {
            setConfig(bundle);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // EventBus delivers to registered subscribers only, so token or user replies posted while
        // the screen is stopped never reach it.
        EventBus.getDefault().register(sdkEvents);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(sdkEvents);
        super.onStop();
    }

    /**
     * Any type other than PHONE or FACEBOOK gets the Google title and a text keyboard. Cancel,
     * back or an outside tap all cancel the dialog, which reaches the cancel listener and posts
     * "Login cancelled".
     */
    public void performLogin(final int type) {
        final EditText input = new EditText(this);
        input.setInputType(type == PHONE ? InputType.TYPE_CLASS_PHONE : InputType.TYPE_CLASS_TEXT);
        new AlertDialog.Builder(this)
                .setTitle(type == PHONE ? "Phone number" : type == FACEBOOK ? "Facebook access token" : "Google ID token")
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> signIn(type, input.getText().toString().trim()))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel())
                .setOnCancelListener(dialog -> fail("Login cancelled"))
                .show();
    }

    private void signIn(int type, String value) {
        if (TextUtils.isEmpty(value)) {
            // The value is already trimmed, so input of only spaces counts as empty here.
            fail(type == PHONE ? "Enter a phone number" : "Sign-in returned no token");
        } else if ((type == FACEBOOK && TextUtils.isEmpty(config.getFacebookAppId()))
                || (type == GOOGLE && TextUtils.isEmpty(config.getGoogleClientId()))) {
            // Only the id for the chosen service is checked; phone logins need neither.
            fail("Sign-in is not configured");
        } else {
            // Saved before the service starts so the token reply finds them; a second login
            // started before the reply replaces the first.
            pendingType = type;
            credential = value;
            startService(new Intent(this, WorkerService.class).setAction(WorkerService.GET_ACCESS_TOKEN));
        }
    }

    private void onAccessToken(String accessToken) {
        int type = pendingType;
        // Cleared on read so a later AccessTokenEvent finds 0 and falls through both branches,
        // sending nothing.
        pendingType = 0;
        // A client token "abc" becomes "Bearer abc".
        String bearer = "Bearer " + accessToken;
        if (type == PHONE) {
            // Neither callback has observeOn, so onUser and the error post run on an io thread;
            // API errors are posted as they are, not wrapped by fail.
            ApiClient.getClient().create(ApiInterface.class)
                    .getMSISDNRAGUser(bearer, new MSISDN(credential, getString(R.string.client_id)))
                    .subscribeOn(Schedulers.io())
                    .subscribe(this::onUser, throwable -> EventBus.getDefault().post(new SDKErrorEvent(throwable)));
        } else if (type != 0) {
            // The service performs the Facebook or Google sign-in and answers with a
            // ReturnedUserEvent, which leads to onUser.
            startService(new Intent(this, WorkerService.class).setAction(WorkerService.GET_RAG_USER)
                    .putExtra(WorkerService.LOGIN_TYPE, type)
                    .putExtra(WorkerService.TOKEN, credential)
                    .putExtra(WorkerService.BEARER, bearer));
        }
    }

    private void onUser(RAGUser ragUser) {
        // Success needs a RAGUser with a user inside; otherwise its error message is used, or
        // "Login failed" when there is none.
        if (ragUser != null && ragUser.getUser() != null) {
            EventBus.getDefault().post(new UserEvent(ragUser));
        } else {
            String message = ragUser != null ? ragUser.getErrorMessage() : null;
            fail(message != null ? message : "Login failed");
        }
    }

    private void fail(String message) {
        // Local failures are wrapped in an exception so listeners receive them in the same
        // SDKErrorEvent form as API errors.
        EventBus.getDefault().post(new SDKErrorEvent(new IllegalStateException(message)));
    }

    /**
     * Receives the WorkerService results for this screen; kept apart from the activity, which
     * subclasses may register with EventBus themselves.
     */
    public static final class SdkEvents {
        private final LoginHelper helper;

        SdkEvents(LoginHelper helper) {
            this.helper = helper;
        }

        @Subscribe
        public void onAccessTokenEvent(AccessTokenEvent event) {
            // Forwards only the access token from the server response.
            helper.onAccessToken(event.serverResponse.getAccessToken());
        }

        @Subscribe
        public void onReturnedUserEvent(ReturnedUserEvent event) {
            helper.onUser(event.ragUser);
        }
    }
}
