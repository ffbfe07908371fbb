/*
 * Subscription payment request body, sent with the keys user_uuid, payment_plan_id and
 * phone_number.
 */
package com.cyvevel.accountshelper.model;

import com.google.gson.annotations.SerializedName;

public class PaymentRequest {

    @SerializedName("user_uuid")
    private String userId;

    @SerializedName("payment_plan_id")
    private int planId;

    @SerializedName("phone_number")
    private String phone;

    public PaymentRequest(String userId, int planId, String phone) {
        this.userId = userId;
        this.planId = planId;
        this.phone = phone;
    }
}
