/*
 * Declares an empty class with no properties or behaviour.
 */
package com.gartafen.music.billing.model

class SubscriptionEvent {
}
