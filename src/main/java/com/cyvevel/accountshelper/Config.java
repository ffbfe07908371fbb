package com.cyvevel.accountshelper;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings of the login screen: the Facebook app id and permissions and the Google client id.
 * Travels to the login activity as a Bundle.
 */
public class Config {
    /**
     * Intent extra under which the login activity receives its Config.
     */
    public static final String EXTRA = "com.cyvevel.accountshelper.CONFIG";
    private static final String FACEBOOK_APP_ID = "facebook_app_id";
    private static final String FACEBOOK_PERMISSIONS = "facebook_permissions";
    private static final String GOOGLE_CLIENT_ID = "google_client_id";

    private String facebookAppId;
    private List<String> facebookPermissions = new ArrayList<>();
    private String googleClientId;

    public String getFacebookAppId() {
        return facebookAppId;
    }

    public void setFacebookAppId(String facebookAppId) {
        this.facebookAppId = facebookAppId;
    }

    public List<String> getFacebookPermissions() {
        return facebookPermissions;
    }

    public void setFacebookPermissions(List<String> facebookPermissions) {
        this.facebookPermissions = facebookPermissions;
    }

    public String getGoogleClientId() {
        return googleClientId;
    }

    public void setGoogleClientId(String googleClientId) {
        this.googleClientId = googleClientId;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString(FACEBOOK_APP_ID, facebookAppId);
        bundle.putStringArrayList(FACEBOOK_PERMISSIONS,
                facebookPermissions != null ? new ArrayList<>(facebookPermissions) : null);
        bundle.putString(GOOGLE_CLIENT_ID, googleClientId);
        return bundle;
    }

    /**
     * The reverse of toBundle; absent keys stay null.
     */
    public static Config fromBundle(Bundle bundle) {
        Config config = new Config();
        config.facebookAppId = bundle.getString(FACEBOOK_APP_ID);
        config.facebookPermissions = bundle.getStringArrayList(FACEBOOK_PERMISSIONS);
        config.googleClientId = bundle.getString(GOOGLE_CLIENT_ID);
        return config;
    }
}
