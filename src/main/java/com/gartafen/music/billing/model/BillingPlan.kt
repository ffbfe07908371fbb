/*
 * Describes one billing plan as parsed by Gson. String fields default to null and the three
 * numeric fields default to 0.
 */
package com.gartafen.music.billing.model

import com.google.gson.annotations.SerializedName

class BillingPlan {

    @SerializedName("id")
    var id: String? = null

    @SerializedName("planName")
    var planName: String? = null

    @SerializedName("productId")
    var productId: String? = null

    @SerializedName("productPlanType")
    var productPlanType: String? = null

    @SerializedName("sdpProductId")
    var sdpProductId: String? = null

    @SerializedName("sdpServiceId")
    var sdpServiceId: String? = null

    /**
     * Long lets the two timestamp-named fields hold values past the Int limit of 2147483647.
     */
    @SerializedName("createdAt")
    var createdAt: Long? = 0

    @SerializedName("planPrice")
    var planPrice: Int? = 0

    @SerializedName("updatedAt")
    var updatedAt: Long? = 0

    @SerializedName("billingFrequency")
    var billingFrequency: String? = null
}
