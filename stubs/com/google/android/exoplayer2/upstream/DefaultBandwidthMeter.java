// Stand-in for ExoPlayer 2.5's DefaultBandwidthMeter. Bandwidth estimates only steer adaptive track
// selection, which the stand-in player does not do; this is the object the app shares around.
package com.google.android.exoplayer2.upstream;

public class DefaultBandwidthMeter implements TransferListener {
}
