/*
 * Playback report sent as JSON, adding track, artist, provider and plan details to the fields
 * inherited from Reports; each property maps to the JSON key in its annotation.
 */
package com.gartafen.music.reporting.model

import com.google.gson.annotations.SerializedName

class TrackReport : Reports() {
    @SerializedName("streamType")
    var streamType: Int = 0
    @SerializedName("playLength")
    var playLength: Long = 0
    @SerializedName("songId")
    var songId: String? = ""
    @SerializedName("songLength")
    var songLength:Long = 0
    @SerializedName("screenSource")
    var screenSource: String? = ""
    /**
     * Has no default, so reading it before it is assigned throws.
     */
    @SerializedName("genres")
    lateinit var genres:ArrayList<String>
    @SerializedName("artistId")
    var artistId: String? = ""
    @SerializedName("providerId")
    var providerId: String? = ""
    @SerializedName("planType")
    var planType: String? = ""
}
