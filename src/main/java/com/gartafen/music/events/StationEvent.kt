/*
 * Wraps a single station string that is fixed at construction.
 */
package com.gartafen.music.events

class StationEvent(val station: String)
