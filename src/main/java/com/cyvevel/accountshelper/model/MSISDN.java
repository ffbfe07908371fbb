/*
 * Phone-number login request body, serialised as phone_number and client_id.
 */
package com.cyvevel.accountshelper.model;

import com.google.gson.annotations.SerializedName;

public class MSISDN {

    @SerializedName("phone_number")
    String phoneNumber;

    @SerializedName("client_id")
    String clientId;

    public MSISDN(String phoneNumber, String clientId) {
        this.phoneNumber = phoneNumber;
        this.clientId = clientId;
    }

}
