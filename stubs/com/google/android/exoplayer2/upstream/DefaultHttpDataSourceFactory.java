// Stand-in for ExoPlayer 2.5's DefaultHttpDataSourceFactory.
package com.google.android.exoplayer2.upstream;

/**
 * Each call builds a new DefaultHttpDataSource with this user agent and listener.
 */
public final class DefaultHttpDataSourceFactory implements HttpDataSource.Factory {
    private final String userAgent;
    private final TransferListener listener;

    public DefaultHttpDataSourceFactory(String userAgent, TransferListener listener) {
        this.userAgent = userAgent;
        this.listener = listener;
    }

    @Override
    public HttpDataSource createDataSource() {
        return new DefaultHttpDataSource(userAgent, listener);
    }
}
