package com.gartafen.music.playback;

import android.content.Context;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

/**
 * Shared part of a Playback: the current item, the callback, audio focus and the wifi lock. The
 * player itself is driven through the abstract *Player methods.
 */
public abstract class BasePlayback implements Playback, AudioManager.OnAudioFocusChangeListener {

    /**
     * Values of audioFocusState: 0 no focus and can't duck, 1 no focus but can duck (play
     * quietly), 2 focused.
     */
    static final int AUDIO_NO_FOCUS_NO_DUCK = 0;
    static final int AUDIO_NO_FOCUS_CAN_DUCK = 1;
    static final int AUDIO_FOCUSED = 2;

    protected final Context context;
    private final AudioManager audioManager;
    private final WifiManager.WifiLock wifiLock;
    protected Callback listener;
    protected String url;
    protected String trackId;
    protected int audioFocusState = AUDIO_NO_FOCUS_NO_DUCK;
    private boolean current;
    private boolean playOnFocusGain;

    public BasePlayback(Context context, AudioManager audioManager, WifiManager.WifiLock wifiLock) {
        this.context = context;
        this.audioManager = audioManager;
        this.wifiLock = wifiLock;
    }

    public abstract void startPlayer();

    public abstract void pausePlayer();

    public abstract void resumePlayer();

    public abstract void stopPlayer();

    /**
     * Applies the current audioFocusState to the running player.
     */
    public abstract void updatePlayer();

    @Override
    public void setCallback(Callback callback) {
        this.listener = callback;
    }

    @Override
    public void play(String mediaId, String stream) {
        playOnFocusGain = false;
        requestAudioFocus();
        if (!wifiLock.isHeld()) {
            wifiLock.acquire();
        }
        if (current && TextUtils.equals(mediaId, trackId) && TextUtils.equals(stream, url)) {
            resumePlayer();
        } else {
            trackId = mediaId;
            url = stream;
            current = true;
            startPlayer();
        }
    }

    @Override
    public void pause() {
        playOnFocusGain = false;
        pausePlayer();
        if (wifiLock.isHeld()) {
            wifiLock.release();
        }
    }

    @Override
    public void stop() {
        playOnFocusGain = false;
        stopPlayer();
        if (wifiLock.isHeld()) {
            wifiLock.release();
        }
        audioManager.abandonAudioFocus(this);
        audioFocusState = AUDIO_NO_FOCUS_NO_DUCK;
        if (listener != null) {
            listener.onStop();
        }
    }

    @Override
    public void invalidateCurrent() {
        current = false;
    }

    /**
     * Asks for focus only while none is held; a ducked or focused state is kept as it is.
     */
    protected void requestAudioFocus() {
        if (audioFocusState == AUDIO_NO_FOCUS_NO_DUCK && audioManager.requestAudioFocus(this,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            audioFocusState = AUDIO_FOCUSED;
        }
    }

    /**
     * A transient loss pauses and resumes on regain; ducking lowers the volume; a permanent loss
     * pauses until the user plays again.
     */
    @Override
    public void onAudioFocusChange(int focusChange) {
        boolean playing = isPlaying();
        if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            audioFocusState = AUDIO_FOCUSED;
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
            audioFocusState = AUDIO_NO_FOCUS_CAN_DUCK;
        } else {
            audioFocusState = AUDIO_NO_FOCUS_NO_DUCK;
        }
        boolean resume = audioFocusState == AUDIO_FOCUSED && playOnFocusGain;
        if (playing || resume) {
            updatePlayer();
        }
        playOnFocusGain = playing && focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT;
    }
}
