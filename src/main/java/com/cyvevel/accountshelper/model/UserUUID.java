/*
 * Wraps one user identifier so that Gson serializes it as a JSON object with the single key
 * "user_uuid".
 */
package com.cyvevel.accountshelper.model;

import com.google.gson.annotations.SerializedName;

public class UserUUID {
    @SerializedName("user_uuid")
    private String userUUID;
    
    public UserUUID(String userUUID){
        this.userUUID = userUUID;
    }
}
