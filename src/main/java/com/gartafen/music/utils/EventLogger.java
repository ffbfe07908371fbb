/*
 * Logs ExoPlayer player, track, metadata, renderer, DRM and media source events under one tag.
 * Many lines carry the seconds since the logger was constructed, which time() formats. The track
 * selector is optional and is read only in onTracksChanged, to add renderer support for audio and
 * video. Errors are logged at error level together with their exception; everything else is logged
 * at debug level.
 */
package com.gartafen.music.utils;

import android.os.SystemClock;
import android.util.Log;
import android.view.Surface;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataRenderer;
import com.google.android.exoplayer2.source.AdaptiveMediaSourceEventListener;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import java.io.IOException;
import java.util.Locale;

/**
 * Debug listener for the player: logs player, track, metadata, renderer, DRM and media source
 * events with the time since it was created.
 */
public class EventLogger implements Player.EventListener, MetadataRenderer.Output, AudioRendererEventListener,
        VideoRendererEventListener, DefaultDrmSessionManager.EventListener, ExtractorMediaSource.EventListener,
        AdaptiveMediaSourceEventListener {

    private static final String TAG = "EventLogger";

    private final MappingTrackSelector trackSelector;
    /**
     * Set at construction, so logged times count from when the logger was made, not from the start
     * of playback.
     */
    private final long startTimeMs = SystemClock.elapsedRealtime();

    public EventLogger(MappingTrackSelector trackSelector) {
        this.trackSelector = trackSelector;
    }


    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest) {
        Log.d(TAG, "timelineChanged [" + time() + ", " + timeline + "]");
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        // A null selector, or one that has not mapped any tracks yet, gives null info and the text
        // "no mapping".
        MappingTrackSelector.MappedTrackInfo info = trackSelector == null ? null : trackSelector.getCurrentMappedTrackInfo();
        // Each support value is the int that getTrackTypeRendererSupport returns, logged as a
        // number.
        String support = info == null ? "no mapping"
                : "audio " + info.getTrackTypeRendererSupport(C.TRACK_TYPE_AUDIO) + ", video " + info.getTrackTypeRendererSupport(C.TRACK_TYPE_VIDEO);
        Log.d(TAG, "tracksChanged [" + time() + ", " + trackGroups + ", " + support + "]");
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        Log.d(TAG, "loading [" + isLoading + "]");
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Log.d(TAG, "state [" + time() + ", " + playWhenReady + ", " + stateString(playbackState) + "]");
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        Log.d(TAG, "repeatMode [" + repeatMode + "]");
    }

    @Override
    public void onPlayerError(ExoPlaybackException e) {
        // Passing the exception to Log.e also prints its stack trace.
        Log.e(TAG, "playerFailed [" + time() + "]", e);
    }

    @Override
    public void onPositionDiscontinuity() {
        Log.d(TAG, "positionDiscontinuity [" + time() + "]");
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        // Locale.US keeps a dot as the decimal separator; a speed of 1.5 logs as "1.50".
        Log.d(TAG, String.format(Locale.US, "playbackParameters [speed=%.2f, pitch=%.2f]",
                playbackParameters.speed, playbackParameters.pitch));
    }


    @Override
    public void onMetadata(Metadata metadata) {
        Log.d(TAG, "onMetadata [" + metadata + "]");
    }


    @Override
    public void onAudioSessionId(int audioSessionId) {
        Log.d(TAG, "audioSessionId [" + audioSessionId + "]");
    }

    @Override
    public void onRenderedFirstFrame(Surface surface) {
        Log.d(TAG, "renderedFirstFrame [" + surface + "]");
    }


    @Override
    public void onDrmKeysLoaded() {
        Log.d(TAG, "drmKeysLoaded [" + time() + "]");
    }

    @Override
    public void onDrmSessionManagerError(Exception e) {
        // Logged at error level with the exception, like the load error below.
        Log.e(TAG, "internalError [" + time() + ", drmSessionManagerError]", e);
    }

    @Override
    public void onDrmKeysRestored() {
        Log.d(TAG, "drmKeysRestored [" + time() + "]");
    }


    @Override
    public void onLoadError(IOException error) {
        Log.e(TAG, "internalError [" + time() + ", loadError]", error);
    }

    /**
     * 1234 ms since construction gives 1.234f, formatted as "1.23"; Locale.US again fixes the dot.
     */
    private String time() {
        long ms = SystemClock.elapsedRealtime() - startTimeMs;
        return String.format(Locale.US, "%.2f", ms / 1000f);
    }

    private static String stateString(int state) {
        // Takes one letter by the state value: state 3 gives substring(2, 3), the third letter.
        // Values outside STATE_IDLE..STATE_ENDED give "?".
        return state >= Player.STATE_IDLE && state <= Player.STATE_ENDED ? "IBRE".substring(state - 1, state) : "?";
    }
}
