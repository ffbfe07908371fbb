/*
 * Error report whose five strings are set together by the constructor. It has no getters or
 * setters, so the shown code reads the fields back only through Gson serialization under the
 * snake_case keys.
 */
package com.gartafen.music.model;

import com.google.gson.annotations.SerializedName;

public class ErrorLog
{
    @SerializedName("error_id")
    private String errorId;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("logable_id")
    private String logableId;

    @SerializedName("logable_type")
    private String logableType;

    @SerializedName("details")
    private String details;

    public ErrorLog(String errorId, String userId, String logableId, String logableType, String details)
    {
        this.errorId = errorId;
        this.userId = userId;
        this.logableId = logableId;
        this.logableType = logableType;
        this.details = details;
    }
}
