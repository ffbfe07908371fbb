/*
 * Wraps a single private Boolean flag supplied at construction.
 */
package com.gartafen.music.events

class NetworkEvent(private val connected: Boolean)
