/*
 * Holds a title, artist, artwork, playback state and id, each nullable and null by default.
 */
package com.gartafen.music.events

class MetadataUpdate(
    var title: String? = null,
    var artist: String? = null,
    var artwork: String? = null,
    var playbackState: Int? = null,
    var id: String? = null,
)
