/*
 * Saves twelve queries into the recent-search provider and checks that only the ten newest remain.
 * Each save runs on another thread and is timestamped with the clock, so the test polls the
 * provider with a 5 second deadline after each save and moves the main looper clock a second
 * between saves.
 */
package com.gartafen.music.search

import android.net.Uri
import android.os.Looper
import com.gartafen.music.search.util.SearchSuggestionsProvider
import com.gartafen.music.search.util.SuggestionsProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SearchSuggestionsTest {

    @Test
    fun recentSearchesKeepOnlyTheTenNewest() {
        Robolectric.setupContentProvider(SuggestionsProvider::class.java, SuggestionsProvider.AUTHORITY)
        val context = RuntimeEnvironment.getApplication()
        // Built with 10, the count the test expects to be kept.
        val suggestions = SearchSuggestionsProvider(context, SuggestionsProvider.AUTHORITY, SuggestionsProvider.MODE, 10)
        val uri = Uri.parse("content://${SuggestionsProvider.AUTHORITY}/suggestions")
        // Reads the query column of every kept row, newest first.
        fun kept() = context.contentResolver.query(uri, arrayOf("query"), null, null, "date DESC")!!.use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }
        suggestions.clearHistory()
        for (i in 1..12) {
            suggestions.saveRecentQuery("query $i", null)
            // the save runs on its own thread and stamps the query with the clock: wait for it, then let time pass
            val deadline = System.currentTimeMillis() + 5000
            while ("query $i" !in kept() && System.currentTimeMillis() < deadline) Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(5)
        }
        val deadline = System.currentTimeMillis() + 5000
        // Trimming can lag behind the last save, so the test waits until at most 10 rows remain.
        while (kept().size > 10 && System.currentTimeMillis() < deadline) Thread.sleep(5)
        val kept = kept()
        assertEquals(10, kept.size)
        // Compared as sets, so the order within the ten does not matter; queries 1 and 2 are the
        // ones dropped.
        assertEquals((12 downTo 3).map { "query $it" }.toSet(), kept.toSet())
    }
}
