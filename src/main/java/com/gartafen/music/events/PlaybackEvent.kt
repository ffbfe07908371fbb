/*
 * Carries a single Boolean, exposed read-only as newPlayback.
 */
package com.gartafen.music.events

class PlaybackEvent(val newPlayback: Boolean)
