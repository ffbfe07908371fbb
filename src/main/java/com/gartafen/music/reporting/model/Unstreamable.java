/*
 * Gson body that pairs an item id with its type string, both set once through the constructor.
 */
package com.gartafen.music.reporting.model;

import com.google.gson.annotations.SerializedName;

public class Unstreamable {

    @SerializedName("id")
    private String id;
    @SerializedName("type")
    private String type;

    public Unstreamable(String id, String type) {
        this.id = id;
        this.type = type;
    }
}
