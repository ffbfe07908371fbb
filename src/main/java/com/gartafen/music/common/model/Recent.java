/*
 * Realm record, also filled from JSON by Gson, holding a string key and a list of tracks; there
 * are no setters, and only the track list can be read.
 */
package com.gartafen.music.common.model;

import com.google.gson.annotations.SerializedName;
import com.gartafen.music.track.model.Track;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Recent extends RealmObject {

    @PrimaryKey
    @SerializedName("id")
    private String id;

    @SerializedName("tracks")
    private RealmList<Track> tracks;

    public RealmList<Track> getTracks() {
        return tracks;
    }
}
