/*
 * Plain data holder for a playlist keyed by the JSON names name, description, shared, track_ids
 * and creator, which Gson maps through the SerializedName annotations and Parceler carries between
 * Android components.
 */
package com.gartafen.music.playlist.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.parceler.Parcel;

/**
 * BEAN serialization makes Parceler go through the public getters and setters; shared has a setter
 * but no getter, and the wrapper does not write it.
 */
@Parcel(Parcel.Serialization.BEAN)
public class Collection {
    @SerializedName("name")
    String name;
    @SerializedName("description")
    String description;
    @SerializedName("shared")
    boolean shared;
    @SerializedName("track_ids")
    ArrayList<String> trackIds;
    @SerializedName("creator")
    String creator;

    public void setTrackIds(ArrayList<String> trackIds) {
        this.trackIds = trackIds;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShared(boolean shared) {
        this.shared = shared;
    }

    public ArrayList<String> getTrackIds() {
        return trackIds;
    }

    public String getCreator() {
        return creator;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }
}
