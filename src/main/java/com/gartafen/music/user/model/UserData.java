/*
 * Groups a user's playlists and favorites as Realm lists, so they can be sent or read as one JSON
 * object under the keys playlists and favorites.
 */
package com.gartafen.music.user.model;

import com.google.gson.annotations.SerializedName;
import com.gartafen.music.favorite.model.Favorite;
import com.gartafen.music.playlist.model.Playlist;

import io.realm.RealmList;

public class UserData{

    @SerializedName("playlists")
    private RealmList<Playlist> playlists;
    @SerializedName("favorites")
    private RealmList<Favorite> favorites;

    /**
     * Stores the lists as given. Null stays null and is what the getters return.
     */
    public UserData(RealmList<Playlist> playlists, RealmList<Favorite> favorites){
        this.playlists = playlists;
        this.favorites = favorites;
    }

    public RealmList<Favorite> getFavorites() {
        return favorites;
    }

    public RealmList<Playlist> getPlaylists() {
        return playlists;
    }
}
