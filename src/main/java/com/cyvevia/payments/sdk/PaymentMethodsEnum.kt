/*
 * Lists the supported payment methods, and each constant supplies its own plugin name, display
 * label and pay behaviour through the abstract members at the bottom of the enum.
 */
package com.cyvevia.payments.sdk

enum class PaymentMethodsEnum {

    LIPA_NA_MPESA {
        override val killbillPaymentPluginName: String
            get() = "mpesa-payment-plugin"

        override fun pay(request: MobilePaymentRequest) {
            TODO("not implemented")
        }

        override fun displayName(): String {
            return "Lipa Na Mpesa"
        }
    },

    SAFARICOM_SDP {
        override val killbillPaymentPluginName: String
            get() = "safaricom-sdp-payment-plugin"

        override fun pay(request: MobilePaymentRequest) {
            TODO("not implemented")
        }

        override fun displayName(): String {
            return "Safaricom Airtime"
        }
    };

    /**
     * Each constant must override all three abstract members, so a new constant that leaves one
     * out will not compile.
     */
    abstract fun pay(request: MobilePaymentRequest)
    abstract fun displayName(): String
    abstract val killbillPaymentPluginName: String
}
