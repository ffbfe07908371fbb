/*
 * Pair of a string id and a phone number, serialised as id and phone_number.
 */
package com.cyvevel.accountshelper.model;

import com.google.gson.annotations.SerializedName;

public class Phone {

    @SerializedName("id")
    String id;

    @SerializedName("phone_number")
    String phoneNumber;

    public Phone(String id, String phoneNumber) {
        this.id = id;
        this.phoneNumber = phoneNumber;
    }
}
