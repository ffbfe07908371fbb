/*
 * Content provider that stores recent search queries under a fixed authority.
 */
package com.gartafen.music.search.util

import android.content.SearchRecentSuggestionsProvider

class SuggestionsProvider : SearchRecentSuggestionsProvider() {

    init {
        // Configured in init so authority and mode are set before any request.
        setupSuggestions(AUTHORITY, MODE)
    }

    companion object {
        val AUTHORITY = "com.gartafen.music.SuggestionsProvider"

        val MODE = DATABASE_MODE_QUERIES
    }
}
