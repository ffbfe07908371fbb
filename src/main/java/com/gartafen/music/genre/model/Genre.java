/*
 * Describes a music genre stored in Realm and filled from JSON through Gson, holding an id, a name
 * and several RealmLists of related content. The Parcel annotation with analyze set to Genre.class
 * lets Parceler pass a genre between Android components through Genre$$Parcelable, which calls
 * these getters and setters. Each list setter names RealmListParcelConverter, so RealmList fields
 * are written and rebuilt by that converter.
 */
package com.gartafen.music.genre.model;

import com.google.gson.annotations.SerializedName;
import com.gartafen.music.album.model.Album;
import com.gartafen.music.artist.model.Artist;
import com.gartafen.music.common.model.Artwork;
import com.gartafen.music.model.VideoSeries;
import com.gartafen.music.parcel.RealmListParcelConverter;
import com.gartafen.music.playlist.model.Playlist;
import com.gartafen.music.track.model.Track;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.parceler.Parcel;
import org.parceler.ParcelPropertyConverter;

/**
 * BEAN serialization goes through the getters and setters.
 */
@Parcel(value = Parcel.Serialization.BEAN, analyze = Genre.class)
public class Genre extends RealmObject {

    /**
     * Realm primary key, so it must be unique among stored genres.
     */
    @PrimaryKey
    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    /**
     * Filled from the JSON key images, not artwork.
     */
    @SerializedName("images")
    private RealmList<Artwork> artwork;

    @SerializedName("artists")
    private RealmList<Artist> artists;

    @SerializedName("playlists")
    private RealmList<Playlist> playlists;

    @SerializedName("tracks")
    private RealmList<Track> tracks;

    /**
     * A subgenre is itself a Genre, so subgenres can nest; when parcelled, the shared identity
     * numbering keeps a genre that appears more than once from being written twice.
     */
    @SerializedName("sub_genres")
    private RealmList<Genre> subgenres;

    @SerializedName("series")
    private RealmList<VideoSeries> series;

    @SerializedName("albums")
    private RealmList<Album> albums;

    public Genre() {

    }

    /**
     * The converter annotation sits on each list setter, not on the field, because BEAN
     * serialization works through the accessors; setName and setId need none, since their strings
     * are written to the parcel directly.
     */
    @ParcelPropertyConverter(RealmListParcelConverter.class)
    public void setArtists(RealmList<Artist> artists) {
        this.artists = artists;
    }

    @ParcelPropertyConverter(RealmListParcelConverter.class)
    public void setArtwork(RealmList<Artwork> artwork) {
        this.artwork = artwork;
    }

    @ParcelPropertyConverter(RealmListParcelConverter.class)
    public void setAlbums(RealmList<Album> albums) {
        this.albums = albums;
    }

    @ParcelPropertyConverter(RealmListParcelConverter.class)
    public void setPlaylists(RealmList<Playlist> playlists) {
        this.playlists = playlists;
    }

    @ParcelPropertyConverter(RealmListParcelConverter.class)
    public void setTracks(RealmList<Track> tracks) {
        this.tracks = tracks;
    }

    @ParcelPropertyConverter(RealmListParcelConverter.class)
    public void setSeries(RealmList<VideoSeries> series) {
        this.series = series;
    }

    @ParcelPropertyConverter(RealmListParcelConverter.class)
    public void setSubgenres(RealmList<Genre> subgenres) {
        this.subgenres = subgenres;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public RealmList<Artist> getArtists() {
        return artists;
    }

    public RealmList<Artwork> getArtwork() {
        return artwork;
    }

    public RealmList<Album> getAlbums() {
        return albums;
    }

    public RealmList<Playlist> getPlaylists() {
        return playlists;
    }

    public RealmList<Track> getTracks() {
        return tracks;
    }

    public RealmList<VideoSeries> getSeries() {
        return series;
    }

    public RealmList<Genre> getSubgenres() {
        return subgenres;
    }
}
