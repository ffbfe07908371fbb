// Part of the ExoPlayer 2.5 stand-in (no such class in the library): the common work of the media
// sources. It opens the URI through the app's DataSource.Factory and takes the duration from the
// response: the X-Duration-Ms header when sent, else the length in bytes at 128 kbit/s.
// Live sources have no duration.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataSource;

import java.io.IOException;

public abstract class UriMediaSource implements MediaSource {
    private static final long BITS_PER_MS = 128;

    private final Uri uri;
    private final DataSource.Factory dataSourceFactory;
    private final Handler eventHandler;
    private final boolean live;
    private final boolean encrypted;

    protected UriMediaSource(Uri uri, DataSource.Factory dataSourceFactory, Handler eventHandler, boolean live, boolean encrypted) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
        this.eventHandler = eventHandler;
        this.live = live;
        this.encrypted = encrypted;
    }

    @Override
    public final Info load() throws IOException {
        DataSource source = dataSourceFactory.createDataSource();
        try {
            long length = source.open(uri, null);
            String durationHeader = source.getResponseHeader("X-Duration-Ms");
            String contentType = source.getResponseHeader("Content-Type");
            long durationMs;
            if (live) {
                durationMs = C.TIME_UNSET;
            } else if (durationHeader != null) {
                try {
                    durationMs = Long.parseLong(durationHeader.trim());
                } catch (NumberFormatException e) {
                    throw new IOException("Bad X-Duration-Ms: " + durationHeader, e);
                }
            } else {
                durationMs = length == C.LENGTH_UNSET ? C.TIME_UNSET : length * 8 / BITS_PER_MS;
            }
            return new Info(durationMs, live, encrypted, contentType != null && contentType.startsWith("video/"));
        } catch (IOException e) {
            if (eventHandler != null) eventHandler.post(() -> onLoadError(e));
            throw e;
        } finally {
            source.close();
        }
    }

    /** Tells the source's event listener, on its event handler. */
    protected abstract void onLoadError(IOException error);

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + uri + "]";
    }
}
