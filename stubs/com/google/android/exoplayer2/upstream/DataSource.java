// Stand-in for ExoPlayer 2.5's upstream.DataSource: opens a URI and gives its length, response
// headers.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import java.io.IOException;

public interface DataSource {
    interface Factory {
        DataSource createDataSource();
    }

    /**
     * Opens the resource, sending postBody when it is not null (HTTP only). Returns its length in
     * bytes, or C.LENGTH_UNSET when unknown.
     */
    long open(Uri uri, byte[] postBody) throws IOException;

    /** A response header of the opened resource, or null (always null for local files). */
    String getResponseHeader(String name);

    void close();
}
