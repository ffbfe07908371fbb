/*
 * Holds the optional fields of a user update. They can only be set, and Gson reads them by
 * reflection under the JSON names given.
 */
package com.cyvevel.accountshelper.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a user update: the profile fields, or only the phone number. Gson omits unset fields.
 */
public class Info {

    /**
     * Serialized as date_of_birth; the string is sent as given, with no date parsing here.
     */
    @SerializedName("date_of_birth")
    private String dob;

    @SerializedName("gender")
    private String gender;

    @SerializedName("city")
    private String city;

    @SerializedName("country")
    private String country;

    /**
     * Boxed Integer so it stays null, and is left out of the body, until setApproval is called.
     */
    @SerializedName("approval")
    private Integer approval;

    @SerializedName("approval_date")
    private String approvalDate;

    @SerializedName("name")
    private String name;

    @SerializedName("email")
    private String email;

    /**
     * Setting only this field gives the phone-number-only form of the update.
     */
    @SerializedName("phone_number")
    private String phoneNumber;

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * The int argument is boxed on assignment, so once called the field is always sent, even with
     * 0.
     */
    public void setApproval(int approval) {
        this.approval = approval;
    }

    public void setApprovalDate(String approvalDate) {
        this.approvalDate = approvalDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
