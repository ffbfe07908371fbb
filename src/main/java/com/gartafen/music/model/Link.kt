/*
 * Gson model that reads a url field; only deserialization sets it.
 */
package com.gartafen.music.model

import com.google.gson.annotations.SerializedName

class Link {
    @SerializedName("url")
    var url: String? = null
        private set
}
