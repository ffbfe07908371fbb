/*
 * Builds the player objects for a PlayerScope component. playback wires MediaPlayback to system
 * services, and playbackManager combines that Playback with the mapper, so the manager gets the
 * scoped Playback instance.
 */
package com.gartafen.music.module;

import android.content.Context;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.support.v4.media.MediaMetadataCompat;

import com.gartafen.music.playback.Mapper;
import com.gartafen.music.playback.MediaPlayback;
import com.gartafen.music.playback.Playback;
import com.gartafen.music.playback.PlaybackManager;
import com.gartafen.music.playback.PlayerScope;

import dagger.Module;
import dagger.Provides;

import io.realm.RealmObject;

/**
 * One MediaPlayback, with the system audio manager and a wifi lock, and one PlaybackManager per
 * PlayerComponent.
 */
@Module
public class PlaybackModule {

    @Provides
    @PlayerScope
    Playback playback(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Fetched from the application context, not the injected one, so the manager is not tied
        // to a shorter-lived context.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // High-performance mode keeps wifi fully active during streaming; the string is only the
        // lock's tag.
        WifiManager.WifiLock wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "music_playback");
        // Without reference counting, one release frees the lock however many acquires came
        // before.
        wifiLock.setReferenceCounted(false);
        return new MediaPlayback(context, audioManager, wifiLock);
    }

    @Provides
    @PlayerScope
    PlaybackManager playbackManager(Playback playback, Mapper<MediaMetadataCompat, RealmObject> mapper) {
        // A new manager on each call; the PlayerScope annotation above is what limits it to one
        // per component.
        return new PlaybackManager(playback, mapper);
    }
}
