// Stand-in for ExoPlayer 2.5's TrackSelection: only the Factory type the selectors take.
package com.google.android.exoplayer2.trackselection;

public interface TrackSelection {
    interface Factory {
    }
}
