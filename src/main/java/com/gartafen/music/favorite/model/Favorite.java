/*
 * Holds a user's favourites as lists of tracks, artists, albums, playlists, stations, featured
 * items, video series and videos, stored in Realm under the user id. Gson fills the public list
 * fields and the id from JSON, while callers read through getters that go via the realmGet$
 * accessors. On a plain instance those accessors just return the fields, and a managed Realm proxy
 * subclass can supply its own.
 */
package com.gartafen.music.favorite.model;

import com.google.gson.annotations.SerializedName;
import com.gartafen.music.album.model.Album;
import com.gartafen.music.artist.model.Artist;
import com.gartafen.music.common.model.Featured;
import com.gartafen.music.model.Video;
import com.gartafen.music.model.VideoSeries;
import com.gartafen.music.playlist.model.Playlist;
import com.gartafen.music.radio.model.Station;
import com.gartafen.music.track.model.Track;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_gartafen_music_favorite_model_FavoriteRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

/**
 * Parceler reads this class through getter/setter pairs. Only id has both, so it is the only
 * property that crosses a Parcel.
 */
@Parcel(analyze = Favorite.class, value = Parcel.Serialization.BEAN)
public class Favorite extends RealmObject implements com_gartafen_music_favorite_model_FavoriteRealmProxyInterface {
    /**
     * Like the other getters here, this reads through realmGet$ rather than the field, so that an
     * override in a managed proxy subclass takes effect.
     */
    public RealmList<Track> getTracks() {
        return realmGet$tracks();
    }

    public RealmList<Playlist> getPlaylists() {
        return realmGet$playlists();
    }

    @SerializedName("albums")
    public RealmList<Album> albums;
    @SerializedName("artists")
    public RealmList<Artist> artists;
    @SerializedName("id")
    private String id;
    @SerializedName("playlists")
    public RealmList<Playlist> playlists;
    @SerializedName("stations")
    public RealmList<Station> stations;
    /**
     * userId is the Realm primary key, so at most one stored Favorite exists per user id; its JSON
     * key is user_id.
     */
    @PrimaryKey
    @SerializedName("user_id")
    private String userId;
    @SerializedName("tracks")
    public RealmList<Track> tracks;
    public RealmList<Featured> featured;
    public RealmList<VideoSeries> series;
    public RealmList<Video> videos;

    public Favorite() {
        // Managed proxies need their Realm context attached on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmList<Artist> getArtists() {
        return realmGet$artists();
    }

    public RealmList<Album> getAlbums() {
        return realmGet$albums();
    }

    public RealmList<Featured> getFeatured() {
        return realmGet$featured();
    }

    public RealmList<Station> getStations() {
        return realmGet$stations();
    }

    public RealmList<VideoSeries> getSeries() {
        return realmGet$series();
    }

    public RealmList<Video> getVideos() {
        return realmGet$videos();
    }


    /**
     * Setters write through realmSet$ for the same reason the getters read through realmGet$.
     */
    public void setId(String id) {
        realmSet$id(id);
    }

    /**
     * Changing userId changes the primary key under which this object would be stored.
     */
    public void setUserId(String userId) {
        realmSet$userId(userId);
    }

    public String getId() {
        return realmGet$id();
    }

    /**
     * The realmGet$ and realmSet$ methods below implement the proxy interface and on this class
     * only read or assign the backing fields; the typed getters and setters above go through them.
     */
    @Override
    public RealmList realmGet$albums() {
        return albums;
    }

    @Override
    public RealmList realmGet$artists() {
        return artists;
    }

    @Override
    public RealmList realmGet$featured() {
        return featured;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public RealmList realmGet$playlists() {
        return playlists;
    }

    @Override
    public RealmList realmGet$series() {
        return series;
    }

    @Override
    public RealmList realmGet$stations() {
        return stations;
    }

    @Override
    public RealmList<Track> realmGet$tracks() {
        return tracks;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public RealmList realmGet$videos() {
        return videos;
    }

    @Override
    public void realmSet$albums(RealmList albums) {
        this.albums = albums;
    }

    @Override
    public void realmSet$artists(RealmList artists) {
        this.artists = artists;
    }

    @Override
    public void realmSet$featured(RealmList featured) {
        this.featured = featured;
    }

    /**
     * setId calls this, and Favorite$$Parcelable.read reaches it through setId to restore the id
     * after unparcelling.
     */
    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$playlists(RealmList playlists) {
        this.playlists = playlists;
    }

    @Override
    public void realmSet$series(RealmList series) {
        this.series = series;
    }

    @Override
    public void realmSet$stations(RealmList stations) {
        this.stations = stations;
    }

    @Override
    public void realmSet$tracks(RealmList tracks) {
        this.tracks = tracks;
    }

    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }

    @Override
    public void realmSet$videos(RealmList videos) {
        this.videos = videos;
    }
}
