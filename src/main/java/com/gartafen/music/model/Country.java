/*
 * Realm-stored country record whose name and code are filled by Gson from the JSON keys "name" and
 * "code". The empty public constructor lets Realm and Gson create instances before the setters
 * run.
 */
package com.gartafen.music.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class Country
        extends RealmObject
{

    @SerializedName("name")
    String name;
    @SerializedName("code")
    String code;

    public Country()
    {
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    public String getCode()
    {
        return code;
    }

    public String getName()
    {
        return name;
    }
}
