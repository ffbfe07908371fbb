/*
 * Describes a mobile payment to be made, and is the only argument that PaymentMethodsEnum.pay
 * takes.
 */
package com.cyvevia.payments.sdk

import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * As a data class it gets value equality, copy and toString over all six fields, and paymentMethod
 * is a free String, not the enum.
 */
data class MobilePaymentRequest(
        @JsonProperty("phoneNumber") val phoneNumber: String,
        @JsonProperty("amount") val amount: BigDecimal,
        @JsonProperty("paymentMethod") val paymentMethod: String,
        @JsonProperty("productId") val productId: String,
        @JsonProperty("externalTransactionId") val externalTransactionId: String,
        @JsonProperty("transactionDescription") val transactionDescription: String)
