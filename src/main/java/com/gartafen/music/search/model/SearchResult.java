/*
 * Holds one search response grouped by kind: albums, artists, tracks, radio stations and
 * playlists. Each kind is a Realm list that Gson fills from the JSON key named in its annotation,
 * or that the caller passes to the constructor.
 */
package com.gartafen.music.search.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.gartafen.music.album.model.Album;
import com.gartafen.music.artist.model.Artist;
import com.gartafen.music.playlist.model.Playlist;
import com.gartafen.music.radio.model.Station;
import com.gartafen.music.track.model.Track;

import io.realm.RealmList;

public class SearchResult {
    @SerializedName("albums")
    private RealmList<Album> albums;

    @SerializedName("artists")
    private RealmList<Artist> artists;

    @SerializedName("tracks")
    private RealmList<Track> tracks;

    @SerializedName("stations")
    private RealmList<Station> stations;

    @SerializedName("playlists")
    private RealmList<Playlist> playlists;

    /**
     * The lists are stored as given, and any of them may be null. Callers must check each getter's
     * result for null rather than expect an empty list. The parameters start with artists, while
     * the fields start with albums.
     */
    public SearchResult(@Nullable RealmList<Artist> artists,
                        @Nullable RealmList<Album> albums,
                        @Nullable RealmList<Track> tracks,
                        @Nullable RealmList<Station> stations,
                        @Nullable RealmList<Playlist> playlists) {
        this.albums = albums;
        this.artists = artists;
        this.tracks = tracks;
        this.stations = stations;
        this.playlists = playlists;
    }

    public RealmList<Album> getAlbums() {
        return albums;
    }

    public RealmList<Artist> getArtists() {
        return artists;
    }

    public RealmList<Track> getTracks() {
        return tracks;
    }

    public RealmList<Station> getStations() {
        return stations;
    }

    public RealmList<Playlist> getPlaylists() {
        return playlists;
    }
}
