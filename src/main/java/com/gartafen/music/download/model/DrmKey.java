/*
 * A Realm object holding an online key, an offline key and a stream string for one track, with
 * getters and setters.
 */
package com.gartafen.music.download.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class DrmKey extends RealmObject {

    /**
     * The track id is the primary key, so Realm stores at most one row per track.
     */
    @PrimaryKey private String trackId;
    private String onlineKey;
    private String offlineKey;
    private String stream;

    public String getOfflineKey() {
        return offlineKey;
    }

    public String getOnlineKey() {
        return onlineKey;
    }

    public String getStream() {
        return stream;
    }

    public String getTrackId() {
        return trackId;
    }

    public void setOnlineKey(String onlineKey) {
        this.onlineKey = onlineKey;
    }

    public void setOfflineKey(String offlineKey) {
        this.offlineKey = offlineKey;
    }

    public void setStream(String stream) {
        this.stream = stream;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }
}
