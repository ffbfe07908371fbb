/*
 * Carries one user's set of interest artist ids, sent and received as JSON with the list under the
 * key set.
 */
package com.gartafen.music.user.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Interest {

    @SerializedName("id")
    private String id;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("set")
    private List<String> artistIds;

    /**
     * The id is not set here; Gson fills it only when building the object from JSON. An interest
     * created locally therefore has a null id.
     */
    public Interest(String userId, List<String> artistIds) {
        this.userId = userId;
        this.artistIds = artistIds;
    }

    public List<String> getArtistIds() {
        return artistIds;
    }

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }
}
