/*
 * EventBus message carrying a position; BillingInfoFragment posts one with 1.
 */
package com.gartafen.music.onboarding.event

class FragmentTransitionEvent(val position: Int)
