// Stand-in for ExoPlayer 2.5's SimpleExoPlayer. Audio/video output is a device, so nothing is
// decoded: prepare opens the media on a loader thread (and gets the DRM keys for encrypted media),
// then the player is READY and its position follows the clock (SystemClock.elapsedRealtime) while
// it plays, up to the media's duration, where it is ENDED. Live media (unknown duration) never
// ends. Listeners are told as in 2.5: state changes from loading arrive through a Handler on the
// looper the player was created on (the main looper when the creating thread has none); calls
// made on the player tell listeners at once.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.metadata.MetadataRenderer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicInteger;

public class SimpleExoPlayer implements Player {
    private static final AtomicInteger lastAudioSessionId = new AtomicInteger();

    private final DrmSessionManager<FrameworkMediaCrypto> drmSessionManager;
    private final MappingTrackSelector trackSelector;
    private final Handler handler;
    private final CopyOnWriteArraySet<Player.EventListener> listeners = new CopyOnWriteArraySet<>();
    /**
     * These outputs are stored but never receive metadata. ExoPlayer's metadata renderer passes
     * them the metadata it reads from the stream.
     */
    private final CopyOnWriteArraySet<MetadataRenderer.Output> metadataOutputs = new CopyOnWriteArraySet<>();
    private final Runnable endCheck = this::checkEnded;
    private AudioRendererEventListener audioDebugListener;
    private VideoRendererEventListener videoDebugListener;

    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private boolean isLoading;
    private boolean released;
    private float volume = 1f;
    private int audioSessionId;
    /** Counts prepare and release calls; a load finishing for an older one is dropped. */
    private int generation;
    private long durationMs = C.TIME_UNSET;
    /** The position at clockBaseMs while the clock runs (clockBaseMs >= 0), else the position. */
    private long positionMs;
    private long clockBaseMs = -1;

    SimpleExoPlayer(DefaultRenderersFactory renderersFactory, MappingTrackSelector trackSelector) {
        this.drmSessionManager = renderersFactory.drmSessionManager;
        this.trackSelector = trackSelector;
        Looper looper = Looper.myLooper();
        this.handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    public void removeListener(Player.EventListener listener) {
        listeners.remove(listener);
    }

    public void addMetadataOutput(MetadataRenderer.Output output) {
        metadataOutputs.add(output);
    }

    /** Deprecated in 2.5: replaces the metadata outputs with this one. */
    public void setMetadataOutput(MetadataRenderer.Output output) {
        metadataOutputs.clear();
        if (output != null) metadataOutputs.add(output);
    }

    public void setAudioDebugListener(AudioRendererEventListener listener) {
        audioDebugListener = listener;
    }

    public void setVideoDebugListener(VideoRendererEventListener listener) {
        videoDebugListener = listener;
    }

    public void prepare(MediaSource mediaSource) {
        prepare(mediaSource, true, true);
    }

    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        if (released) return;
        final int prepared = ++generation;
        positionMs = resetPosition ? 0 : getCurrentPosition();
        clockBaseMs = -1;
        handler.removeCallbacks(endCheck);
        if (resetState) {
            durationMs = C.TIME_UNSET;
            trackSelector.selectTracks(null);
        }
        handler.post(() -> {
            if (prepared != generation) return;
            setLoading(true);
            setState(STATE_BUFFERING);
        });
        new Thread(() -> {
            MediaSource.Info info = null;
            ExoPlaybackException error = null;
            try {
                info = mediaSource.load();
                if (info.encrypted && drmSessionManager != null) {
                    try {
                        drmSessionManager.acquireKeys();
                    } catch (Exception e) {
                        error = ExoPlaybackException.createForRenderer(e);
                    }
                }
            } catch (IOException e) {
                error = ExoPlaybackException.createForSource(e);
            } catch (RuntimeException e) {
                // ExoPlayer reports a runtime exception during playback as a TYPE_UNEXPECTED
                // error. This stub wraps it in an IOException and reports it as a source error.
                error = ExoPlaybackException.createForSource(new IOException(e));
            }
            final MediaSource.Info loaded = info;
            final ExoPlaybackException failure = error;
            handler.post(() -> {
                if (prepared == generation) onLoaded(loaded, failure);
            });
        }, "ExoPlayer:Loader").start();
    }

