/*
 * Carries one read-only integer count, defaulting to zero when none is given.
 */
package com.gartafen.music.events

class PlaylistFollowCountEvent(val count: Int = 0)
