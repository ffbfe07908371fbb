// Stand-in for ExoPlayer 2.5's DefaultHttpDataSource, on HttpURLConnection. When the system
// property backend.url is set, every request goes to that server instead (same path and query),
// with the original host in the X-Original-Host header.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import com.google.android.exoplayer2.C;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DefaultHttpDataSource implements HttpDataSource {
    private final String userAgent;
    private HttpURLConnection connection;

    /**
     * The listener is ignored, so no transfer reports are made, unlike the library.
     */
    public DefaultHttpDataSource(String userAgent, TransferListener listener) {
        this.userAgent = userAgent;
    }

    @Override
    public long open(Uri uri, byte[] postBody) throws IOException {
        URL url = new URL(uri.toString());
        String backend = System.getProperty("backend.url");
        String originalHost = null;
        if (backend != null && !backend.isEmpty()) {
            originalHost = url.getHost();
            String file = url.getFile();
            url = new URL(backend.replaceAll("/+$", "") + (file.isEmpty() ? "/" : file));
        }
        connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(8000);
        connection.setReadTimeout(8000);
        if (userAgent != null) connection.setRequestProperty("User-Agent", userAgent);
        if (originalHost != null) connection.setRequestProperty("X-Original-Host", originalHost);
        if (postBody != null) {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(postBody);
            }
        }
        int code = connection.getResponseCode();
        if (code < 200 || code > 299) {
            close();
            // A plain IOException, where the library throws InvalidResponseCodeException carrying
            // the response code and headers.
            throw new IOException("Response code: " + code + " for " + uri);
        }
        long length = connection.getContentLengthLong();
        return length < 0 ? C.LENGTH_UNSET : length;
    }

    @Override
    public InputStream getInputStream() throws IOException {
        return connection.getInputStream();
    }

    @Override
    public String getResponseHeader(String name) {
        return connection == null ? null : connection.getHeaderField(name);
    }

    @Override
    public void close() {
        if (connection != null) connection.disconnect();
    }
}
