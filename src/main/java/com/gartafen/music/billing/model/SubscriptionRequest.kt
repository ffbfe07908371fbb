/*
 * Gson model for a request carrying an account, a plan and a payment method.
 */
package com.gartafen.music.billing.model

import com.google.gson.annotations.SerializedName

/**
 * The plan property is read and written under the JSON key "subscription", not "plan".
 */
class SubscriptionRequest (
    @SerializedName("account")
    var account: Account?,
    @SerializedName("subscription")
    var plan: Plan?,
    @SerializedName("paymentMethod")
    var paymentMethod: String?
)
