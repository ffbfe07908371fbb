// Stand-in for ExoPlayer 2.5's DefaultDataSource: http(s) URIs go to the given HTTP source,
// content:// URIs to the ContentResolver, file:// URIs and bare paths to the file system.
package com.google.android.exoplayer2.upstream;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import com.google.android.exoplayer2.C;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class DefaultDataSource implements DataSource {
    private final Context context;
    private final DataSource httpDataSource;
    private boolean http;

    public DefaultDataSource(Context context, DataSource httpDataSource) {
        this.context = context;
        this.httpDataSource = httpDataSource;
    }

    @Override
    public long open(Uri uri, byte[] postBody) throws IOException {
        String scheme = uri.getScheme();
        http = "http".equals(scheme) || "https".equals(scheme);
        if (http) return httpDataSource.open(uri, postBody);
        if ("content".equals(scheme)) {
            try (AssetFileDescriptor fd = context.getContentResolver().openAssetFileDescriptor(uri, "r")) {
                if (fd == null) throw new FileNotFoundException("No content at " + uri);
                long length = fd.getLength();
                return length < 0 ? C.LENGTH_UNSET : length;
            }
        }
        if (scheme == null || "file".equals(scheme)) {
            File file = new File(uri.getPath());
            if (!file.isFile()) throw new FileNotFoundException(file.getPath());
            return file.length();
        }
        throw new IOException("Unsupported URI scheme: " + uri);
    }

    @Override
    public String getResponseHeader(String name) {
        return http ? httpDataSource.getResponseHeader(name) : null;
    }

    @Override
    public void close() {
        if (http) httpDataSource.close();
    }
}
