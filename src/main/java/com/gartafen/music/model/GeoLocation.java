/*
 * Realm-stored location record that Gson fills from a geolocation JSON payload, including city,
 * country name and code, coordinates and timezone. The id is not part of that payload and must be
 * assigned through setId before the record is stored, because it is the Realm primary key.
 */
package com.gartafen.music.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class GeoLocation
        extends RealmObject
{
    @PrimaryKey
    private String id;
    @SerializedName("city")
    private String city;

    /**
     * The JSON key "country_name" lands in the field country, and getCountry returns it.
     */
    @SerializedName("country_name")
    private String country;

    @SerializedName("country_code")
    private String countryCode;

    /**
     * The coordinates are primitive doubles, so a payload missing either key leaves 0.0 rather
     * than null.
     */
    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    @SerializedName("timezone")
    private String timezone;

    public void setId(String id)
    {
        this.id = id;
    }

    public void setCity(String city)
    {
        this.city = city;
    }

    public void setCountry(String country)
    {
        this.country = country;
    }

    public void setCountryCode(String countryCode)
    {
        this.countryCode = countryCode;
    }

    public void setLatitude(double latitude)
    {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude)
    {
        this.longitude = longitude;
    }

    public void setTimezone(String timezone)
    {
        this.timezone = timezone;
    }

    public String getCity()
    {
        return city;
    }

    public String getCountry()
    {
        return country;
    }

    public String getCountryCode()
    {
        return countryCode;
    }

    public double getLatitude()
    {
        return latitude;
    }

    public double getLongitude()
    {
        return longitude;
    }

    public String getTimezone()
    {
        return timezone;
    }
}
