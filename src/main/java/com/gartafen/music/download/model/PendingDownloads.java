/*
 * A Realm object keyed by a String id that holds lists of tracks and videos, with setters and
 * getters.
 */
package com.gartafen.music.download.model;

import com.gartafen.music.model.Video;
import com.gartafen.music.track.model.Track;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class PendingDownloads extends RealmObject {

    @PrimaryKey private String id;
    private RealmList<Track> tracks;
    private RealmList<Video> videos;

    /**
     * Leaves id and both lists null, so the key comes only from setId.
     */
    public PendingDownloads() {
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
