/*
 * Runs the media session that players' MediaBrowsers connect to, gives the session
 * PlaybackManager's callback, and mirrors the manager's state and metadata back into the session
 * and the notification. onCreate injects the manager first, then builds the session, publishes its
 * token and registers this service as the manager's service callback and metadata listener.
 * onDestroy stops playback and clears both registrations before releasing the session. Intents
 * carrying the action strings are turned into the same transport control calls the session makes,
 * so notification buttons and session controls share one handling path.
 */
package com.gartafen.music.playback;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media.MediaBrowserServiceCompat;

import com.gartafen.music.Songa;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Holds the media session that the players' MediaBrowsers connect to and routes its transport
 * controls, and the notification's actions, to the shared PlaybackManager. Foreground while
 * playing, through TrackNotificationCompat.
 */
public class MusicPlaybackService extends MediaBrowserServiceCompat
        implements PlaybackManager.PlaybackServiceCallback, PlaybackManager.MetadataUpdateListener {

    /**
     * Compared with equals against the intent's action, so a null intent or an unknown action only
     * returns START_NOT_STICKY.
     */
    private static final String ACTION_PLAY = "com.gartafen.music.play";
    private static final String ACTION_PAUSE = "com.gartafen.music.pause";
    private static final String ACTION_NEXT = "com.gartafen.music.next";
    private static final String ACTION_PREV = "com.gartafen.music.prev";
    private static final String ROOT_ID = "root";

    @Inject
    PlaybackManager playbackManager;
    private MediaSessionCompat mediaSession;
    private TrackNotificationCompat notification;

    @Override
    public void onCreate() {
        super.onCreate();
        Songa.Companion.getInstance().playerComponent().inject(this);

        mediaSession = new MediaSessionCompat(this, MusicPlaybackService.class.getSimpleName());
        mediaSession.setCallback(playbackManager.getMediaSessionCallback());
        // With these flags, media button and transport control events reach the callback set just
        // above.
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS
                | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        // Connecting MediaBrowsers build their controllers from the token published here.
        setSessionToken(mediaSession.getSessionToken());

        notification = new TrackNotificationCompat(this);
        // From here on the manager calls back into this service; onDestroy sets both to null, so
        // the manager keeps no reference to a destroyed service.
        playbackManager.setServiceCallback(this);
        playbackManager.setUpdateListener(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent != null ? intent.getAction() : null;
        MediaSessionCompat.Callback controls = playbackManager.getMediaSessionCallback();
        // Each action calls the same callback object the session uses, so a notification button
        // behaves exactly like the matching session control.
        if (ACTION_PLAY.equals(action)) {
            controls.onPlay();
        } else if (ACTION_PAUSE.equals(action)) {
            controls.onPause();
        } else if (ACTION_NEXT.equals(action)) {
            controls.onSkipToNext();
        } else if (ACTION_PREV.equals(action)) {
            controls.onSkipToPrevious();
        } else if (MediaTasks.INSTANCE.getACTION_STOP().equals(action)) {
            // A playing or paused player is stopped by the manager, so its report is sent. Any other
            // player is released, so nothing of it outlives a stop.
            if (!playbackManager.handleStopRequest()) {
                playbackManager.getPlayback().stop();
            }
            // Runs after either branch and ends the started state that onPlaybackStart set up.
            stopSelf();
        }
        // If the process is killed, the system does not recreate the service; playback comes back
        // only through a new start or bind.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Runs while both callbacks are still registered, so the manager's stop can still reach
        // the session before it is released; the result is ignored here.
        playbackManager.handleStopRequest();
        playbackManager.setServiceCallback(null);
        playbackManager.setUpdateListener(null);
        mediaSession.release();
        super.onDestroy();
    }

    @Nullable
    @Override
    public BrowserRoot onGetRoot(@NonNull String clientPackageName, int clientUid, @Nullable Bundle rootHints) {
        // Every client package and uid gets the same root, with no extras.
        return new BrowserRoot(ROOT_ID, null);
    }

    /**
     * Nothing is browsable: the players only use the session.
     */
    @Override
    public void onLoadChildren(@NonNull String parentId, @NonNull Result<List<MediaBrowserCompat.MediaItem>> result) {
        // The result is sent before returning, so there is no need to detach it.
        result.sendResult(new ArrayList<>());
    }

    /**
     * Started as well as bound, so playback goes on after the players disconnect.
     */
    @Override
    public void onPlaybackStart() {
        mediaSession.setActive(true);
        // If the service is already started, this only delivers another onStartCommand with no
        // action, which matches none of the branches.
        startService(new Intent(this, MusicPlaybackService.class));
    }

    @Override
    public void onNotificationRequired() {
        notification.startNotification();
    }

    @Override
    public void onPlaybackStop() {
        notification.pauseNotification();
    }

    @Override
    public void onPlaybackStateUpdated(PlaybackStateCompat newState) {
        mediaSession.setPlaybackState(newState);
        notification.updatePlaybackState(newState);
        // Only a stop deactivates the session; a paused state leaves it active.
        if (newState.getState() == PlaybackStateCompat.STATE_STOPPED) {
            mediaSession.setActive(false);
        }
    }

    @Override
    public void onMetadataChanged(MediaMetadataCompat metadata) {
        mediaSession.setMetadata(metadata);
        notification.updateMetadata(metadata);
    }

    @Override
    public void onMetadataRetrieveError() {
        // Only logs; no session or notification state changes.
        Timber.e("Could not play the current item");
    }
}
