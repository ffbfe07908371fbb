/*
 * Holds a single Collection under the JSON key playlist, so Gson can read an object whose playlist
 * key contains the Collection's fields.
 */
package com.gartafen.music.playlist.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel(Parcel.Serialization.BEAN)
public class PlaylistWrapper {
    @SerializedName("playlist")
    Collection playlist;

    /**
     * Parceler builds the wrapper through this constructor, passing in the Collection it has
     * already read.
     */
    @ParcelConstructor
    public PlaylistWrapper(Collection playlist) {
        this.playlist = playlist;
    }

    public Collection getPlaylist() {
        return playlist;
    }
}
