/*
 * Playlist record that is stored in Realm, parsed from JSON by Gson through the SerializedName
 * keys, and parcelled by Parceler through its getters and setters. The name field is the Realm
 * primary key, but equality and hashing use id and name together, so two objects are equal only
 * when both fields match. The artwork, stations and tracks lists are RealmLists, and their setters
 * name RealmListParcelConverter so that Parceler encodes them with it.
 */
package com.gartafen.music.playlist.model;

import com.google.gson.annotations.SerializedName;
import com.gartafen.music.common.model.Artwork;
import com.gartafen.music.parcel.RealmListParcelConverter;
import com.gartafen.music.radio.model.Station;
import com.gartafen.music.track.model.Track;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Objects;

import org.parceler.Parcel;
import org.parceler.ParcelPropertyConverter;

/**
 * BEAN serialization goes through the getters and setters.
 */
@Parcel(value = Parcel.Serialization.BEAN,
        analyze = {Playlist.class})
public class Playlist extends RealmObject {
    // Realm keeps at most one stored Playlist for each name value.
    @PrimaryKey
    @SerializedName("name")
    private String name;
    @SerializedName("images")
    private RealmList<Artwork> artwork;
    @SerializedName("creator")
    private String creator;
    @SerializedName("description")
    private String description;
    @SerializedName("shared")
    private boolean shared;
    // Has no SerializedName, so Gson maps this field by its Java name.
    private RealmList<Station> stations;
    @SerializedName("tracks")
    private RealmList<Track> tracks;
    // Has a getter but no setter, so Parceler's BEAN mode does not carry it; only Gson's field
    // mapping sets it.
    @SerializedName("curated")
    private boolean curated;
    @SerializedName("id")
    private String id;
    @SerializedName("updated_at")
    private String updatedAt;

    public Playlist() {
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    // The converter annotation is placed on the setter because BEAN serialization reaches
    // properties through accessors rather than fields.
    @ParcelPropertyConverter(RealmListParcelConverter.class)
    public void setArtwork(RealmList<Artwork> artwork) {
        this.artwork = artwork;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    @ParcelPropertyConverter(RealmListParcelConverter.class)
    public void setTracks(RealmList<Track> tracks) {
        this.tracks = tracks;
    }

    @ParcelPropertyConverter(RealmListParcelConverter.class)
    public void setStations(RealmList<Station> stations) {
        this.stations = stations;
    }

    public boolean isCurated() {
        return curated;
    }

    public String getCreator() {
        return creator;
    }

    public String getName() {
        return name;
    }

    public RealmList<Artwork> getArtwork() {
        return artwork;
    }

    public RealmList<Track> getTracks() {
        return tracks;
    }

    public String getDescription() {
        return description;
    }

    public boolean isShared() {
        return shared;
    }

    public String getId() {
        return id;
    }

    public RealmList<Station> getStations() {
        return stations;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal playlists get equal hashes; a
        // null id or name still hashes without error.
        return Objects.hash(id, name);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this){
            return true;
        }
        if (!(o instanceof Playlist)){
            return false;
        }

        Playlist playlist = (Playlist) o;
        // Objects.equals treats two null ids as equal, so two playlists with null ids and the same
        // name compare equal.
        return Objects.equals(id, playlist.getId()) && Objects.equals(name, playlist.getName());
    }
}
