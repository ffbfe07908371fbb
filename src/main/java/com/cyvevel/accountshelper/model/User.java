/*
 * A user record stored by Realm and filled from JSON by Gson, where each field's SerializedName
 * gives its JSON key. Every field, timestamps and date of birth included, is kept as a raw String
 * with no parsing or checks. Gson and Realm set the fields directly, so city, country, dob and
 * gender can be read through getters even though this class gives them no setters. The id field is
 * the Realm primary key, so it identifies a stored user.
 */
package com.cyvevel.accountshelper.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class User extends RealmObject {

    /**
     * The created and updated times stay as the server's strings, so any comparison or formatting
     * has to parse them first.
     */
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("google_user_id")
    private String googleUserId;
    @SerializedName("updated_at")
    private String updatedAt;
    @SerializedName("name")
    private String name;
    @SerializedName("facebook_user_id")
    private String facebookUserId;
    @SerializedName("picture")
    private String picture;

    /**
     * Being the Realm primary key, id must be unique among stored Users, and it comes from the
     * JSON key "id".
     */
    @PrimaryKey
    @SerializedName("id")
    private String id;
    @SerializedName("email")
    private String email;
    /**
     * The JSON key is "phone_number" but the field is named phone, so renaming either side breaks
     * the mapping.
     */
    @SerializedName("phone_number")
    private String phone;

    @SerializedName("city")
    private String city;
    @SerializedName("country")
    private String country;
    /**
     * Filled from "date_of_birth" as an unparsed string.
     */
    @SerializedName("date_of_birth")
    private String dob;
    @SerializedName("gender")
    private String gender;

    /**
     * Realm needs a public no-argument constructor to create managed instances, and Gson can also
     * build objects through it.
     */
    public User(){

    }

    public String getCountry() {
        return country;
    }

    public String getCity() {
        return city;
    }

    public String getDob() {
        return dob;
    }

    public String getGender() {
        return gender;
    }

    public String getPhone() {
        return phone;
    }

    public String getPicture() {
        return picture;
    }

    public String getFacebookUserId() {
        return facebookUserId;
    }

    public String getName() {
        return name;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getId() {
        return id;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getEmail() {
        return email;
    }

    public String getGoogleUserId() {
        return googleUserId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGoogleUserId(String googleUserId) {
        this.googleUserId = googleUserId;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFacebookUserId(String facebookUserId) {
        this.facebookUserId = facebookUserId;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
