/*
 * Status reply holding one int that Gson reads from the key status.
 */
package com.cyvevel.accountshelper.model;

import com.google.gson.annotations.SerializedName;

public class SubscriptionResponse {

    @SerializedName("status")
    private int status;

    public SubscriptionResponse(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
