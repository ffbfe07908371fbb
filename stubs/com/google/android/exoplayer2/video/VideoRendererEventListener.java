// Stand-in for ExoPlayer 2.5's VideoRendererEventListener. Video output is a device here: the
// stand-in player reports only that rendering started.
package com.google.android.exoplayer2.video;

import android.view.Surface;

public interface VideoRendererEventListener {
    void onRenderedFirstFrame(Surface surface);
}
