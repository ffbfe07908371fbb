/*
 * Carries four string fields, each bound to a JSON property of the same name, that identify an
 * account, a transaction, a plugin status state and a tenant key.
 */
package com.cyvevia.payments.sdk

import com.fasterxml.jackson.annotation.JsonProperty

class KillbillFinalStateRequest(
        @JsonProperty("accountId") val accountId: String,
        @JsonProperty("kbPaymentTransactionId") val kbPaymentTransactionId: String,
        @JsonProperty("paymentPluginStatusState") val paymentPluginStatusState: String,
        @JsonProperty("tenantApiKey") val tenantApiKey: String
)
