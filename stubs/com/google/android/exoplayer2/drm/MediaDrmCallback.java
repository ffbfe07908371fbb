// Stand-in for ExoPlayer 2.5's MediaDrmCallback: performs the licence (key) request.
package com.google.android.exoplayer2.drm;

import java.util.UUID;

public interface MediaDrmCallback {
    /** Sends the key request to the licence server and returns its response. */
    byte[] executeKeyRequest(UUID uuid, byte[] request) throws Exception;
}
