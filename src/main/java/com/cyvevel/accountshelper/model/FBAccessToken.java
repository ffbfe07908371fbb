/*
 * Login request body that Gson serialises as access_token and client_id.
 */
package com.cyvevel.accountshelper.model;

import com.google.gson.annotations.SerializedName;

public class FBAccessToken {

    @SerializedName("access_token")
    String accessToken;

    @SerializedName("client_id")
    String clientId;

    public FBAccessToken(String accessToken, String clientId) {
        this.accessToken = accessToken;
        this.clientId = clientId;
    }

}
