/*
 * Exercises the playlist flows through Robolectric activities and dialogs: adding a track through
 * the collections dialog, creating a playlist by name, renaming and deleting it from its page, and
 * removing tracks through each row's overflow sheet. Each test starts from a reset fixture with a
 * signed-in user and a Collections activity that hosts the dialogs. Results are checked in three
 * places: toasts, the fixture backend's records for the user, and the local Realm store. UI
 * changes reach the backend only after AppFixture.runStartedServices runs the services the app
 * started, so each server-side assertion follows that call.
 */
package com.gartafen.music.playlist

import android.content.Intent
import android.os.Looper
import android.widget.ListView
import com.gartafen.music.AppFixture
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.dialog.CollectionsDialog
import com.gartafen.music.dialog.CreateCollectionDialog
import com.gartafen.music.dialog.PlaylistEditDialog
import com.gartafen.music.playlist.activity.Collections
import com.gartafen.music.playlist.activity.MyPlaylistPage
import com.gartafen.music.playlist.activity.PlaylistPage
import com.gartafen.music.playlist.fragment.PlaylistOverview
import com.gartafen.music.playlist.model.Playlist
import com.gartafen.music.track.model.Track
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MyPlaylistsTest {

    /**
     * Id of the signed-in user, used to read that user's playlists back from the fixture backend.
     */
    private lateinit var user: String
    private lateinit var host: Collections

    @Before
    fun setUp() {
        // The reset runs before sign-in and before the host is built, so no playlist or session
        // from an earlier test is visible.
        AppFixture.reset()
        user = AppFixture.signIn().user.id
        host = Robolectric.buildActivity(Collections::class.java).setup().get()
    }

    /**
     * Builds a Track that is not stored, filling only the fields these tests compare; the backend
     * lists tracks by this id.
     */
    private fun track(id: String, title: String) = Track().apply { this.id = id; this.title = title; artist = "Amani Wekesa"; premium = 0 }

    /**
     * Runs every task already queued on the main looper without moving the clock, so delayed tasks
     * need idleFor instead.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Add to playlist on a track, then a row of the collections list (0 = "Create playlist"). */
    private fun addToPlaylist(track: Track, row: Int) {
        // The tag "Collections" is how the next lines find the dialog once idle has committed the
        // transaction.
        CollectionsDialog.newInstance(track).show(host.supportFragmentManager, "Collections")
        idle()
        val dialog = host.supportFragmentManager.findFragmentByTag("Collections") as CollectionsDialog
        // Clicks by position with no row view; the row index doubles as the item id.
        dialog.listView.performItemClick(null, row, row.toLong())
        idle()
    }

    private fun create(name: String) {
        // Precondition: the "Create Playlist" dialog must already be showing, which addToPlaylist
        // with row 0 does.
        val dialog = host.supportFragmentManager.findFragmentByTag("Create Playlist") as CreateCollectionDialog
        dialog.name.setText(name)
        dialog.create.performClick()
        idle()
    }

    /**
     * single() fails unless the user has exactly one playlist, so every call also asserts that
     * count.
     */
    private fun serverTracks() = AppFixture.backend.playlistsOf(user).single()["tracks"].asJsonArray.map { it.asString }

    @Test
    fun createAddRenameAndDeleteAPlaylist() {
        addToPlaylist(track("t-101", "Morning Matatu"), 0)
        // An empty name is refused with a toast and the dialog stays open, so the next create
        // reuses it.
        create("")
        assertEquals("Please enter a name", ShadowToast.getTextOfLatestToast())
        create("Road")
        // The new playlist, with t-101 in it, is on the server only once the started services have
        // run.
        AppFixture.runStartedServices()
        assertEquals(listOf("t-101"), serverTracks())

        // Row 1 is the first existing playlist, here "Road".
        addToPlaylist(track("t-103", "Dance Tonight"), 1)
        AppFixture.runStartedServices()
        assertEquals(listOf("t-101", "t-103"), serverTracks())
        // Adding the same track again is refused locally with a toast, so no services are run.
        addToPlaylist(track("t-103", "Dance Tonight"), 1)
        assertEquals("Track already exists in Road", ShadowToast.getTextOfLatestToast())
        addToPlaylist(track("t-104", "Mombasa Breeze"), 0)
        // A second playlist with the same name is refused, and the backend still holds one
        // playlist.
        create("Road")
        assertEquals("Road already exists", ShadowToast.getTextOfLatestToast())
        assertEquals(1, AppFixture.backend.playlistsOf(user).size)

        // The collections list shows the name only after delayed work, so the clock is moved 600
        // ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertTrue(AppFixture.texts(host).contains("Road"))

        // The backend record's id selects the page through the PLAYLIST_ID extra.
        val id = AppFixture.backend.playlistsOf(user).single()["id"].asString
        val page = Robolectric.buildActivity(MyPlaylistPage::class.java, Intent().putExtra(PlaylistPage.PLAYLIST_ID, id)).setup().get()
        page.onOptionsItemSelected(RoboMenuItem(R.id.edit))
        idle()
        val edit = page.supportFragmentManager.findFragmentByTag("Edit") as PlaylistEditDialog
        edit.name.setText("Road Trip")
        edit.create.performClick()
        AppFixture.runStartedServices()
        assertEquals("Road Trip", AppFixture.backend.playlistsOf(user).single()["name"].asString)

        // The log is fetched before the delete and checked after it for the "Playlist Deleted"
        // event.
        val logged = AppFixture.logged()
        page.onOptionsItemSelected(RoboMenuItem(R.id.delete))
        AppFixture.runStartedServices()
        idle()
        assertEquals(0, AppFixture.backend.playlistsOf(user).size)
        assertTrue(logged.contains("Playlist Deleted"))
        // The delete also removes the playlist from the local store, not only from the server.
        Realm.getInstance(Songa.realmConfiguration).use { assertNull(it.where(Playlist::class.java).equalTo("id", id).findFirst()) }
    }

    @Test
    fun thePageOfADeletedPlaylistOpensWithoutCrashing() {
        // No stored playlist has this id, so the page must open and leave the name blank.
        val page = Robolectric.buildActivity(MyPlaylistPage::class.java, Intent().putExtra(PlaylistPage.PLAYLIST_ID, "pl-deleted")).setup().get()
        idle()
        assertEquals("", page.findViewById<android.widget.TextView>(R.id.name).text.toString())
    }

    /**
     * Yields every view of the tree lazily, each parent before its children, in child order.
     */
    private fun views(v: android.view.View): Sequence<android.view.View> = sequenceOf(v) +
        ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())

    /** The track sheet of a playlist row (its overflow), then the option with that text. */
    private fun trackOption(page: MyPlaylistPage, row: Int, option: String) {
        // Only overflow views with a click listener are counted, so row counts bound rows in tree
        // order; elementAt throws if there are fewer.
        views(page.window.decorView).filter { it.id == R.id.overflow && it.hasOnClickListeners() }.elementAt(row).performClick()
        idle()
        val sheet = page.supportFragmentManager.findFragmentByTag("Playlist Dialog") as PlaylistOverview.PlaylistTrackDialog
        val list = sheet.list
        // Builds each option's row view from the adapter and compares its menu_item text; first()
        // throws if no option has that text.
        val index = (0 until list.adapter.count).first { list.adapter.getView(it, null, list).findViewById<android.widget.TextView>(R.id.menu_item).text == option }
        list.performItemClick(null, index, index.toLong())
        // The clock is moved 1200 ms so the delayed work after the chosen option has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200))
    }

    @Test
    fun myPlaylistOpensFromCollectionsAndLosesItsTracksOneByOne() {
        addToPlaylist(track("t-101", "Morning Matatu"), 0)
        create("Road")
        addToPlaylist(track("t-103", "Dance Tonight"), 1)
        AppFixture.runStartedServices()
        val id = AppFixture.backend.playlistsOf(user).single()["id"].asString

        // A new Collections activity loads the playlist created above; 600 ms lets its list fill
        // as in the first test.
        val collections = Robolectric.buildActivity(Collections::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // The first visible card is taken; "Road" is the only playlist at this point.
        views(collections.window.decorView).first { it.id == R.id.card && it.isShown }.performClick()
        // The card tap starts an activity; its intent is replayed to build the page, as the system
        // would.
        val opened = shadowOf(collections).nextStartedActivity
        val page = Robolectric.buildActivity(MyPlaylistPage::class.java, opened).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200))
        assertEquals("Road", AppFixture.texts(page).first { it == "Road" })
        // filter keeps the shown order, so this also checks the tracks appear in the order they
        // were added.
        assertEquals(listOf("Morning Matatu", "Dance Tonight"), AppFixture.texts(page).filter { it == "Morning Matatu" || it == "Dance Tonight" })

        // Removing a track takes it out of the stored playlist and of the shown list.
        trackOption(page, 0, "Remove from playlist")
        assertEquals("Track removed from playlist", ShadowToast.getTextOfLatestToast())
        // The stored playlist keeps only t-103 after removing row 0.
        Realm.getInstance(Songa.realmConfiguration).use { r ->
            assertEquals(listOf("t-103"), r.where(Playlist::class.java).equalTo("id", id).findFirst()!!.tracks.map { it.id })
        }
        assertEquals(listOf("Dance Tonight"), AppFixture.texts(page).filter { it == "Morning Matatu" || it == "Dance Tonight" })

        // Removing the last one deletes the playlist, here and at the server, and closes the page.
        val reopened = Robolectric.buildActivity(MyPlaylistPage::class.java, opened).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200))
        trackOption(reopened, 0, "Remove from playlist")
        AppFixture.runStartedServices()
        Realm.getInstance(Songa.realmConfiguration).use { assertNull(it.where(Playlist::class.java).equalTo("id", id).findFirst()) }
        assertEquals(0, AppFixture.backend.playlistsOf(user).size)
        // Removing the last track also finishes the page.
        assertTrue(reopened.isFinishing)
    }
}
