/*
 * Opens each track menu, reads its rows as shown, taps one, and checks which rows are offered and
 * what the tap starts or changes. setUp readies a signed-in user and opens Home. Every opened
 * activity controller goes into controllers, so tearDown can pause, stop and destroy them newest
 * first. playerMenu starts playback of one track, opens BasePlayer and selects its settings
 * action, then finds the menu fragment by tag. The playlist test instead seeds a Realm Playlist
 * and opens the menu from the first track row of the overview.
 */
package com.gartafen.music.dialog

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.gartafen.music.AppFixture
import com.gartafen.music.Constants
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.activity.Home
import com.gartafen.music.artist.activity.ArtistPage
import com.gartafen.music.artist.model.Artist
import com.gartafen.music.host.MediaStoreProvider
import com.gartafen.music.network.RestClient
import com.gartafen.music.network.RestInterface
import com.gartafen.music.playback.PlaybackUtil
import com.gartafen.music.player.activity.BasePlayer
import com.gartafen.music.playlist.activity.MyPlaylistPage
import com.gartafen.music.playlist.fragment.PlaylistOverview
import com.gartafen.music.playlist.model.Playlist
import com.gartafen.music.track.model.Track
import io.realm.Realm
import io.realm.RealmList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.parceler.Parcels
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

/** The track menus: the player's (MenuFragment, LocalMusicDialog for device songs), a playlist row's (PlaylistTrackDialog). */
@RunWith(RobolectricTestRunner::class)
class TrackMenusTest {

    /**
     * Filled by open in opening order and walked only by tearDown.
     */
    private val controllers = mutableListOf<ActivityController<out Activity>>()
    /**
     * A getter, so each use builds a fresh RestInterface from whatever RestClient.client currently
     * is.
     */
    private val api get() = RestClient.client.create(RestInterface::class.java)
    private lateinit var user: String

    @Before
    fun setUp() {
        // The signed-in user's id is kept so the playlist test can make that user the creator.
        user = AppFixture.readyToPlay().user.id
        open(Home::class.java)
    }

    @After
    fun tearDown() = controllers.reversed().forEach { it.pause().stop().destroy() }

    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(cls, intent).setup().also { controllers += it }.get().also { AppFixture.settle() }

    /** The menu's rows as shown, and a tap on the one with this text. */
    private fun Fragment.list() = listOf(R.id.list, R.id.list_view, R.id.listView).mapNotNull { requireView().findViewById<ListView>(it) }.single { it.adapter != null }
    /**
     * Each row view is built fresh from the adapter with no recycled view, and its menu_item text
     * is read, so the list order is the menu order.
     */
    private fun Fragment.rows() = list().let { l -> (0 until l.adapter.count).map { l.adapter.getView(it, null, l).findViewById<android.widget.TextView>(R.id.menu_item).text.toString() } }
    /**
     * The tap goes through performItemClick on the laid-out child at the row's position, using
     * that position as the item id too.
     */
    private fun Fragment.choose(text: String) = list().let { l ->
        rows().indexOf(text).let { l.performItemClick(l.getChildAt(it), it, it.toLong()) }; AppFixture.settle() }
    /**
     * Also looks one level into each fragment's child fragment manager, since a menu can be shown
     * from inside a fragment. The tag must match exactly one fragment.
     */
    private fun FragmentActivity.menu(tag: String) = supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.single { it.tag == tag }

