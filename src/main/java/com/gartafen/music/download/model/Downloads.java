/*
 * A Realm object grouping lists of downloaded videos, tracks, albums and playlists, with a getter
 * and setter per list.
 */
package com.gartafen.music.download.model;

import com.gartafen.music.album.model.Album;
import com.gartafen.music.model.Video;
import com.gartafen.music.playlist.model.Playlist;
import com.gartafen.music.track.model.Track;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Downloads extends RealmObject {

    @PrimaryKey private int id;
    /**
     * Each list stays null until its setter is called, so the getters can return null.
     */
    private RealmList<Video> videos;
    private RealmList<Track> tracks;
    private RealmList<Album> albums;
    private RealmList<Playlist> playlists;

    /**
     * Every instance built here gets primary key 1, so Realm holds at most one such row and all
     * these lists live on that single record.
     */
    public Downloads() {
        id = 1;
    }

    public void setVideos(RealmList<Video> videos) {
        this.videos = videos;
    }

    public void setTracks(RealmList<Track> tracks) {
        this.tracks = tracks;
    }

    public void setAlbums(RealmList<Album> albums) {
        this.albums = albums;
    }

    public void setPlaylists(RealmList<Playlist> playlists) {
        this.playlists = playlists;
    }

    public RealmList<Track> getTracks() {
        return tracks;
    }

    public RealmList<Video> getVideos() {
        return videos;
    }

    public RealmList<Album> getAlbums() {
        return albums;
    }

    public RealmList<Playlist> getPlaylists() {
        return playlists;
    }
}
