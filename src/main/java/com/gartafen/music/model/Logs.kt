/*
 * Gson model that maps the JSON log key onto errorLog.
 */
package com.gartafen.music.model

import com.google.gson.annotations.SerializedName

class Logs(
    @SerializedName("log")
    var errorLog: ErrorLog? = null
)
