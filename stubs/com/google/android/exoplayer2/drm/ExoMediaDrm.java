// Stand-in for ExoPlayer 2.5's ExoMediaDrm: the DRM device, as a type.
package com.google.android.exoplayer2.drm;

public interface ExoMediaDrm<T> {
}
