/*
 * Groups the popular, releases, recent and recommended sections together with the playlist, hero
 * and chart lists of one Gson-parsed response into a single Realm object keyed by id. The
 * timestamp field has no SerializedName, so Gson maps it by its own field name, and code otherwise
 * reaches it through setTimeStamp and getTimeStamp.
 */
package com.gartafen.music.common.model;

import com.google.gson.annotations.SerializedName;
import com.gartafen.music.playlist.model.Playlist;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Content extends RealmObject {

    @SerializedName("id")
    @PrimaryKey
    private String id;
    @SerializedName("popular")
    private Popular popular;
    @SerializedName("releases")
    private Releases releases;
    @SerializedName("recent")
    private Recent recent;
    @SerializedName("recommended")
    private Recommended recommended;
    @SerializedName("playlists")
    private RealmList<Playlist> playlists;
    @SerializedName("heroes")
    private RealmList<Featured> heroes;
    @SerializedName("charts")
    private RealmList<Playlist> charts;

    /**
     * The accessors are spelt TimeStamp while the field is timestamp; Realm queries and Gson both
     * go by the field name.
     */
    private long timestamp;


    public Popular getPopular() {
        return popular;
    }

    public RealmList<Playlist> getPlaylists() {
        return playlists;
    }

    public Releases getReleases() {
        return releases;
    }

    public Recent getRecent() {
        return recent;
    }

    public Recommended getRecommended() {
        return recommended;
    }

    public void setTimeStamp(long timeStamp) {
        this.timestamp = timeStamp;
    }

    public long getTimeStamp() {
        return timestamp;
    }

    public RealmList<Featured> getHeroes() {
        return heroes;
    }

    public RealmList<Playlist> getCharts() {
        return charts;
    }
}
