/*
 * Report body for playing a local track. It adds title, artist, song length and played length to
 * the common fields inherited from Reports; only the two lengths have getters.
 */
package com.gartafen.music.reporting.model;

import com.google.gson.annotations.SerializedName;

public class LocalTrackReport extends Reports {

    /**
     * playLength and songLength are separate long values, each serialized under its own key.
     */
    @SerializedName("playLength")
    private long playLength;
    @SerializedName("screenSource")
    private String screenSource;
    @SerializedName("songLength")
    private long songLength;
    @SerializedName("title")
    private String title;
    @SerializedName("artist")
    private String artist;

    public LocalTrackReport() {
        super();
    }

    public void setPlayLength(long playLength) {
        this.playLength = playLength;
    }

    /**
     * Unlike FMReport, the screen source here is supplied by the caller.
     */
    public void setScreenSource(String screenSource) {
        this.screenSource = screenSource;
    }

    public void setSongLength(long songLength) {
        this.songLength = songLength;
    }

    public long getSongLength() {
        return songLength;
    }

    public long getPlayLength() {
        return playLength;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }
}
