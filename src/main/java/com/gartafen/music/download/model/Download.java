/*
 * A Gson-mapped download record whose fields take the JSON names user_id, downloadable_id and
 * downloadable_type.
 */
package com.gartafen.music.download.model;

import com.google.gson.annotations.SerializedName;

public class Download {
    @SerializedName("id")
    private String id;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("downloadable_id")
    private String downloadableId;

    @SerializedName("downloadable_type")
    private String downloadableType;

    /**
     * The id is not set here and stays null unless filled by deserialization.
     */
    public Download(String userId, String downloadableId, String downloadableType) {
        this.userId = userId;
        this.downloadableId = downloadableId;
        this.downloadableType = downloadableType;
    }
}
