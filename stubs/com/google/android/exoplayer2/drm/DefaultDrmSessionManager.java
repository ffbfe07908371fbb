// Stand-in for ExoPlayer 2.5's DefaultDrmSessionManager. The DRM device is plain: a key set given
// with setMode is used as is (keys restored); otherwise the licence is requested through the
// callback, and in MODE_DOWNLOAD the licence server's response is the offline key set id.
package com.google.android.exoplayer2.drm;

import android.os.Handler;

import java.io.IOException;
import java.util.HashMap;
import java.util.UUID;

public class DefaultDrmSessionManager<T> implements DrmSessionManager<T> {
    public interface EventListener {
        void onDrmKeysLoaded();

        void onDrmSessionManagerError(Exception e);

        void onDrmKeysRestored();
    }

    public static final int MODE_PLAYBACK = 0;
    public static final int MODE_QUERY = 1;
    public static final int MODE_DOWNLOAD = 2;

    private final UUID uuid;
    private final MediaDrmCallback callback;
    private final Handler eventHandler;
    private final EventListener eventListener;
    private volatile int mode = MODE_PLAYBACK;
    private volatile byte[] offlineLicenseKeySetId;

    public DefaultDrmSessionManager(UUID uuid, ExoMediaDrm<T> mediaDrm, MediaDrmCallback callback,
                                    HashMap<String, String> optionalKeyRequestParameters, Handler eventHandler, EventListener eventListener) {
        this.uuid = uuid;
        this.callback = callback;
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
    }

    public void setMode(int mode, byte[] offlineLicenseKeySetId) {
        this.mode = mode;
        this.offlineLicenseKeySetId = offlineLicenseKeySetId;
    }

    public byte[] getOfflineLicenseKeySetId() {
        return offlineLicenseKeySetId;
    }

    @Override
    public void acquireKeys() throws Exception {
        try {
            if (offlineLicenseKeySetId != null) {
                post(EventListener::onDrmKeysRestored);
                return;
            }
            // The plain device's key request (challenge) is a fresh session id.
            byte[] response = callback.executeKeyRequest(uuid, UUID.randomUUID().toString().getBytes("UTF-8"));
            if (response == null || response.length == 0) throw new IOException("Empty licence response");
            if (mode == MODE_DOWNLOAD) offlineLicenseKeySetId = response;
            post(EventListener::onDrmKeysLoaded);
        } catch (Exception e) {
            post(listener -> listener.onDrmSessionManagerError(e));
            throw e;
        }
    }

    private interface Event {
        void send(EventListener listener);
    }

    private void post(Event event) {
        if (eventHandler != null && eventListener != null) eventHandler.post(() -> event.send(eventListener));
    }
}
