/*
 * A marker event with no fields, so only its type reaches subscribers.
 */
package com.gartafen.music.billing.event

class SubscribeMessageEvent
