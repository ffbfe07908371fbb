/*
 * Realm-stored report description whose name, id and scope come from JSON and can be read only
 * through getters.
 */
package com.gartafen.music.reporting.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

@org.parceler.Parcel(analyze = Report.class, value = org.parceler.Parcel.Serialization.BEAN)
public class Report extends RealmObject {

    @SerializedName("name")
    private String name;
    /**
     * id is the Realm primary key.
     */
    @SerializedName("id") @PrimaryKey
    private String id;
    @SerializedName("scope")
    private String scope;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getScope() {
        return scope;
    }
}
