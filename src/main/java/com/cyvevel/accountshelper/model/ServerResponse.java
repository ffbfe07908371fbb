/*
 * Token reply holding only the access token and token type, without a refresh token or user. It is
 * wrapped by AccessTokenEvent.
 */
package com.cyvevel.accountshelper.model;

import com.google.gson.annotations.SerializedName;

public class ServerResponse {

    @SerializedName("access_token")
    String accessToken;

    @SerializedName("token_type")
    String tokenType;

    public ServerResponse(String accessToken, String tokenType) {
        this.accessToken = accessToken;
        this.tokenType = tokenType;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }
}
