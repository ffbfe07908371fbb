// Stand-in for ExoPlayer 2.5's source.MediaSource. The stand-in player does not demux streams: a
// source opens its media once and says what the player needs to time playback.
package com.google.android.exoplayer2.source;

import java.io.IOException;

public interface MediaSource {
    /** Opens the media (blocking; the player calls it on a loader thread). */
    Info load() throws IOException;

    final class Info {
        /** The duration in ms, or C.TIME_UNSET when unknown (live streams never end). */
        public final long durationMs;
        public final boolean live;
        /** Whether the media needs a DRM licence before it plays. */
        public final boolean encrypted;
        public final boolean hasVideo;

        public Info(long durationMs, boolean live, boolean encrypted, boolean hasVideo) {
            this.durationMs = durationMs;
            this.live = live;
            this.encrypted = encrypted;
            this.hasVideo = hasVideo;
        }
    }
}
