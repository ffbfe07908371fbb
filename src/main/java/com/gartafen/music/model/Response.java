/*
 * Generic server reply that Gson fills from the keys message, success, playlist, favorite and
 * updated. Only the keys present in a given reply are set. Callers check isSuccess, then read
 * whichever payload the request concerns, such as the playlist or the favorite.
 */
package com.gartafen.music.model;

import com.google.gson.annotations.SerializedName;
import com.gartafen.music.favorite.model.Favorite;
import com.gartafen.music.playlist.model.Playlist;

public class Response
{
    @SerializedName("message")
    private String message;

    /**
     * A primitive boolean, so a reply without a "success" key reads as false.
     */
    @SerializedName("success")
    private boolean success;

    @SerializedName("playlist")
    private Playlist playlist;
    @SerializedName("favorite")
    private Favorite favorite;
    /**
     * Kept as the raw string the server sends, with no parsing into a date or number.
     */
    @SerializedName("updated")
    private String updated;

    public void setMessage(String message)
    {
        this.message = message;
    }

    public void setPlaylist(Playlist playlist)
    {
        this.playlist = playlist;
    }

    public void setFavorite(Favorite favorite)
    {
        this.favorite = favorite;
    }

    public boolean isSuccess()
    {
        return success;
    }

    public Playlist getPlaylist()
    {
        return playlist;
    }

    public String getMessage()
    {
        return message;
    }

    public Favorite getFavorite()
    {
        return favorite;
    }

    public String getUpdated()
    {
        return updated;
    }

    public void setUpdated(String updated)
    {
        this.updated = updated;
    }
}
