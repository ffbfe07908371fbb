// Stand-in for ExoPlayer 2.5's AdaptiveMediaSourceEventListener (DASH, SmoothStreaming and HLS
// sources): told, on the source's event handler, when the media could not be loaded.
package com.google.android.exoplayer2.source;

public interface AdaptiveMediaSourceEventListener extends UriMediaSource.LoadErrorListener {
}
