/*
 * Event carrying one SubscriptionDetails, which may be a Realm object with an error field.
 */
package com.cyvevel.accountshelper.events;

import com.cyvevel.accountshelper.model.SubscriptionDetails;

public class SubscriptionEvent {
    public final SubscriptionDetails subscriptionDetails;

    public SubscriptionEvent(SubscriptionDetails subscriptionDetails) {
        this.subscriptionDetails = subscriptionDetails;
    }
}
