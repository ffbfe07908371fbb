// Stand-in for ExoPlayer 2.5's DrmSessionManager: what the player asks before encrypted media plays.
package com.google.android.exoplayer2.drm;

public interface DrmSessionManager<T> {
    /** Makes the keys for the media available (blocking; called on the player's loader thread). */
    void acquireKeys() throws Exception;
}
