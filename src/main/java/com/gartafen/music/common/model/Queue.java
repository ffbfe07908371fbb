/*
 * Stores a playback queue as a Realm object: a list of stations, a list of tracks, an int position
 * and one separate station, all set and read through plain accessors that do no checking.
 */
package com.gartafen.music.common.model;

import com.gartafen.music.radio.model.Station;
import com.gartafen.music.track.model.Track;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Queue extends RealmObject {

    @PrimaryKey
    private int id;

    private int index;

    private RealmList<Station> stations;
    private RealmList<Track> tracks;

    private Station station;

    public Queue() {
        // The primary key is fixed at 1 and has no setter, so every Queue built here maps to the
        // same single Realm row.
        this.id = 1;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setStations(RealmList<Station> stations) {
        this.stations = stations;
    }

    public void setTracks(RealmList<Track> tracks) {
        this.tracks = tracks;
    }

    public void setStation(Station station) {
        this.station = station;
    }

    public int getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public RealmList<Track> getTracks() {
        return tracks;
    }

    public RealmList<Station> getStations() {
        return stations;
    }

    public Station getStation() {
        return station;
    }
}
