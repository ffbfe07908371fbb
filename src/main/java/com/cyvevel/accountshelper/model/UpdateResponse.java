package com.cyvevel.accountshelper.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to a user update: whether it was applied, a message, and the stored user.
 */
public class UpdateResponse {

    @SerializedName("success")
    private boolean success;

    @SerializedName("message")
    private String message;

    @SerializedName("user")
    private User user;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public User getUser() {
        return user;
    }
}
