/*
 * Holds one GrooveMix record stored in Realm under id, with id, status, niland_reference and
 * tracks filled from JSON by Gson. The artwork and timeStamp fields carry no SerializedName and
 * are the only fields with setters.
 */
package com.gartafen.music.common.model;

import com.google.gson.annotations.SerializedName;
import com.gartafen.music.track.model.Track;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class GrooveMix extends RealmObject {

    @SerializedName("id")
    @PrimaryKey
    private String id;

    @SerializedName("status")
    private String status;

    @SerializedName("niland_reference")
    private String nilandReference;

    @SerializedName("tracks")
    private RealmList<Track> tracks;

    private RealmList<Artwork> artwork;

    private long timeStamp;

    /**
     * Realm requires a public no-argument constructor on its model classes.
     */
    public GrooveMix() {
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setArtwork(RealmList<Artwork> artwork) {
        this.artwork = artwork;
    }

    public RealmList<Artwork> getArtwork() {
        return artwork;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public RealmList<Track> getTracks() {
        return tracks;
    }

    public String getId(){
        return id;
    }
    public String getNilandReference() {
        return nilandReference;
    }

    public String getStatus(){
        return status;
    }
}
