/*
 * Carries one read-only integer count, which defaults to zero when omitted.
 */
package com.gartafen.music.events

class ArtistFollowCountEvent(val count: Int = 0)
