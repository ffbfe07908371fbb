/*
 * Login or token reply that Realm can also persist. It holds the OAuth tokens, the expiry, the
 * token type and the linked User, along with error and message fields that a failed call can fill.
 * On a managed Realm copy, the getters and setters go through Realm's proxy, and each setter has
 * to run inside a write transaction.
 */
package com.cyvevel.accountshelper.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class RAGUser extends RealmObject {

    @SerializedName("error")
    private String error;

    @SerializedName("message")
    private String errorMessage;

    @SerializedName("access_token")
    private String accessToken;

    /**
     * Stored as a String, so a numeric JSON value such as 3600 is read in as "3600".
     */
    @SerializedName("expires_in")
    private String expiryPeriod;

    @SerializedName("refresh_token")
    private String refreshToken;

    @SerializedName("token_type")
    private String tokenType;

    @SerializedName("user")
    private User user;

    /**
     * Realm needs a public no-argument constructor to create instances.
     */
    public RAGUser() {
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setExpiryPeriod(final String expiryPeriod) {
        this.expiryPeriod = expiryPeriod;
    }

    public void setRefreshToken(final String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setTokenType(final String tokenType) {
        this.tokenType = tokenType;
    }

    public User getUser() {
        return user;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getError() {
        return error;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public String getExpiryPeriod() {
        return expiryPeriod;
    }
}
