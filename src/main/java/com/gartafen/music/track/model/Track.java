/*
 * Models a track as both a Gson-mapped API object and a Realm object keyed by id. Parceler copies
 * it through its getters and setters. Equality and hashing use only id and artistId, so two
 * instances with the same pair are equal even when their title, stream or artwork differ.
 */
package com.gartafen.music.track.model;

import com.google.gson.annotations.SerializedName;
import com.gartafen.music.common.model.Artwork;
import com.gartafen.music.genre.model.Genre;
import com.gartafen.music.parcel.RealmListParcelConverter;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Objects;

import org.parceler.Parcel;
import org.parceler.ParcelPropertyConverter;

/**
 * Parceled through its getters and setters.
 */
@Parcel(
        analyze = Track.class,
        value = Parcel.Serialization.BEAN
)
public class Track extends RealmObject{

    @SerializedName("id")
    @PrimaryKey
    private String id;

    @SerializedName("duration")
    private String duration;

    @SerializedName("title")
    private String title;

    @SerializedName("artist_id")
    private String artistId;

    @SerializedName("artist_name")
    private String artist;

    @SerializedName("album_title")
    private String albumTitle;

    @SerializedName("album_id")
    private String albumId;

    /**
     * A boxed Integer, so a missing premium value stays null. The parcel wrapper writes a marker
     * int to keep that null across a parcel.
     */
    @SerializedName("premium")
    private Integer premium;

    @SerializedName("genres")
    private RealmList<Genre> genres;

    @SerializedName("images")
    private RealmList<Artwork>artwork;

    @SerializedName("stream_url")
    private String stream;

    @SerializedName("provider_id")
    private String providerId;

    /**
     * Parceled as an int, 1 for true and 0 for false.
     */
    private boolean isFromSD;

    /**
     * Realm needs a public no-argument constructor, and the parcel reader uses it to create an
     * empty track before setting its fields.
     */
    public Track(){}


    public RealmList<Genre> getGenres(){
        return genres;
    }

    public String getDuration(){
        return duration;
    }

    public void setDuration(String duration){
        this.duration = duration;
    }

    public String getTitle(){
        return title;
    }

    public String getId(){
        return id;
    }

    public RealmList<Artwork> getArtwork(){
        return artwork;
    }

    /**
     * getAlbum and setAlbum read and write albumTitle, which the parcel code handles as the album
     * property.
     */
    public String getAlbum(){
        return albumTitle;
    }

    public boolean isFromSD(){
        return isFromSD;
    }

    public String getArtistId() {
        return artistId;
    }

    public String getStream() {
        return stream;
    }

    public String getArtist() {
        return artist;
    }

    public String getProviderId() {
        return providerId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setFromSD(boolean fromSD) {
        isFromSD = fromSD;
    }

    /**
     * Tells Parceler to encode the artwork list with RealmListParcelConverter, the same converter
     * the parcel wrapper calls directly.
     */
    @ParcelPropertyConverter(RealmListParcelConverter.class)
    public void setArtwork(RealmList<Artwork> artwork) {
        this.artwork = artwork;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setAlbum(String albumName) {
        this.albumTitle = albumName;
    }

    public void setPremium(Integer premium) {
        this.premium = premium;
    }

    public Integer getPremium(){
        return premium;
    }

    public void setStream(String stream){
        this.stream = stream;
    }

    public void setProviderId(String providerId){
        this.providerId = providerId;
    }

    /**
     * Hashes the same two fields that equals compares, so equal tracks always get the same hash.
     * Either field may be null, which Objects.hash accepts.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, artistId);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof Track)) return false;

        Track track = (Track) obj;
        // Reads the other track's values through its getters. Two tracks whose id and artistId are
        // both null are equal.
        return Objects.equals(id, track.getId()) && Objects.equals(artistId, track.getArtistId());
    }
}
