/*
 * Event holding an optional message, which defaults to null when omitted.
 */
package com.gartafen.music.onboarding.event

class SubProcessedEvent(val message: String? = null)
