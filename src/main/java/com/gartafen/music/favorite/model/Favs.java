/*
 * Carries one user's favourites as plain id lists for Gson, under JSON keys such as track_ids and
 * user_id; unlike Favorite it holds ids, not objects.
 */
package com.gartafen.music.favorite.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Favs {

    @SerializedName("album_ids")
    private ArrayList<String> albumIds;
    @SerializedName("artist_ids")
    private ArrayList<String> artistIds;
    @SerializedName("playlist_ids")
    private ArrayList<String> playlistIds;
    @SerializedName("station_ids")
    private ArrayList<String> stationIds;
    @SerializedName("track_ids")
    private ArrayList<String> trackIds;
    @SerializedName("user_id")
    private String userId;

    /**
     * The lists are stored by reference, not copied, so later changes by the caller show up when
     * the object is serialized; null lists stay null.
     */
    public Favs(String userId, ArrayList<String> trackIds, ArrayList<String> artistIds, ArrayList<String> albumIds, ArrayList<String> playlistIds, ArrayList<String> stationIds) {
        this.userId = userId;
        this.trackIds = trackIds;
        this.artistIds = artistIds;
        this.albumIds = albumIds;
        this.playlistIds = playlistIds;
        this.stationIds = stationIds;
    }
}