    private fun playerMenu(track: Track, tag: String): Pair<FragmentActivity, Fragment> {
        // Playback starts before BasePlayer opens, so the player already has this track as current
        // when its menu is built.
        PlaybackUtil.initiatePlayback(RealmList(track), 0, "Test")
        AppFixture.settle()
        val player = open(BasePlayer::class.java, Intent().putExtra(Constants.TYPE, Constants.TRACK)) as FragmentActivity
        // Simulates choosing the action_settings options item, which opens the menu looked up by
        // the tag passed in.
        player.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(R.id.action_settings))
        AppFixture.settle()
        return player to player.menu(tag)
    }

    @Test
    fun playerMenuGoesToTheTracksArtist() {
        val (player, menu) = playerMenu(api.getSong("t-501").blockingFirst(), "MenuFragment")
        // A track fetched from the catalogue API gets these five rows, in this order.
        assertEquals(listOf("Share", "Add to playlist", "Go to artist", "Start artist radio", "Report"), menu.rows())
        menu.choose("Go to artist")
        val started = shadowOf(player).nextStartedActivity
        assertEquals(ArtistPage::class.java.name, started.component!!.className)
        // The started intent carries the artist as a Parceler-wrapped extra under "artist", and
        // its id must be that track's artist.
        assertEquals("ar-zuri", Parcels.unwrap<Artist>(started.getParcelableExtra("artist")).id)
    }

    @Test
    fun deviceSongInThePlayerOffersOnlyAddToPlaylist() {
        // The song is added from a pipe-separated description, and the returned uri's last path
        // segment becomes the track id.
        val uri = MediaStoreProvider.addSong("Pole Pole|Juma Local|Home Tapes")
        // setFromSD(true) marks the track as a device song, which is why its menu is looked up as
        // LocalMusicFragment with a single row.
        val song = Track().apply { id = uri.lastPathSegment; title = "Pole Pole"; artist = "Juma Local"; stream = uri.toString(); premium = 0; setFromSD(true) }
        val (player, menu) = playerMenu(song, "LocalMusicFragment")
        assertEquals(listOf("Add to playlist"), menu.rows())
        menu.choose("Add to playlist")
        // CollectionsDialog receives the track as its only argument. The key is not fixed here, so
        // single() takes whichever key is present.
        val collections = player.menu("CollectionsDialog").arguments!!
        assertEquals("Pole Pole", Parcels.unwrap<Track>(collections.getParcelable(collections.keySet().single())).title)
    }

    @Test
    fun playlistRowMenuLetsTheCreatorRemoveATrackAndOthersAddIt() {
        val tracks = RealmList(api.getSong("t-501").blockingFirst(), api.getSong("t-503").blockingFirst())
        Realm.getInstance(Songa.realmConfiguration).use { r -> r.executeTransaction {
            // creator = user makes the signed-in user the playlist's owner, which decides the rows
            // checked below.
            it.copyToRealmOrUpdate(Playlist().apply { id = "p-mine"; name = "Road"; creator = user; this.tracks = tracks }) } }
        val page = open(MyPlaylistPage::class.java, Intent().putExtra(MyPlaylistPage.PLAYLIST_ID, "p-mine")) as FragmentActivity
        val overview = page.supportFragmentManager.fragments.filterIsInstance<PlaylistOverview>().single()
        fun rowMenu(): Fragment {
            // Taps the overflow button of the first row in the playlist's track list.
            overview.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.playlist_overview_tracks).getChildAt(0).findViewById<android.view.View>(R.id.overflow).performClick()
            AppFixture.settle()
            return page.menu("Playlist Dialog")
        }
        val menu = rowMenu()
        // For the creator, the fourth row is Remove from playlist.
        assertEquals(listOf("Download", "Share", "Go to artist", "Remove from playlist", "Start artist radio"), menu.rows())
        menu.choose("Remove from playlist")
        Realm.getInstance(Songa.realmConfiguration).use { r ->
            assertEquals(listOf("t-503"), r.where(Playlist::class.java).equalTo("id", "p-mine").findFirst()!!.tracks.map { it.id }) }
        Realm.getInstance(Songa.realmConfiguration).use { r -> r.executeTransaction {
            // copyToRealmOrUpdate with the same id replaces the row: both tracks are back, but the
            // creator is now another user.
            it.copyToRealmOrUpdate(Playlist().apply { id = "p-mine"; name = "Road"; creator = "someone-else"; this.tracks = tracks }) } }
        // For someone who is not the creator, that fourth row becomes Add to playlist.
        assertEquals("Add to playlist", rowMenu().rows()[3])
    }
}