    private void onLoaded(MediaSource.Info info, ExoPlaybackException error) {
        setLoading(false);
        if (error != null) {
            setState(STATE_IDLE);
            for (Player.EventListener listener : listeners) listener.onPlayerError(error);
            return;
        }
        durationMs = info.durationMs;
        Timeline timeline = new Timeline(durationMs, info.live);
        for (Player.EventListener listener : listeners) listener.onTimelineChanged(timeline, null);
        TrackGroupArray trackGroups = info.hasVideo
                ? new TrackGroupArray(C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_VIDEO) : new TrackGroupArray(C.TRACK_TYPE_AUDIO);
        TrackSelectionArray trackSelections = trackSelector.selectTracks(trackGroups);
        for (Player.EventListener listener : listeners) listener.onTracksChanged(trackGroups, trackSelections);
        if (audioSessionId == 0) {
            // A process-wide counter stands in for the audio session id that ExoPlayer gets from
            // the platform's audio track.
            audioSessionId = lastAudioSessionId.incrementAndGet();
            if (audioDebugListener != null) audioDebugListener.onAudioSessionId(audioSessionId);
        }
        positionMs = clamp(positionMs);
        setState(STATE_READY);
        if (info.hasVideo && videoDebugListener != null) videoDebugListener.onRenderedFirstFrame(null);
        checkEnded();
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) return;
        positionMs = getCurrentPosition();
        this.playWhenReady = playWhenReady;
        updateClock();
        if (released) return;
        for (Player.EventListener listener : listeners) listener.onPlayerStateChanged(playWhenReady, playbackState);
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public void seekTo(long positionMs) {
        if (released) return;
        this.positionMs = clamp(Math.max(0, positionMs));
        if (playbackState == STATE_ENDED && (durationMs == C.TIME_UNSET || this.positionMs < durationMs)) {
            setState(STATE_READY);
        } else {
            updateClock();
        }
        for (Player.EventListener listener : listeners) listener.onPositionDiscontinuity();
        checkEnded();
    }

    public void setVolume(float volume) {
        // The volume is only stored, because no audio is played. ExoPlayer applies it to its audio
        // renderers.
        this.volume = volume;
    }

    public long getDuration() {
        return durationMs;
    }

    public long getCurrentPosition() {
        return clockBaseMs < 0 ? positionMs : clamp(positionMs + SystemClock.elapsedRealtime() - clockBaseMs);
    }

    public int getCurrentWindowIndex() {
        return 0;
    }

    /** Media of known duration can be sought; live streams cannot. */
    public boolean isCurrentWindowSeekable() {
        return durationMs != C.TIME_UNSET;
    }

    public void release() {
        positionMs = getCurrentPosition();
        released = true;
        generation++;
        clockBaseMs = -1;
        handler.removeCallbacks(endCheck);
    }

    private long clamp(long position) {
        return durationMs == C.TIME_UNSET ? position : Math.min(position, durationMs);
    }

    private void setLoading(boolean loading) {
        if (isLoading == loading) return;
        isLoading = loading;
        for (Player.EventListener listener : listeners) listener.onLoadingChanged(loading);
    }

    private void setState(int state) {
        if (playbackState == state) return;
        positionMs = getCurrentPosition();
        playbackState = state;
        updateClock();
        for (Player.EventListener listener : listeners) listener.onPlayerStateChanged(playWhenReady, state);
    }

    /** The clock runs while READY with playWhenReady set; the end is checked when it is due. */
    private void updateClock() {
        boolean running = !released && playWhenReady && playbackState == STATE_READY;
        clockBaseMs = running ? SystemClock.elapsedRealtime() : -1;
        handler.removeCallbacks(endCheck);
        if (running && durationMs != C.TIME_UNSET) handler.postDelayed(endCheck, Math.max(0, durationMs - positionMs));
    }

    private void checkEnded() {
        if (released || playbackState != STATE_READY || durationMs == C.TIME_UNSET) return;
        if (getCurrentPosition() >= durationMs) {
            setState(STATE_ENDED);
        } else {
            positionMs = getCurrentPosition();
            updateClock();
        }
    }
}
