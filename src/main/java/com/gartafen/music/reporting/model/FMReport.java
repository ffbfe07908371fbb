/*
 * Report body for an FM station play. It adds play length, station id, an affiliate flag and a
 * fixed screen source to the common fields inherited from Reports.
 */
package com.gartafen.music.reporting.model;

import com.google.gson.annotations.SerializedName;

public class FMReport extends Reports {

    @SerializedName("playLength")
    private long playLength;
    @SerializedName("screenSource")
    private String screenSource;
    @SerializedName("stationId")
    private String stationId;
    @SerializedName("affiliate")
    private boolean affiliate;

    public FMReport() {
        super();
    }

    public void setAffiliate(boolean affiliate) {
        this.affiliate = affiliate;
    }

    public void setPlayLength(long playLength) {
        this.playLength = playLength;
    }

    /**
     * Takes no argument and always records the screen as "FM Stations".
     */
    public void setScreenSource() {
        this.screenSource = "FM Stations";
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }
}
