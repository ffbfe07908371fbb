/*
 * Request body for the status call, sending the user id under the key user_uuid.
 */
package com.cyvevel.accountshelper.model;

import com.google.gson.annotations.SerializedName;

public class SubscriptionRequest {
    @SerializedName("user_uuid")
    private String userId;

    public SubscriptionRequest(String userId) {
        this.userId = userId;
    }

}
