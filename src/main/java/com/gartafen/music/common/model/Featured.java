/*
 * Models one featured entry that Gson parses from JSON, Realm stores under id, and Parceler
 * carries through its setters. The artwork and tracks fields are RealmLists, so their setters name
 * RealmListParcelConverter, and Featured$$Parcelable uses that converter for both directions.
 */
package com.gartafen.music.common.model;

import com.google.gson.annotations.SerializedName;
import com.gartafen.music.parcel.RealmListParcelConverter;
import com.gartafen.music.track.model.Track;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.parceler.Parcel;
import org.parceler.ParcelPropertyConverter;

/**
 * Parcelled through its setters.
 */
@Parcel(value = Parcel.Serialization.BEAN, analyze = {Featured.class})
public class  Featured extends RealmObject {

    // Integer rather than int, so a missing premium key stays null; the parcel code writes that
    // null as a -1 marker.
    @SerializedName("premium")
    private Integer premium;

    @SerializedName("name")
    private String name;

    // The JSON key here is images, not artwork; the annotation carries the key, so renaming the
    // field leaves the mapping intact.
    @SerializedName("images")
    private RealmList<Artwork> artwork;

    @SerializedName("tracks")
    private RealmList<Track> tracks;

    @SerializedName("id")
    @PrimaryKey
    private String id;

    @SerializedName("tag")
    private String tag;

    // featureId and type come from featureable_id and featureable_type and are kept separate from
    // this entry's own id.
    @SerializedName("featureable_id")
    private String featureId;

    @SerializedName("featureable_type")
    private String type;

    public void setName(String name) {
        this.name = name;
    }

    @ParcelPropertyConverter(RealmListParcelConverter.class)
    public void setArtwork(RealmList<Artwork> artwork) {
        this.artwork = artwork;
    }

    public void setFeatureId(String featureId) {
        this.featureId = featureId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPremium(Integer premium) {
        this.premium = premium;
    }

    @ParcelPropertyConverter(RealmListParcelConverter.class)
    public void setTracks(RealmList<Track> tracks) {
        this.tracks = tracks;
    }

    public RealmList<Track> getTracks() {
        return tracks;
    }

    public Integer getPremium() {
        return premium;
    }

    public String getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }

    public RealmList<Artwork> getArtwork() {
        return artwork;
    }

    public String getFeatureId() {
        return featureId;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}
