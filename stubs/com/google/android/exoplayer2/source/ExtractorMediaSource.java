// Stand-in for ExoPlayer 2.5's ExtractorMediaSource: a progressive media file (http(s), content://
// or a file path).
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;

public final class ExtractorMediaSource extends UriMediaSource {
    /** Told, on the source's event handler, when the media could not be loaded. */
    public interface EventListener extends LoadErrorListener {
    }

    public ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory, DefaultExtractorsFactory extractorsFactory,
                                Handler eventHandler, EventListener eventListener) {
        super(uri, dataSourceFactory, eventHandler, eventListener, false, false);
    }
}
