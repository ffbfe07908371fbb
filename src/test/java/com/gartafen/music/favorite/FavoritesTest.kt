/*
 * Checks favourites end to end. Tapping the heart stores the item in the Realm Favorite record and
 * subscribes to a FirebaseMessaging topic made from the name. Once the started services run, the
 * change is posted to the test backend. The Favorites screen then lists the item, and a profile
 * pull refills a store that was emptied. The second test checks the topics for an album and a
 * playlist opened by id. The third seeds one Favorite with each kind and reads all five pager
 * tabs. Background services run only when AppFixture.runStartedServices is called, so each step
 * that posts or pulls is followed by that call.
 */
package com.gartafen.music.favorite

import android.content.Intent
import android.os.Looper
import com.gartafen.music.AppFixture
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.artist.activity.ArtistPage
import com.gartafen.music.artist.model.Artist
import com.gartafen.music.common.util.HomeUtil
import com.gartafen.music.favorite.activity.Favorites
import com.gartafen.music.favorite.model.Favorite
import com.gartafen.music.utils.GsonUtils
import com.gartafen.music.album.activity.AlbumPage
import com.gartafen.music.album.model.Album
import com.gartafen.music.playlist.activity.PlaylistPage
import com.google.firebase.messaging.FirebaseMessaging
import com.gartafen.music.playlist.model.Playlist
import com.gartafen.music.radio.model.Station
import com.gartafen.music.track.model.Track
import io.realm.RealmList
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.parceler.Parcels
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FavoritesTest {

    @Before
    fun setUp() {
        AppFixture.reset()
    }

    /**
     * Reads the artists of the first Favorite row; the !! makes the test fail if there is none.
     */
    private fun favoriteArtistIds() = Realm.getInstance(Songa.realmConfiguration).use { r ->
        r.where(Favorite::class.java).findFirst()!!.artists.map { it.id }
    }

    @Test
    fun heartedArtistIsPostedListedAndPulledBack() {
        val user = AppFixture.signIn().user.id
        // Queues the start-up background work for the signed-in user, which runStartedServices
        // then runs.
        HomeUtil.initBackgroundStuff(GsonUtils.ragUser)
        AppFixture.runStartedServices()
        val artist = Artist().apply { id = "ar-kora"; name = "Kora Band" }
        val page = Robolectric.buildActivity(ArtistPage::class.java,
            Intent().putExtra("artist", Parcels.wrap(artist))).setup().get()
        page.findViewById<android.view.View>(R.id.addToFavorites).performClick()
        assertEquals(listOf("ar-kora"), favoriteArtistIds())
        // The space in the artist's name becomes an underscore in the topic, so Kora Band gives
        // Kora_Band.
        assertTrue(FirebaseMessaging.TOPICS.toString(), "Kora_Band" in FirebaseMessaging.TOPICS)
        // The local store and the topic changed at the tap, but the backend sees the artist only
        // after the started services run.
        AppFixture.runStartedServices()
        assertEquals(listOf("ar-kora"), AppFixture.backend.favorites(user)["artist_ids"].asJsonArray.map { it.asString })

        val favorites = Robolectric.buildActivity(Favorites::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // Page 1 of the pager is the Artists tab, as the titles checked in the last test show.
        favorites.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewpager).currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AppFixture.texts(favorites).contains("Kora Band"))

        // The profile pull at Home fills a fresh store back.
        Realm.getInstance(Songa.realmConfiguration).use { r -> r.executeTransaction { it.delete(Favorite::class.java) } }
        // Running the start-up work again pulls the profile, and once its services run the deleted
        // artist is back in the store.
        HomeUtil.initBackgroundStuff(GsonUtils.ragUser)
        AppFixture.runStartedServices()
        assertEquals(listOf("ar-kora"), favoriteArtistIds())

        // A second tap removes it, and the removal is posted too.
        page.findViewById<android.view.View>(R.id.addToFavorites).performClick()
        // The removal reaches the backend only when the services run, after which artist_ids is
        // empty.
        AppFixture.runStartedServices()
        assertEquals(emptyList<String>(), favoriteArtistIds())
        assertEquals(0, AppFixture.backend.favorites(user)["artist_ids"].asJsonArray.size())
        assertEquals(setOf("global"), FirebaseMessaging.TOPICS)   // the artist's topic is left as well
    }

    @Test
    fun favouritingAnAlbumAndAPlaylistSubscribesToTheAlbumArtistsAndThePlaylistsTopics() {
        // Here the result of signIn goes straight to initBackgroundStuff.
        HomeUtil.initBackgroundStuff(AppFixture.signIn())
        AppFixture.runStartedServices()
        // As a link, a push or the inbox opens it: by id only; the artist comes with the loaded album
        val album = Robolectric.buildActivity(AlbumPage::class.java,
            Intent().putExtra("album", Parcels.wrap(Album().apply { id = "al-sunrise" }))).setup().get()
        // settle comes before the tap, so the album load has finished when the heart is pressed.
        AppFixture.settle()
        album.findViewById<android.view.View>(R.id.addToFavorites).performClick()
        val playlist = Robolectric.buildActivity(PlaylistPage::class.java, Intent().putExtra(PlaylistPage.PLAYLIST_ID, "pl-morning")).setup().get()
        AppFixture.settle()
        playlist.findViewById<android.view.View>(R.id.addToFavs).performClick()
        AppFixture.settle()
        // The album contributes its artist's topic and the playlist its own, again with
        // underscores in place of spaces, and global is expected alongside them.
        assertEquals(setOf("global", "Amani_Wekesa", "Morning_Commute"), FirebaseMessaging.TOPICS)
    }

    @Test
    fun eachOfTheFiveTabsListsItsKindAndTellsWhenEmpty() {
        val user = AppFixture.signIn().user.id
        Realm.getInstance(Songa.realmConfiguration).use { r ->
            r.executeTransaction {
                it.copyToRealmOrUpdate(Favorite().apply {
                    // The row belongs to the signed-in user. playlists is left empty so that tab
                    // shows its empty message instead of an item.
                    setUserId(user)
                    tracks = RealmList(Track().apply { id = "t-101"; title = "Morning Matatu"; artist = "Amani Wekesa"; premium = 0 })
                    artists = RealmList(Artist().apply { id = "ar-kora"; name = "Kora Band" })
                    albums = RealmList(Album().apply { id = "al-coast"; title = "Coast Lines" })
                    playlists = RealmList()
                    stations = RealmList(Station().apply { id = "st-praise"; title = "Praise 99.5" })
                })
            }
        }
        val favorites = Robolectric.buildActivity(Favorites::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val pager = favorites.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewpager)
        val expected = listOf("Morning Matatu", "Kora Band", "Coast Lines", "Playlists you like will appear here", "Praise 99.5")
        // Each tab is selected and the looper idled before its fragment's texts are read, keeping
        // only texts from the expected list.
        val shown = (0 until 5).map { page ->
            pager.currentItem = page
            shadowOf(Looper.getMainLooper()).idle()
            // getItem is treated as the fragment already on that page, so requireView needs that
            // fragment's view to exist.
            AppFixture.texts((pager.adapter as androidx.fragment.app.FragmentPagerAdapter).getItem(page).requireView()).filter { it in expected }
        }
        // Each tab shows exactly its own expected text once and none of the others; for Playlists
        // that is only the empty message.
        assertEquals(expected.map { listOf(it) }, shown)
        // The tab titles are checked in pager order, which fixes the index of each kind used
        // above.
        assertEquals(listOf("Tracks", "Artists", "Albums", "Playlists", "Stations"), (0 until 5).map { pager.adapter!!.getPageTitle(it).toString() })
    }
}
