// Stand-in for ExoPlayer 2.5's MappingTrackSelector: maps the prepared media's track groups to the
// (stand-in) renderers, one per track type, and keeps that mapping for getCurrentMappedTrackInfo.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.source.TrackGroupArray;

public abstract class MappingTrackSelector {
    public static final class MappedTrackInfo {
        public static final int RENDERER_SUPPORT_NO_TRACKS = 0;
        public static final int RENDERER_SUPPORT_UNSUPPORTED_TRACKS = 1;
        public static final int RENDERER_SUPPORT_PLAYABLE_TRACKS = 3;

        private final TrackGroupArray trackGroups;

        MappedTrackInfo(TrackGroupArray trackGroups) {
            this.trackGroups = trackGroups;
        }

        /** The stand-in renderers play every audio and video track the media has. */
        public int getTrackTypeRendererSupport(int trackType) {
            for (int i = 0; i < trackGroups.length; i++) {
                if (trackGroups.getTrackType(i) == trackType) return RENDERER_SUPPORT_PLAYABLE_TRACKS;
            }
            return RENDERER_SUPPORT_NO_TRACKS;
        }
    }

    private volatile MappedTrackInfo currentMappedTrackInfo;

    /** Called by the player when media is prepared (null groups: nothing prepared). */
    public TrackSelectionArray selectTracks(TrackGroupArray trackGroups) {
        currentMappedTrackInfo = trackGroups == null ? null : new MappedTrackInfo(trackGroups);
        return new TrackSelectionArray(trackGroups == null ? 0 : trackGroups.length);
    }

    /** The mapping of the prepared media, or null when none is prepared. */
    public MappedTrackInfo getCurrentMappedTrackInfo() {
        return currentMappedTrackInfo;
    }
}
