package com.gartafen.music.playback;

/**
 * A player of one item at a time, identified by its media id and stream. State changes are
 * reported to the Callback.
 */
public interface Playback {

    void setCallback(Callback callback);

    /**
     * Plays the stream; asking again for the current item resumes it instead of restarting it.
     */
    void play(String mediaId, String stream);

    void pause();

    void stop();

    void seekTo(int position);

    boolean isPlaying();

    long getPosition();

    long getDuration();

    /**
     * Forgets the current item, so the next play of the same item starts it from the beginning.
     */
    void invalidateCurrent();

    interface Callback {
        void onCompletion();

        void onPlay();

        void onPause();

        void onStop();

        void onError();

        void onBuffer();
    }
}
