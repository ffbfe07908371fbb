package com.gartafen.music.billing.event

/**
 * Outcome of a billing request, as the message shown to the user.
 */
class BillingEvent(val message: String)
