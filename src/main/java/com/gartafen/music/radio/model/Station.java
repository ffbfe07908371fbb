/*
 * A Realm-stored radio station that Gson fills from JSON and that Parceler moves through its bean
 * accessors. Some field names differ from their JSON keys: title holds "name", stream holds "url"
 * and artwork holds "images".
 */
package com.gartafen.music.radio.model;

import com.google.gson.annotations.SerializedName;
import com.gartafen.music.common.model.Artwork;
import com.gartafen.music.parcel.RealmListParcelConverter;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Parceler works through the getters and setters here.
 */
@org.parceler.Parcel(analyze = Station.class, value = org.parceler.Parcel.Serialization.BEAN)
public class Station extends RealmObject {

    /**
     * Realm primary key, filled from the JSON key "id".
     */
    @SerializedName("id") @PrimaryKey
    private String id;
    @SerializedName("location")
    private String location;
    @SerializedName("name")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("url")
    private String stream;
    @SerializedName("images")
    private RealmList<Artwork> artwork;
    /**
     * Read from JSON and exposed through isAffiliate; it has a getter but no setter.
     */
    @SerializedName("affiliate")
    private boolean affiliate;

    /**
     * Public no-argument constructor, which Station$$Parcelable.read uses to create an empty
     * station before calling the setters.
     */
    public Station() {
    }


    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Tells Parceler to read and write this list with RealmListParcelConverter, matching the calls
     * in Station$$Parcelable.
     */
    @org.parceler.ParcelPropertyConverter(RealmListParcelConverter.class)
    public void setArtwork(RealmList<Artwork> artwork) {
        this.artwork = artwork;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setStream(String stream) { this.stream = stream; }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getLocation() {
        return location;
    }

    public String getStream() { return stream; }

    public String getTitle() {
        return title;
    }

    public boolean isAffiliate() {
        return affiliate;
    }

    public RealmList<Artwork> getArtwork() {
        return artwork;
    }

}
