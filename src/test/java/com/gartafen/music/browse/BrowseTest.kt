/*
 * Robolectric tests that drive the browse screens and the app's deep links end to end. Each test
 * starts from a reset fixture with a signed-in user, then opens activities through `open`.
 * Activities the app asks for are taken from the shadow application's queue of started intents by
 * `next`, which launches them with the same intent. `link` chains Home, the splash screen and
 * `next` to follow a shared link. Network loss is simulated by clearing the active network on the
 * shadow ConnectivityManager.
 */
package com.gartafen.music.browse

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.view.View.FIND_VIEWS_WITH_TEXT
import android.widget.AdapterView
import androidx.fragment.app.FragmentActivity
import com.gartafen.music.AppFixture
import com.gartafen.music.Songa
import com.gartafen.music.activity.Home
import com.gartafen.music.activity.SplashPage
import com.gartafen.music.artist.activity.ArtistPage
import com.gartafen.music.artist.model.Artist
import com.gartafen.music.common.activity.More
import com.gartafen.music.favorite.model.Favorite
import com.gartafen.music.host.Host
import com.gartafen.music.promo.activity.Promo
import com.gartafen.music.viewmodel.SermonsViewModel
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import android.webkit.WebView
import com.google.firebase.firestore.FirebaseFirestore
import io.realm.Realm
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BrowseTest {

    /**
     * A getter, so each use reads the application of the test now running instead of one captured
     * when the class was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The fixture is reset before the sign-in, so every test begins with a signed-in user and
        // no state left by earlier tests.
        AppFixture.reset()
        AppFixture.signIn()
    }

    /**
     * Read through a getter, so every use asks the current Firestore instance for the collection.
     */
    private val competitions get() = FirebaseFirestore.getInstance().collection("competitions")

    @After
    fun endCompetition() {
        // Runs after every test. It overwrites c-1 with only an id and an ENDED status, so the
        // ACTIVE competition the banner test stores does not stay active for later tests.
        competitions.document("c-1").set(mapOf("id" to "c-1", "status" to "ENDED"))
    }

    private fun settle() = AppFixture.settle()

    private fun texts(v: View) = AppFixture.texts(v)

    private fun texts(a: Activity) = texts(a.window.decorView)

    /**
     * The given intent is retargeted at `cls` with `setClass`, which changes the caller's intent
     * too. `setup()` takes the activity through its start-up lifecycle inside `Host.launching`,
     * and `settle` then lets the work it queued run before the activity is returned.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent()): T =
        Host.launching { Robolectric.buildActivity(cls, intent.setClass(app, cls)).setup().get() }.also { settle() }

    /** The top activity the app asked for (a deep link also starts its parent stack below it), launched as Android would. */
    private fun next(): Activity {
        // With no seed, `generateSequence` keeps reading `nextStartedActivity` until it returns
        // null, so the whole queue is drained. Older starts then cannot leak into a later call.
        // `first()` picks the earliest in queue order and throws if nothing was started.
        val intent = generateSequence { shadowOf(app).nextStartedActivity }.toList().first()
        // The same intent is passed on, so the launched page receives the extras the app put on
        // it.
        return open(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    /** A shared link opened by a user who has been on Home (which creates the default collections). */
    private fun link(path: String): Activity {
        open(Home::class.java)
        // Drops the starts Home queued, so the following `next` sees only what the splash screen
        // asks for.
        shadowOf(app).clearNextStartedActivities()
        // The path is appended to the share host. For example, "artist/ar-kora" becomes a VIEW
        // intent for that artist's link.
        open(SplashPage::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://open.streaming-service.example/$path")))
        return next()
    }

    /**
     * With no active network info, the app sees no connection for the rest of the test.
     */
    private fun offline() = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)

    @Test
    fun exploreShowsTheDiscoverRowsAndShowsThemAgainOffline() {
        val shown = texts(open(Home::class.java))
        assertTrue(shown.containsAll(listOf("New Releases", "Hustle", "Top 10 Kenya", "Lake Shore Benga", "Pastor Juma Otieno")))
        offline()
        val again = texts(open(Home::class.java))
        // The offline check asks for only three of the five texts seen online, leaving out the
        // releases heading and the artist entry.
        assertTrue(again.containsAll(listOf("Hustle", "Top 10 Kenya", "Lake Shore Benga")))
    }

    @Test
    fun cachedSermonsStayWhenTheirRefreshFails() {
        open(Home::class.java)
        // Home has already loaded and stored the sermons. Pointing the backend at port 1 on
        // loopback makes the refresh request fail.
        System.setProperty("backend.url", "http://127.0.0.1:1")
        val sermons = SermonsViewModel().sermons
        Host.waitForBackground()
        // The value must still be the stored "Sermons" entry after the failed refresh. The `!!`
        // fails the test if the value was cleared to null.
        assertEquals("Sermons", sermons.value!!.name)
    }

    @Test
    fun allAlbumsListsTheFeedsAlbums() {
        val home = open(Home::class.java)
        home.findViewById<View>(com.gartafen.music.R.id.allAlbums).performClick()
        val more = next()
        assertEquals(More::class.java, more.javaClass)
        assertTrue(texts(more).containsAll(listOf("Lake Shore Benga", "Street Stories", "Songs Of Praise")))
    }

    @Test
    fun favouritingAnArtistRaisesItsFollowerCount() {
        // Opening the link first opens Home, which creates the Favorite record that the favourite
        // button updates.
        val page = link("artist/ar-kora")
        assertTrue(texts(page).containsAll(listOf("Kora Band", "0 Followers", "Lake Victoria", "Lake Shore Benga")))
        page.findViewById<View>(com.gartafen.music.R.id.addToFavorites).performClick()
        settle()
        // Checks the singular form: 0 followers plus one favourite gives "1 Follower", not "1
        // Followers".
        assertTrue(texts(page).contains("1 Follower"))
    }

    @Test
    fun unfollowingWithNoFollowRecordLeavesZeroFollowers() {
        val page = link("artist/ar-neema")
        // The artist is added only to the local Favorite row, with no follow sent to the backend.
        // The following tap is therefore an unfollow with no server-side follow behind it.
        Realm.getInstance(Songa.realmConfiguration).use { r -> r.executeTransaction {   // a favourite kept on this device only
            // `findFirst()!!` relies on the Favorite row created when Home was opened.
            // `copyToRealmOrUpdate` inserts the artist or replaces a stored one with the same id.
            it.where(Favorite::class.java).findFirst()!!.artists.add(it.copyToRealmOrUpdate(Artist().apply { id = "ar-neema"; name = "Neema Choir" }))
        } }
        page.findViewById<View>(com.gartafen.music.R.id.addToFavorites).performClick()
        settle()
        // The expected count stays at "0 Followers" after the unfollow. The screen's texts are
        // passed as the failure message.
        assertTrue(texts(page).toString(), texts(page).contains("0 Followers"))
    }

    @Test
    fun anUnknownArtistShowsTheErrorState() {
        val page = link("artist/nope")
        assertEquals(ArtistPage::class.java, page.javaClass)
        // An unknown id still opens ArtistPage, which shows the not-found string instead of artist
        // details.
        assertTrue(texts(page).toString(), texts(page).contains(app.getString(com.gartafen.music.R.string.not_found)))
    }

    @Test
    fun sharingAnArtistOffersItsLink() {
        val page = link("artist/ar-kora")
        page.findViewById<View>(com.gartafen.music.R.id.share).performClick()
        settle()
        // The share sheet is a fragment added under the tag "Share". `!!` fails the test if the
        // tap did not add it.
        val sheet = (page as FragmentActivity).supportFragmentManager.findFragmentByTag("Share")!!
        val options = sheet.requireView().findViewById<AdapterView<*>>(com.gartafen.music.R.id.list_view)
        // Position 1 needs the list to have laid out at least two children, because
        // `getChildAt(1)` is passed as the clicked view.
        options.performItemClick(options.getChildAt(1), 1, options.adapter.getItemId(1))
        settle()
        val chooser = shadowOf(app).nextStartedActivity!!
        // The started activity is a chooser, and the actual send intent travels inside it as
        // `EXTRA_INTENT`.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://open.streaming-service.example/artist/ar-kora"))
    }

    @Test
    fun thePromotionBannerOpensTheStoredCompetitionAndItsRules() {
        // Stores an ACTIVE competition with a name, a date range and a picture, which Home's
        // promotion banner reads.
        competitions.document("c-1").set(mapOf("id" to "c-1", "name" to "Sing And Win", "status" to "ACTIVE",
                "startDate" to "2026-12-01", "endDate" to "2026-12-31", "picture" to mapOf("title" to "c-1", "src" to "http://127.0.0.1/c-1.jpg")))
        // The property is read and its value dropped, so only what its getter does matters here,
        // before Home is opened.
        Songa.instance.competitionIfAny
        val banner = open(Home::class.java).findViewById<View>(com.gartafen.music.R.id.promotion)
        assertEquals(View.VISIBLE, banner.visibility)
        banner.performClick()
        val promo = next()
        assertEquals(Promo::class.java, promo.javaClass)
        assertTrue(texts(promo).toString(), texts(promo).containsAll(listOf("Sing And Win", "How to play", "Rules")))
        val menu = promo.findViewById<RecyclerView>(com.gartafen.music.R.id.recyclerView)
        // Item 1 of the Promo menu is the rules entry. It opens a dialog with a WebView rather
        // than a new activity.
        menu.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        settle()
        val web = (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<WebView>(com.gartafen.music.R.id.webview)!!
        // The terms address ends with the competition id, c-1.
        assertEquals("https://contest.tunes.example/static/terms/c-1", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun aGenreOnTheGenresTabOpensItsFeedThroughSubGenres() {
        val home = open(Home::class.java)
        home.findViewById<View>(com.gartafen.music.R.id.genres).performClick()
        settle()
        assertTrue(texts(home).containsAll(listOf("Afro Pop", "Gospel", "Benga")))
        // `single()` throws unless exactly one view on screen carries the text "Benga".
        var benga: View = ArrayList<View>().also { home.window.decorView.findViewsWithText(it, "Benga", FIND_VIEWS_WITH_TEXT) }.single()
        // The text view itself may not take clicks, so the loop climbs to its nearest clickable
        // ancestor, the card a user would tap.
        while (!benga.isClickable) benga = benga.parent as View
        benga.performClick()
        // Launching SubGenres queues a start of GenreFeed, which the second `next` picks up.
        assertEquals(com.gartafen.music.genre.activity.SubGenres::class.java, next().javaClass)
        val feed = next()
        assertEquals(com.gartafen.music.genre.activity.GenreFeed::class.java, feed.javaClass)
        assertTrue(texts(feed).containsAll(listOf("Benga", "Lake Victoria", "Nyatiti Groove", "Kora Band")))
    }
}
