/*
 * A Realm object with a String primary key and lists of tracks and videos, exposed through setters
 * and getters.
 */
package com.gartafen.music.download.model;

import com.gartafen.music.model.Video;
import com.gartafen.music.track.model.Track;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class PendingKeyFetch extends RealmObject {

    /**
     * There is no getter for id; it is written only through setId.
     */
    @PrimaryKey private String id;
    private RealmList<Track> tracks;
    private RealmList<Video> videos;

    public PendingKeyFetch() {
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setVideos(RealmList<Video> videos) {
        this.videos = videos;
    }

    public void setTracks(RealmList<Track> tracks) {
        this.tracks = tracks;
    }

    public RealmList<Track> getTracks() {
        return tracks;
    }

    public RealmList<Video> getVideos() {
        return videos;
    }
}
