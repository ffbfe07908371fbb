/*
 * Pairs a track with a download state, both fixed at construction.
 */
package com.gartafen.music.events

import com.gartafen.music.download.util.DownloadState
import com.gartafen.music.track.model.Track

class KeyFetchEvent(
    val track: Track,
    val state: DownloadState
)
