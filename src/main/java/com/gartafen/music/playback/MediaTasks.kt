package com.gartafen.music.playback

/**
 * Actions MusicPlaybackService handles when started with an explicit intent.
 */
object MediaTasks {
    /**
     * Same action as the notification's dismiss intent: stops playback and the service.
     */
    val ACTION_STOP = "com.gartafen.music.stop"
}
