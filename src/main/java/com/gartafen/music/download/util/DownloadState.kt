/*
 * Six download states; the order they are declared in fixes each constant's ordinal value.
 */
package com.gartafen.music.download.util

enum class DownloadState {
    STATE_PREPARING,
    STATE_DOWNLOADING,
    STATE_COMPLETED,
    STATE_FETCHING_KEY,
    STATE_DOWNLOADED,
    STATE_FAILED,
}
