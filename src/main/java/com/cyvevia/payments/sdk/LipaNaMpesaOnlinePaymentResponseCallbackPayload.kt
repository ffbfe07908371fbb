/*
 * Holds a callback payload as Jackson-mapped fields: a phone number, an amount, a request UUID, an
 * external transaction id, an integer status and the response text.
 */
package com.cyvevia.payments.sdk

import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal
import java.util.UUID

/**
 * This is not a data class, so instances compare by reference, and status here is an Int.
 */
class LipaNaMpesaOnlinePaymentResponseCallbackPayload(
        @JsonProperty("phoneNumber") val phoneNumber: String,
        @JsonProperty("amount") val amount: BigDecimal,
        @JsonProperty("mobilePaymentRequestId") val mobilePaymentRequestId: UUID,
        @JsonProperty("externalTransactionId") val externalTransactionId: String,
        @JsonProperty("status") val status: Int,
        @JsonProperty("responseJson") val responseJson: String
)
