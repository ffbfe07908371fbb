/*
 * Drives the Search activity with ACTION_SEARCH intents like the toolbar's SearchView sends,
 * checking that only matches are shown, that a query with no match shows the no-results text, that
 * a submitted query is kept as a suggestion, and that an offline search shows a retry which runs
 * the latest query. Later queries reach the same activity through controller.newIntent, so each
 * check also confirms the earlier results were replaced. settle() follows each intent so the
 * results are on screen before texts are read.
 */
package com.gartafen.music.search

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import com.gartafen.music.AppFixture
import com.gartafen.music.R
import com.gartafen.music.search.activity.Search
import com.gartafen.music.search.util.SuggestionsProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchTest {

    /**
     * A getter, so each use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppFixture.reset()
        AppFixture.signIn()
    }

    private fun settle() = AppFixture.settle()

    private fun texts(v: View) = AppFixture.texts(v)

    /** What the toolbar SearchView sends on submit. */
    private fun query(q: String) = Intent(app, Search::class.java).setAction(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, q)

    @Test
    fun searchShowsOnlyMatchesAndKeepsTheQueryAsSuggestion() {
        val controller = Robolectric.buildActivity(Search::class.java, query("kora")).setup()
        settle()
        val kora = texts(controller.get().window.decorView)
        assertTrue(kora.containsAll(listOf("Lake Victoria", "Kora Band", "Lake Shore Benga")))
        assertFalse(kora.contains("Amazing Grace (swahili)"))

        // Delivers the query to the running activity rather than building a new one.
        controller.newIntent(query("grace"))
        settle()
        val grace = texts(controller.get().window.decorView)
        assertTrue(grace.contains("Amazing Grace (swahili)"))
        assertFalse(grace.contains("Lake Victoria"))

        controller.newIntent(query("zzzq"))
        settle()
        assertTrue(texts(controller.get().window.decorView).contains(app.getString(R.string.no_results)))

        // Asks the suggestions provider for queries matching "gr"; of the three searches, only
        // "grace" is expected back.
        val suggestions = app.contentResolver.query(Uri.parse("content://${SuggestionsProvider.AUTHORITY}/${SearchManager.SUGGEST_URI_PATH_QUERY}"),
            null, " ?", arrayOf("gr"), null)!!.use { c -> generateSequence { if (c.moveToNext()) c.getString(c.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_QUERY)) else null }.toList() }
        assertEquals(listOf("grace"), suggestions)
    }

    @Test
    fun offlineSearchShowsRetryThatRunsTheLatestQuery() {
        val controller = Robolectric.buildActivity(Search::class.java, query("kora")).setup()
        settle()
        controller.newIntent(query("zzzq"))
        settle()
        val cm = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // The current network is saved so it can be restored before the retry.
        val network = (app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        // With no active network the next search shows the no-internet message and a retry button.
        cm.setActiveNetworkInfo(null)
        controller.newIntent(query("grace"))
        settle()
        val search = controller.get()
        assertTrue(texts(search.window.decorView).containsAll(listOf(app.getString(R.string.no_internet), app.getString(R.string.retry))))
        cm.setActiveNetworkInfo(network)
        // Retry runs "grace", the latest query, so "kora" results must not reappear.
        search.findViewById<View>(R.id.retry).performClick()
        settle()
        val shown = texts(search.window.decorView)
        assertTrue(shown.contains("Amazing Grace (swahili)"))
        assertFalse(shown.contains("Lake Victoria"))
    }
}
