/*
 * Login request body that sends the token under the mixed-case key ID_token, plus client_id.
 */
package com.cyvevel.accountshelper.model;

import com.google.gson.annotations.SerializedName;

public class IDToken {

    @SerializedName("ID_token")
    String idToken;

    @SerializedName("client_id")
    String clientId;

    public IDToken(String idToken, String clientId) {
        this.idToken = idToken;
        this.clientId = clientId;
    }

}
