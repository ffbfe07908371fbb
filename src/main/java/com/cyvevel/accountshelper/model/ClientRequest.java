package com.cyvevel.accountshelper.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of oauth/token: client credentials, plus the refresh token when one is exchanged. Gson omits
 * a null refresh_token.
 */
public class ClientRequest {

    @SerializedName("client_id")
    String clientId;

    @SerializedName("client_secret")
    String clientSecret;

    @SerializedName("grant_type")
    String grantType;

    @SerializedName("refresh_token")
    String refreshToken;

    public ClientRequest(String clientId, String clientSecret, String grantType) {
        this(clientId, clientSecret, grantType, null);
    }

    public ClientRequest(String clientId, String clientSecret, String grantType, String refreshToken) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.grantType = grantType;
        this.refreshToken = refreshToken;
    }
}
