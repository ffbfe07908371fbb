package com.gartafen.music.common.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import org.parceler.Parcel;

/**
 * Parcelled through its bean getters and setters.
 */
@Parcel(value = Parcel.Serialization.BEAN, analyze = {Artwork.class})
public class Artwork extends RealmObject {
    @SerializedName("small")
    private String small;

    @SerializedName("large")
    private String large;

    @SerializedName("medium")
    private String medium;

    // This field has no setter, so its value is not kept when the object goes through
    // Artwork$$Parcelable.
    @SerializedName("original")
    private String original;

    @SerializedName("copyright")
    private String copyright;

    public void setLarge(String large) {
        this.large = large;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    public void setSmall(String small) {
        this.small = small;
    }

    public String getLarge() {
        return large;
    }

    public String getMedium() {
        return medium;
    }

    public String getSmall() {
        return small;
    }

    public String getOriginal() {
        return original;
    }

    public String getCopyright() {
        return copyright;
    }
}
