// Stand-in for ExoPlayer 2.5's AdaptiveMediaSourceEventListener (DASH, SmoothStreaming and HLS
// sources): told when the media could not be loaded.
package com.google.android.exoplayer2.source;

import java.io.IOException;

public interface AdaptiveMediaSourceEventListener {
    void onLoadError(IOException error);
}
