/*
 * Carries a list of genre id strings that Gson writes as a JSON object under the key genres.
 */
package com.gartafen.music.genre.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GenreIDs {

    @SerializedName("genres")
    ArrayList<String> genres;

    public GenreIDs(ArrayList<String> genres) {
        this.genres = genres;
    }
}
