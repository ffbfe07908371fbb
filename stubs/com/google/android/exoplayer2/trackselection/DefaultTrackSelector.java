// Stand-in for ExoPlayer 2.5's DefaultTrackSelector (one track per type: nothing to choose).
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector extends MappingTrackSelector {
    public DefaultTrackSelector(TrackSelection.Factory adaptiveTrackSelectionFactory) {
    }
}
