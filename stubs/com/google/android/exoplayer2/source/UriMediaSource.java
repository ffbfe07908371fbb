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
    /** What the sources' event listeners have in common. */
    public interface LoadErrorListener {
        void onLoadError(IOException error);
    }

    private final Uri uri;
    private final DataSource.Factory dataSourceFactory;
    private final Handler eventHandler;
    private final LoadErrorListener eventListener;
    private final boolean live;
    private final boolean encrypted;

    protected UriMediaSource(Uri uri, DataSource.Factory dataSourceFactory, Handler eventHandler, LoadErrorListener eventListener,
                             boolean live, boolean encrypted) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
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
            long durationMs = live || length == C.LENGTH_UNSET ? C.TIME_UNSET : length * 8 / 128;
            if (!live && durationHeader != null) {
                try {
                    durationMs = Long.parseLong(durationHeader.trim());
                } catch (NumberFormatException e) {
                    throw new IOException("Bad X-Duration-Ms: " + durationHeader, e);
                }
            }
            return new Info(durationMs, live, encrypted, contentType != null && contentType.startsWith("video/"));
        } catch (IOException e) {
            if (eventHandler != null && eventListener != null) eventHandler.post(() -> eventListener.onLoadError(e));
            throw e;
        } finally {
            source.close();
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + uri + "]";
    }
}
