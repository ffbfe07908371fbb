/*
 * Repeats the request's phone number, amount and payment method, and adds the request UUID, the
 * external transaction id and a status.
 */
package com.cyvevia.payments.sdk

import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal
import java.util.UUID

/**
 * As a data class it gets value equality, and status is a String here, while the callback payload
 * carries an Int.
 */
data class MobilePaymentResponse(
        @JsonProperty("phoneNumber") val phoneNumber: String,
        @JsonProperty("amount") val amount: BigDecimal,
        @JsonProperty("paymentMethod") val paymentMethod: String,
        @JsonProperty("mobilePaymentRequestId") val mobilePaymentRequestId: UUID,
        @JsonProperty("externalTransactionId") val externalTransactionId: String,
        @JsonProperty("status") val status: String
)
