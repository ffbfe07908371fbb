/*
 * Holds one subscription record mapped from JSON by Gson, with each property bound to the JSON key
 * in its annotation. Every property is nullable and defaults to null, so any key absent from the
 * payload leaves that field null. The three timestamps are Long values, and the other fields are
 * plain strings.
 */
package com.gartafen.music.billing.model

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equality, hashing, toString and copy cover all seventeen constructor
 * properties. Because each property is a var, instances can be changed after parsing.
 */
data class Subscription(

    @SerializedName("billingFrequency"      ) var billingFrequency      : String? = null,
    @SerializedName("externalKey"           ) var externalKey           : String? = null,
    @SerializedName("createdAt"          ) var createdAt          : Long? = null,
    @SerializedName("nextBillingDate"    ) var nextBillingDate    : Long? = null,
    @SerializedName("phoneNumber"           ) var phoneNumber           : String? = null,
    @SerializedName("productId"             ) var productId             : String? = null,
    @SerializedName("planName"              ) var planName              : String? = null,
    @SerializedName("planId"                ) var planId                : String? = null,
    @SerializedName("id"                    ) var id                    : String? = null,
    @SerializedName("state"                 ) var state                 : String? = null,
    @SerializedName("updatedAt"          ) var updatedAt          : Long? = null,
    @SerializedName("productPlanType"       ) var productPlanType       : String? = null,
    @SerializedName("paymentStatus"         ) var paymentStatus         : String? = null,
    @SerializedName("action"                ) var action                : String? = null,
    @SerializedName("message"               ) var message               : String? = null,
    @SerializedName("reason"                ) var reason                : String? = null,
    @SerializedName("code"                  ) var code                  : String? = null,
)
