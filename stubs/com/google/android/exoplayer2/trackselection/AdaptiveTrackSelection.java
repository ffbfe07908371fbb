// Stand-in for ExoPlayer 2.5's AdaptiveTrackSelection: only its Factory. The stand-in player has
// one track per type, so there is no bitrate to adapt.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

public final class AdaptiveTrackSelection {
    public static final class Factory implements TrackSelection.Factory {
        public Factory(DefaultBandwidthMeter bandwidthMeter) {
        }
    }
}
