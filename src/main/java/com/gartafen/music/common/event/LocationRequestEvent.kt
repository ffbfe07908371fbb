package com.gartafen.music.common.event

/**
 * These event classes are used to trigger permission requests.
 */
class LocationRequestEvent
