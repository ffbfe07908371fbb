/*
 * A Realm object that groups lists of tracks, artists, playlists, albums and stations with a
 * source code and a string key. Gson fills it from JSON, and it is parcelled through its
 * accessors. Each list setter names RealmListParcelConverter, and the Wrapper$$Parcelable
 * companion runs that converter on every list in both directions.
 */
package com.gartafen.music.common.model;

import com.google.gson.annotations.SerializedName;
import com.gartafen.music.album.model.Album;
import com.gartafen.music.artist.model.Artist;
import com.gartafen.music.parcel.RealmListParcelConverter;
import com.gartafen.music.playlist.model.Playlist;
import com.gartafen.music.radio.model.Station;
import com.gartafen.music.track.model.Track;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.parceler.Parcel;
import org.parceler.ParcelPropertyConverter;

/**
 * BEAN serialization goes through the getters and setters.
 */
@Parcel(value = Parcel.Serialization.BEAN, analyze = Wrapper.class)
public class Wrapper extends RealmObject {

    @SerializedName("tracks")
    public RealmList<Track> tracks;

    @SerializedName("artists")
    public RealmList<Artist> artists;

    @SerializedName("playlists")
    public RealmList<Playlist> playlists;

    @SerializedName("albums")
    public RealmList<Album> albums;

    @SerializedName("stations")
    public RealmList<Station> stations;

    /**
     * This field has no serialized name, so Gson matches it by the field name itself.
     */
    private int source;

    /**
     * The string primary key has no default, so it stays null until setId is called.
     */
    @PrimaryKey
    private String id;

    /**
     * The Parcelable companion's read() builds instances with this no-argument constructor before
     * it sets any field.
     */
    public Wrapper() {
    }

    /**
     * A RealmList cannot be written to a Parcel directly, so each list setter routes it through
     * RealmListParcelConverter.
     */
    @ParcelPropertyConverter(RealmListParcelConverter.class)
    public void setArtists(RealmList<Artist> artists) {
        this.artists = artists;
    }

    @ParcelPropertyConverter(RealmListParcelConverter.class)
    public void setPlaylists(RealmList<Playlist> playlists) {
        this.playlists = playlists;
    }

    @ParcelPropertyConverter(RealmListParcelConverter.class)
    public void setAlbums(RealmList<Album> albums) {
        this.albums = albums;
    }

    @ParcelPropertyConverter(RealmListParcelConverter.class)
    public void setTracks(RealmList<Track> tracks) {
        this.tracks = tracks;
    }

    @ParcelPropertyConverter(RealmListParcelConverter.class)
    public void setStations(RealmList<Station> stations) {
        this.stations = stations;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getSource() {
        return source;
    }

    public RealmList<Album> getAlbums() {
        return albums;
    }

    public RealmList<Track> getTracks() {
        return tracks;
    }

    public RealmList<Artist> getArtists() {
        return artists;
    }

    public RealmList<Playlist> getPlaylists() {
        return playlists;
    }

    public RealmList<Station> getStations() {
        return stations;
    }

    public String getId() {
        return id;
    }
}
