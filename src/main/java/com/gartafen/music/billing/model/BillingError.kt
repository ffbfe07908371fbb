/*
 * Maps the snake_case keys of an error payload to camelCase fields. Being a data class, it
 * compares and prints by all four values.
 */
package com.gartafen.music.billing.model

import com.google.gson.annotations.SerializedName

data class BillingError(
        @SerializedName("display_message")
        var displayMessage: String? = null,

        @SerializedName("http_error_code")
        var httpErrorCode: Int? = null,

        @SerializedName("internal_error_code")
        var internalErrorCode: Int? = null,

        @SerializedName("message_code")
        var messageCode: String? = null
)
