/*
 * Event carrying one PaymentResponse from a subscription payment call.
 */
package com.cyvevel.accountshelper.events;

import com.cyvevel.accountshelper.model.PaymentResponse;

public class PaymentEvent {
    public final PaymentResponse paymentResponse;

    public PaymentEvent(PaymentResponse paymentResponse) {
        this.paymentResponse = paymentResponse;
    }
}
