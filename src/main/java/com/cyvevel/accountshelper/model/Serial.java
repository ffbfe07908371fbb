/*
 * Request body wrapping a phone serial number under the key phone_serial_number.
 */
package com.cyvevel.accountshelper.model;

import com.google.gson.annotations.SerializedName;

public class Serial {

    @SerializedName("phone_serial_number")
    String serialNumber;

    public Serial(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getSerialNumber() {
        return serialNumber;
    }
}
