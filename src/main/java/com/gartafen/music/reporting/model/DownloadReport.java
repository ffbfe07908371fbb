/*
 * Gson body that names one downloaded track id in a single-element "tracks" array.
 */
package com.gartafen.music.reporting.model;

import com.google.gson.annotations.SerializedName;

public class DownloadReport {

    @SerializedName("tracks")
    String[] tracks;

    public DownloadReport(String id) {
        this.tracks = new String[]{ id };
    }
}
