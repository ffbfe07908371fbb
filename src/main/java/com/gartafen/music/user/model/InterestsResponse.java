/*
 * Wraps the reply to an interests request: a success flag, a message and the returned interests.
 * Gson fills all three, and the class offers no setters.
 */
package com.gartafen.music.user.model;

import com.google.gson.annotations.SerializedName;

public class InterestsResponse {

    @SerializedName("message")
    private String message;

    @SerializedName("interest")
    private UserInterests userInterests;

    /**
     * A primitive, so it reads false when the key is absent.
     */
    @SerializedName("success")
    private boolean success;

    public String getMessage() {
        return message;
    }

    public UserInterests getUserInterests() {
        return userInterests;
    }

    public boolean isSuccess() {
        return success;
    }
}
