// Stand-in for ExoPlayer 2.5's upstream.TransferListener, as a type only: the stand-in player does
// no adaptive selection, so nothing needs transfer reports.
package com.google.android.exoplayer2.upstream;

public interface TransferListener {
}
