/*
 * Holds only a plan name, which Gson reads from the planName key.
 */
package com.gartafen.music.billing.model

import com.google.gson.annotations.SerializedName

data class Plan(
        @SerializedName("planName")
        var planName: String? = null
)
