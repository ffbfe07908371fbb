// Stand-in for ExoPlayer 2.5's DefaultSsChunkSource: only its Factory (the stand-in loads no chunks).
package com.google.android.exoplayer2.source.smoothstreaming;

import com.google.android.exoplayer2.upstream.DataSource;

public final class DefaultSsChunkSource {
    public static final class Factory {
        public Factory(DataSource.Factory dataSourceFactory) {
        }
    }
}
