/*
 * Payment reply with two string fields; Gson matches the capitalised keys Status and Reference
 * case-sensitively.
 */
package com.cyvevel.accountshelper.model;

import com.google.gson.annotations.SerializedName;

public class BillingResponse {

    @SerializedName("Status")
    private String status;

    @SerializedName("Reference")
    private String reference;

    public BillingResponse(String status, String reference) {
        this.status = status;
        this.reference = reference;
    }
}
