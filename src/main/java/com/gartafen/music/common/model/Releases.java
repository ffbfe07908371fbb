/*
 * Realm record keyed by a string id that Gson can fill from JSON under the names given, holding
 * lists of tracks and artists; there are no setters, and only the two lists can be read back.
 */
package com.gartafen.music.common.model;

import com.google.gson.annotations.SerializedName;
import com.gartafen.music.artist.model.Artist;
import com.gartafen.music.track.model.Track;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Releases extends RealmObject {

    @PrimaryKey
    @SerializedName("id")
    private String id;

    @SerializedName("tracks")
    private RealmList<Track> tracks;

    @SerializedName("artists")
    private RealmList<Artist> artists;

    public RealmList<Track> getTracks() {
        return tracks;
    }

    public RealmList<Artist> getArtists() {
        return artists;
    }
}
