/*
 * Wraps one Interest under the JSON key interest, the object that an interests response returns.
 */
package com.gartafen.music.user.model;

import com.google.gson.annotations.SerializedName;

public class UserInterests {

    @SerializedName("interest")
    private Interest interest;

    public UserInterests(Interest interest) {
        this.interest = interest;
    }

    public Interest getInterest() {
        return interest;
    }
}
