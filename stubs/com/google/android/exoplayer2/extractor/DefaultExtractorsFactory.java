// Stand-in for ExoPlayer 2.5's DefaultExtractorsFactory. The stand-in player reads no container
// format, so this factory has nothing to make.
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory {
}
