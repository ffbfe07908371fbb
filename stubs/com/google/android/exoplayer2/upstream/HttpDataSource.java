// Stand-in for ExoPlayer 2.5's upstream.HttpDataSource.
package com.google.android.exoplayer2.upstream;

import java.io.IOException;
import java.io.InputStream;

public interface HttpDataSource extends DataSource {
    /** The body of the opened response. */
    InputStream getInputStream() throws IOException;

    interface Factory extends DataSource.Factory {
        @Override
        HttpDataSource createDataSource();
    }
}
