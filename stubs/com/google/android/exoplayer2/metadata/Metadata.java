// Stand-in for ExoPlayer 2.5's Metadata (timed metadata from a stream; the stand-in decodes none).
package com.google.android.exoplayer2.metadata;

public final class Metadata {
}
