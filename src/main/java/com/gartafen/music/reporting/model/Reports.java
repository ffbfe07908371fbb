/*
 * Common fields for play reports, sent as JSON through Gson and extended by FMReport and
 * LocalTrackReport. Callers fill carrier, network, location, user and time through the setters.
 * Subclasses can reach the protected fields directly, while timestamp is private and reachable
 * only through its getter and setter.
 */
package com.gartafen.music.reporting.model;

import com.google.gson.annotations.SerializedName;

public class Reports {

    @SerializedName("carrier")
    protected String carrier;
    @SerializedName("city")
    protected String city;
    /**
     * Coordinates are held as a single string rather than separate numbers, so their format is
     * whatever the caller passes in.
     */
    @SerializedName("coordinates")
    protected String coordinates;
    @SerializedName("country")
    protected String country;
    @SerializedName("networkType")
    protected String networkType;
    @SerializedName("userId")
    protected String userId;
    /**
     * Serialized under "playedAt", so the JSON key differs from the field name.
     */
    @SerializedName("playedAt")
    private String timestamp;

    public Reports() {
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCoordinates(String coordinates) {
        this.coordinates = coordinates;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getCarrier() {
        return carrier;
    }

    public String getCity() {
        return city;
    }

    public String getCoordinates() {
        return coordinates;
    }

    public String getCountry() {
        return country;
    }

    public String getNetworkType() {
        return networkType;
    }

    public String getUserId() {
        return userId;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
