/*
 * Realm-stored bundle of a profile's artists, tracks, playlists and albums, each deserialized by
 * Gson from the key of the same name into a RealmList. The id is not mapped from JSON and must be
 * set through setId. Because id is the primary key, Realm holds one ProfileData per id value.
 */
package com.gartafen.music.model;

import com.google.gson.annotations.SerializedName;
import com.gartafen.music.album.model.Album;
import com.gartafen.music.artist.model.Artist;
import com.gartafen.music.playlist.model.Playlist;
import com.gartafen.music.track.model.Track;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ProfileData
        extends RealmObject
{
    /**
     * The four lists are public and also exposed through getters and setters. A list absent from
     * the JSON stays null rather than empty, so callers must check before iterating.
     */
    @SerializedName("artists")
    public RealmList<Artist> artists;
    @SerializedName("tracks")
    public RealmList<Track> tracks;
    @SerializedName("playlists")
    public RealmList<Playlist> playlists;
    @SerializedName("albums")
    public RealmList<Album> albums;
    /**
     * Not annotated for Gson, so the identifier comes from setId, not from the response body.
     */
    @PrimaryKey
    private String id;

    public void setArtists(RealmList<Artist> artists)
    {
        this.artists = artists;
    }

    public void setPlaylists(RealmList<Playlist> playlists)
    {
        this.playlists = playlists;
    }

    public void setAlbums(RealmList<Album> albums)
    {
        this.albums = albums;
    }

    public void setTracks(RealmList<Track> tracks)
    {
        this.tracks = tracks;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public RealmList<Album> getAlbums()
    {
        return albums;
    }

    public RealmList<Track> getTracks()
    {
        return tracks;
    }

    public RealmList<Artist> getArtists()
    {
        return artists;
    }

    public RealmList<Playlist> getPlaylists()
    {
        return playlists;
    }

    public String getId()
    {
        return id;
    }
}
