// Stand-in for ExoPlayer 2.5's TrackGroupArray: here one group per track type of the media
// (C.TRACK_TYPE_*).
package com.google.android.exoplayer2.source;

import java.util.Arrays;

public final class TrackGroupArray {
    public final int length;
    private final int[] trackTypes;

    public TrackGroupArray(int... trackTypes) {
        this.trackTypes = trackTypes;
        this.length = trackTypes.length;
    }

    public int getTrackType(int index) {
        return trackTypes[index];
    }

    @Override
    public String toString() {
        return "TrackGroupArray" + Arrays.toString(trackTypes);
    }
}
