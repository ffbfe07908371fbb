/*
 * Holds a list of artists and a list of tracks parsed by Gson under the artists and tracks keys,
 * stored as one Realm object keyed by id and held by Content as its popular section.
 */
package com.gartafen.music.common.model;

import com.google.gson.annotations.SerializedName;
import com.gartafen.music.artist.model.Artist;
import com.gartafen.music.track.model.Track;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Popular extends RealmObject {

    @SerializedName("id")
    @PrimaryKey
    private String id;
    @SerializedName("artists")
    private RealmList<Artist> artists;
    @SerializedName("tracks")
    private RealmList<Track> tracks;

    public RealmList<Artist> getArtists() {
        return artists;
    }

    public RealmList<Track> getTracks() {
        return tracks;
    }
}
