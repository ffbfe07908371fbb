/*
 * Subscription record read from the details endpoint and stored in Realm. It is keyed by userId,
 * so Realm keeps at most one row per user. All dates are kept as the raw strings from the reply.
 */
package com.cyvevel.accountshelper.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SubscriptionDetails extends RealmObject{

    /**
     * As the primary key it must be unique: inserting a second object with the same userId through
     * a plain insert throws, while an update-style copy replaces the row.
     */
    @PrimaryKey
    @SerializedName("user_id")
    private String userId;

    @SerializedName("end_date")
    private String endDate;

    @SerializedName("id")
    private String id;

    @SerializedName("payment_plan")
    private String paymentPlan;

    @SerializedName("start_date")
    private String startDate;

    @SerializedName("user_phone_number")
    private String phoneNumber;

    /**
     * Set when the details lookup fails; the other fields are then likely empty.
     */
    @SerializedName("error")
    private String error;


    public SubscriptionDetails() {
    }

    public String getId() {
        return id;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getPaymentPlan() {
        return paymentPlan;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getUserId() {
        return userId;
    }

    public String getError() {
        return error;
    }

}
