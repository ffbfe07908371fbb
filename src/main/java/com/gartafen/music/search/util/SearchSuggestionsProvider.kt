/*
 * Recent-search store whose history trimming is capped by a limit fixed at construction.
 */
package com.gartafen.music.search.util

import android.content.ContentResolver
import android.content.Context
import android.provider.SearchRecentSuggestions

class SearchSuggestionsProvider//custom truncateHistory method to set number of suggestions
(
    context: Context, authority: String, mode: Int,
    private val limit: Int
) : SearchRecentSuggestions(context, authority, mode) {

    override fun truncateHistory(
        cr: ContentResolver,

        maxEntries: Int
    ) {
        // Ignores maxEntries and trims to limit, so callers cannot change the cap.
        super.truncateHistory(cr, limit)
    }
}
