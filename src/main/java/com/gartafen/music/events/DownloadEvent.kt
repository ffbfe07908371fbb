/*
 * Bundles a download state, the track it concerns and an integer progress value, all mutable.
 */
package com.gartafen.music.events

import com.gartafen.music.download.util.DownloadState
import com.gartafen.music.track.model.Track

class DownloadEvent(
    var downloadState: DownloadState,
    var currentDownload: Track,
    var progress: Int
)
