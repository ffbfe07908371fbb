// Stand-in for ExoPlayer 2.5's HttpMediaDrmCallback: POSTs the key request to the licence URL
// through the app's HTTP data source and returns the response body.
package com.google.android.exoplayer2.drm;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

public final class HttpMediaDrmCallback implements MediaDrmCallback {
    private final String defaultUrl;
    private final HttpDataSource.Factory dataSourceFactory;

    public HttpMediaDrmCallback(String defaultUrl, HttpDataSource.Factory dataSourceFactory) {
        this.defaultUrl = defaultUrl;
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    public byte[] executeKeyRequest(UUID uuid, byte[] request) throws IOException {
        HttpDataSource source = dataSourceFactory.createDataSource();
        try {
            // Always posts to the constructor's URL, unlike ExoPlayer, whose callback prefers a
            // licence URL carried in the key request.
            source.open(Uri.parse(defaultUrl), request);
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = source.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) body.write(buffer, 0, n);
            }
            return body.toByteArray();
        } finally {
            source.close();
        }
    }
}
