/*
 * Reply to a phone update: a success flag plus two separate error strings, error and
 * error_message.
 */
package com.cyvevel.accountshelper.model;

import com.google.gson.annotations.SerializedName;

public class PhoneUpdateResponse {

    @SerializedName("error")
    private String error;

    @SerializedName("success")
    private boolean success;

    @SerializedName("error_message")
    private String errorMessage;

    /**
     * The constructor is private, so other classes get instances only through reflection, such as
     * Gson deserialisation.
     */
    private PhoneUpdateResponse(boolean success, String error, String errorMessage) {
        this.error = error;
        this.success = success;
        this.errorMessage = errorMessage;
    }

    public String getError() {
        return error;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Returns the raw success flag, which is false when the key is missing.
     */
    public boolean isSuccessfull() {
        return success;
    }

}
