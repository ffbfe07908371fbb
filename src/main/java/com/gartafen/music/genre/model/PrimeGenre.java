/*
 * Realm record filled from JSON through Gson and exposed only through getters. Its primary key is
 * featureable_id rather than id, so two entries that share a featureable_id are treated as the
 * same record.
 */
package com.gartafen.music.genre.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class PrimeGenre extends RealmObject {

    @SerializedName("id")
    private String id;

    @PrimaryKey
    @SerializedName("featureable_id")
    private String featureableId;

    @SerializedName("status")
    private int status;

    @SerializedName("featureable_type")
    private String featureableType;

    @SerializedName("name")
    private String name;

    public PrimeGenre() {

    }

    public int getStatus() {
        return status;
    }

    public String getFeatureableId() {
        return featureableId;
    }

    public String getFeatureableType() {
        return featureableType;
    }

    public String getName() {
        return name;
    }

}
