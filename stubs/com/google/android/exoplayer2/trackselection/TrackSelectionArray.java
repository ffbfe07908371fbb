// Stand-in for ExoPlayer 2.5's TrackSelectionArray: here how many track groups are selected.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
    public final int length;

    public TrackSelectionArray(int length) {
        this.length = length;
    }
}
