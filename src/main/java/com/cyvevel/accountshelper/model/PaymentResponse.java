/*
 * Subscription payment reply with transaction fields, plus an error string. Gson fills every field
 * from the matching snake_case key, and the getters only read those fields, so a key that is
 * missing from the reply leaves its field at null or 0.
 */
package com.cyvevel.accountshelper.model;

import com.google.gson.annotations.SerializedName;

public class PaymentResponse {

    @SerializedName("error")
    String error;

    @SerializedName("account_id")
    String accountId;

    /**
     * The field is a long, so a fractional JSON value such as 10.5 makes Gson fail the whole parse
     * instead of rounding.
     */
    @SerializedName("amount")
    long amount;

    @SerializedName("narrative")
    String narrative;

    @SerializedName("product")
    int product;

    @SerializedName("payment_method")
    int paymentMethod;

    @SerializedName("transaction_type")
    String transactionType;

    @SerializedName("plan")
    String plan;

    @SerializedName("days")
    long days;

    @SerializedName("status")
    int status;

    @SerializedName("transaction_id")
    String transactionId;

    @SerializedName("uuid")
    String uuid;


    public PaymentResponse(String error, String accountId, long amount, String narrative, int product,
                           int paymentMethod, String transactionType, String plan, long days, int status,
                           String transactionId, String uuid) {
        this.error = error;
        this.accountId = accountId;
        this.amount = amount;
        this.narrative = narrative;
        this.product = product;
        this.paymentMethod = paymentMethod;
        this.transactionType = transactionType;
        this.plan = plan;
        this.days = days;
        this.status = status;
        this.transactionId = transactionId;
        this.uuid = uuid;
    }

    public String getError() {
        return error;
    }

    public long getAmount() {
        return amount;
    }

    public int getPaymentMethod() {
        return paymentMethod;
    }

    public int getProduct() {
        return product;
    }

    public long getDays() {
        return days;
    }

    public int getStatus() {
        return status;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getNarrative() {
        return narrative;
    }

    public String getPlan() {
        return plan;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public String getUuid() {
        return uuid;
    }
}
