/*
 * Holds a search string that Gson maps to the JSON key query.
 */
package com.gartafen.music.search.model

import com.google.gson.annotations.SerializedName

class SearchTerm(
    @field:SerializedName("query")
    var searchTerm: String? = null
)
