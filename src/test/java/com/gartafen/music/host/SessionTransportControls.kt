package com.gartafen.music.host

import android.media.session.MediaController
import android.support.v4.media.session.MediaSessionCompat
import com.gartafen.music.Songa
import com.gartafen.music.playback.MusicPlaybackService
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** What a media controller's transport controls send reaches the app's one media session (MusicPlaybackService's, whose
 *  callback is the player scope's PlaybackManager's), as the session's binder would carry it; Robolectric's own shadow
 *  only records the call. Registered in robolectric.properties. */
@Implements(MediaController.TransportControls::class)
class SessionTransportControls {

    private fun session(): MediaSessionCompat.Callback {
        val service = MusicPlaybackService().also { Songa.instance.playerComponent()!!.inject(it) }
        val manager = MusicPlaybackService::class.java.getDeclaredField("playbackManager").apply { isAccessible = true }.get(service)
        return manager.javaClass.getDeclaredMethod("getMediaSessionCallback").apply { isAccessible = true }.invoke(manager) as MediaSessionCompat.Callback
    }

    @Implementation fun play() = session().onPlay()
    @Implementation fun pause() = session().onPause()
    @Implementation fun stop() = session().onStop()
    @Implementation fun seekTo(pos: Long) = session().onSeekTo(pos)
    @Implementation fun skipToNext() = session().onSkipToNext()
    @Implementation fun skipToPrevious() = session().onSkipToPrevious()
}
