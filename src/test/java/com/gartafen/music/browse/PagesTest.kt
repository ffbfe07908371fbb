/*
 * Robolectric tests for the pages reached from Explore, each starting from a fixture ready to
 * play. Tests open Home, then follow the app's own starts through `next` and tap cards by their
 * visible text through `tap`. `playing` runs the player so the current track can be read from the
 * sticky EventBus event. `favorite` reads the stored favourites, detached from Realm. `requests`
 * places a local HTTP pass-through in front of the fixture backend and records each request's path
 * and query; `pages` reads the page numbers from that record. `@After` stops the pass-through and
 * points the app back at the fixture backend.
 */
package com.gartafen.music.browse

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.view.View.FIND_VIEWS_WITH_TEXT
import androidx.fragment.app.FragmentActivity
import com.evernote.android.job.JobManager
import com.gartafen.music.AppFixture
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.activity.Home
import com.gartafen.music.album.activity.AlbumPage
import com.gartafen.music.artist.activity.BrowseArtists
import com.gartafen.music.billing.BillingSupport
import com.gartafen.music.common.activity.More
import com.gartafen.music.common.activity.MoreDiscoverContent
import com.gartafen.music.download.job.DownloadJob
import com.gartafen.music.download.model.PendingDownloads
import com.gartafen.music.events.CurrentEvent
import com.gartafen.music.favorite.model.Favorite
import com.gartafen.music.genre.activity.GenreFeed
import com.gartafen.music.genre.activity.GenreItem
import com.gartafen.music.host.Host
import com.gartafen.music.playlist.activity.Charts
import com.gartafen.music.playlist.activity.PlaylistPage
import com.gartafen.music.track.model.Track
import com.gartafen.music.utils.PrefUtils
import com.sun.net.httpserver.HttpServer
import io.realm.Realm
import org.greenrobot.eventbus.EventBus
import org.junit.After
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
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL

/** The pages Explore leads to: featured heroes, the "all" lists, album, playlist, chart, genre item and More. */
@RunWith(RobolectricTestRunner::class)
class PagesTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Null until `requests` starts the pass-through server, and stopped after every test that
     * started one.
     */
    private var proxy: HttpServer? = null

    @Before
    fun setUp() {
        AppFixture.readyToPlay()
    }

    @After
    fun backendBack() {
        proxy?.stop(0)
        // Runs after every test, whether or not a proxy was started, so `backend.url` always
        // points back at the fixture backend.
        System.setProperty("backend.url", AppFixture.backend.url())
    }

    private fun settle() = AppFixture.settle()

    private fun texts(a: Activity) = AppFixture.texts(a)

    /**
     * `setClass` changes the caller's intent too. The activity goes through its start-up lifecycle
     * inside `Host.launching`, and `settle` runs the work it queued.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent()): T =
        Host.launching { Robolectric.buildActivity(cls, intent.setClass(app, cls)).setup().get() }.also { settle() }

    /** The activity the app asked for last, launched as Android would. */
    private fun next(): Activity {
        // Drains the whole queue of started intents, so each call sees only starts made since the
        // previous one. `last()` picks the latest in queue order and throws if nothing was
        // started.
        val intent = generateSequence { shadowOf(app).nextStartedActivity }.toList().last()
        @Suppress("UNCHECKED_CAST")
        return open(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    /** Taps the card (the nearest clickable view) showing [text], as a user would. */
    private fun tap(a: Activity, text: String) {
        // `FIND_VIEWS_WITH_TEXT` matches views whose text contains the given text, ignoring case.
        // `first { it.isShown }` skips matches that are off screen or hidden, and throws if none
        // is visible.
        var v: View = ArrayList<View>().also { a.window.decorView.findViewsWithText(it, text, FIND_VIEWS_WITH_TEXT) }.first { it.isShown }
        // Climbs from the text view to its nearest clickable ancestor, the card a user would
        // actually tap.
        while (!v.isClickable) v = v.parent as View
        v.performClick()
        settle()
    }

    private fun tapId(a: Activity, id: Int) {
        a.findViewById<View>(id).performClick()
        settle()
    }

    /** The track the player holds now, after the services the app started have run as Android would. */
    private fun playing(): Track? {
        // Asks the fixture to play index 0, then settles so the player services post their sticky
        // `CurrentEvent`.
        AppFixture.play(0)
        settle()
        // Null when no `CurrentEvent` was posted or the current item is not a `Track`.
        return EventBus.getDefault().getStickyEvent(CurrentEvent::class.java)?.current as? Track
    }

    /**
     * `copyFromRealm` returns a detached copy, so the result stays readable after `use` closes the
     * Realm. `findFirst()!!` fails the test when no Favorite row exists.
     */
    private fun favorite() = Realm.getInstance(Songa.realmConfiguration).use { it.copyFromRealm(it.where(Favorite::class.java).findFirst()!!) }

    /**
     * If the snackbar view is missing, `?.text` is null and `toString()` gives the text "null", so
     * the assertion fails with a readable value.
     */
    private fun snackbar(a: Activity) = a.findViewById<android.widget.TextView>(com.google.android.material.R.id.snackbar_text)?.text.toString()

    /** Points the app at a pass-through to the backend replacement that keeps the path and query of every request. */
    private fun requests(): List<String> {
        // Synchronized, because the server's handler threads add to the list while the test thread
        // reads it.
        val seen = java.util.Collections.synchronizedList(mutableListOf<String>())
        val target = AppFixture.backend.url()
        // Port 0 lets the system choose a free port, which is read back when `backend.url` is set.
        proxy = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { ex ->
                seen.add(ex.requestURI.toString())
                val c = URL(target + ex.requestURI).openConnection() as HttpURLConnection
                c.requestMethod = ex.requestMethod
                // Headers with several values are joined with commas, and a null header name is
                // skipped.
                ex.requestHeaders.forEach { (k, v) -> if (k != null) c.setRequestProperty(k, v.joinToString(",")) }
                // Only POST and PUT bodies are copied. Enabling output on other methods could
                // change how the request is sent.
                if (ex.requestMethod == "POST" || ex.requestMethod == "PUT") { c.doOutput = true; ex.requestBody.copyTo(c.outputStream) }
                // Status 400 and above is read from the error stream. A missing stream gives an
                // empty body.
                val body = (if (c.responseCode < 400) c.inputStream else c.errorStream)?.readBytes() ?: ByteArray(0)
                ex.responseHeaders.add("Content-Type", c.contentType ?: "application/json")
                // A length of -1 tells the server there is no body, so an empty upstream reply is
                // sent without one.
                ex.sendResponseHeaders(c.responseCode, if (body.isEmpty()) -1 else body.size.toLong())
                ex.responseBody.use { it.write(body) }
            }
            start()
        }
        // Points the app at the pass-through. The returned list is live and keeps growing as the
        // app makes requests.
        System.setProperty("backend.url", "http://127.0.0.1:${proxy!!.address.port}")
        return seen
    }

    /** The toolbar logo Home draws, with the unread count on it. */
    private fun logo(home: Activity) = (home.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).logo as android.graphics.drawable.BitmapDrawable).bitmap

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun homesBadgeCountsUnreadNotificationsAndItsLogoOpensThem() {
        val home = open(Home::class.java)
        val none = logo(home)
        Host.push("type=album id=al-sunrise title=\"New album\" message=\"Sunrise Nairobi is out\"")
        settle()
        // The logo drawn with one unread notification must differ from the one drawn with none.
        assertFalse(none.sameAs(logo(home)))
        // Child 1 of the toolbar is the view the test treats as the logo.
        home.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).getChildAt(1).performClick()
        val list = next()
        assertEquals(com.gartafen.music.notifications.activity.NotificationsActivity::class.java, list.javaClass)
        assertTrue(texts(list).contains("Sunrise Nairobi is out"))
        // Reopening Home after the list has been viewed must give the same bitmap as with no
        // notifications.
        assertTrue(none.sameAs(logo(open(Home::class.java))))   // read now
    }

    @Test
    fun aFeaturedHeroPlaysItsTracksFromTheFirstAndNeedsTheNetwork() {
        val home = open(Home::class.java)
        home.findViewById<View>(R.id.featuredLayout).performClick()
        // Only the main looper is idled here, which is enough for the snackbar to appear.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("Now Playing Morning Matatu", snackbar(home))
        // The hero plays from its first track, t-101.
        assertEquals("t-101", playing()?.id)
        assertEquals("Featured Content", Songa.instance.source)

        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        home.findViewById<View>(R.id.featuredLayout).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.network_error), snackbar(home))
    }

    /**
     * Keeps the requests whose text contains `path` and returns their page numbers as strings. For
     * example, "/releases/tracks?page=2" gives "2". `!!` fails if a matching request has no page
     * parameter.
     */
    private fun pages(seen: List<String>, path: String) = seen.filter { it.contains(path) }.map { Regex("[?&]page=(\\d+)").find(it)!!.groupValues[1] }

    @Test
    fun seeAllListsAskPageAfterPageUntilAnEmptyPage() {
        // Started before Home opens, so Home's own requests also go through the pass-through.
        val seen = requests()
        val home = open(Home::class.java)
        tapId(home, R.id.allReleases)
        val releases = next()
        assertEquals(MoreDiscoverContent::class.java, releases.javaClass)
        val titles = listOf("Mtaa Wangu", "Hustle", "Sheng Flow", "Love Your Neighbour", "Faith In Hard Times")
        // `filter` keeps the order seen on screen, so the equality checks both that the titles are
        // present and their order.
        assertEquals(titles, texts(releases).filter { it in titles })   // the top of page 1 (all 16 tracks) on screen
        assertEquals(listOf("1"), pages(seen, "releases/tracks"))
        val list = releases.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        // Position 15 is the last of 16 items.
        list.scrollToPosition(15)   // the user scrolls to the end of the list
        settle()
        assertEquals(listOf("1", "2"), pages(seen, "releases/tracks"))   // page 2 is empty: no page 3
        // The empty page 2 adds nothing, so the list keeps the 16 items of page 1.
        assertEquals(16, list.adapter!!.itemCount)

        // Home is still alive under Robolectric, so its buttons can be tapped after other pages
        // were opened.
        tapId(home, R.id.allArtists)
        val artists = next()
        settle()
        assertEquals(BrowseArtists::class.java, artists.javaClass)
        assertTrue(texts(artists).containsAll(listOf("Amani Wekesa", "Kora Band", "Neema Choir", "Pastor Juma Otieno", "Zuri Mwangi")))
        // Matching "/artists?" counts only the list endpoint, not paths such as "/artists/<id>".
        assertEquals(listOf("1", "2"), pages(seen, "/artists?"))

        tapId(home, R.id.allCharts)
        val charts = next()
        assertTrue(texts(charts).containsAll(listOf("Charts", "Top 10 Kenya", "Gospel Top 5")))
    }

    @Test
    fun theAlbumPagePlaysShufflesAndKeepsTheFavourite() {
        tap(open(Home::class.java), "Lake Shore Benga")
        val album = next()
        assertEquals(AlbumPage::class.java, album.javaClass)
        assertTrue(texts(album).containsAll(listOf("3 tracks", "Lake Victoria", "Nyatiti Groove", "Homecoming")))
        tapId(album, R.id.play_button)
        assertEquals("Lake Victoria", playing()?.title)
        // The default `true` makes this pass only if `false` was actually stored.
        assertFalse(PrefUtils.getBoolean(PrefUtils.SHUFFLE, true))
        tapId(album, R.id.mix_button)
        assertTrue(PrefUtils.getBoolean(PrefUtils.SHUFFLE, false))
        assertEquals("Lake Shore Benga", Songa.instance.source)

        tapId(album, R.id.addToFavorites)
        // Runs the services the favourite tap started, which send the favourite to the backend
        // checked two lines below.
        AppFixture.runStartedServices()
        assertEquals(listOf("al-lake"), favorite().albums.map { it.id })
        val user = com.gartafen.music.utils.GsonUtils.getRagUser()!!.user.id
        assertTrue(AppFixture.backend.favorites(user).toString(), AppFixture.backend.favorites(user).toString().contains("al-lake"))
        tapId(album, R.id.addToFavorites)
        // A second tap on the same button removes the album from the stored favourites.
        assertTrue(favorite().albums.isEmpty())
    }

    @Test
    fun downloadingAnAlbumNeedsAnActiveSubscription() {
        tap(open(Home::class.java), "Lake Shore Benga")
        val album = next() as FragmentActivity
        tapId(album, R.id.download)
        // Without a subscription, the download tap shows a dialog fragment tagged "Dialog" and
        // schedules no job.
        assertTrue(album.supportFragmentManager.findFragmentByTag("Dialog") != null)
        assertTrue(JobManager.instance().getAllJobRequestsForTag(DownloadJob.TAG).isEmpty())

        BillingSupport.subscription("Gold Daily Pass", "ACTIVE", "PAID")
        tapId(album, R.id.download)
        // With an ACTIVE, PAID subscription, one tap schedules exactly one download job.
        assertEquals(1, JobManager.instance().getAllJobRequestsForTag(DownloadJob.TAG).size)
        val pending = Realm.getInstance(Songa.realmConfiguration).use { r -> r.where(PendingDownloads::class.java).findFirst()!!.tracks.map { it.title } }
        assertEquals(listOf("Lake Victoria", "Homecoming"), pending)   // a standard plan leaves out the premium track
        JobManager.instance().cancelAllForTag(DownloadJob.TAG)   // the job manager outlives the test
    }

    @Test
    fun thePlaylistPageCountsFollowersAndPlaysUnderItsName() {
        tap(open(Home::class.java), "Morning Commute")
        val page = next()
        assertEquals(PlaylistPage::class.java, page.javaClass)
        // The playlist starts at "0 Followers" before the favourite tap.
        assertTrue(texts(page).containsAll(listOf("Morning Commute", "0 Followers", "Morning Matatu", "Mombasa Breeze", "Easy songs for the ride to work.")))
        tapId(page, R.id.addToFavs)
        // One favourite tap raises the count to the singular "1 Follower".
        assertTrue(texts(page).contains("1 Follower"))
        assertEquals(listOf("pl-morning"), favorite().playlists.map { it.id })
        tapId(page, R.id.play)
        assertEquals("Morning Matatu", playing()?.title)
        assertEquals("Morning Commute", Songa.instance.source)
    }

    @Test
    fun theChartPageShowsItsTracksAndShufflesUnderItsName() {
        tap(open(Home::class.java), "Top 10 Kenya")
        val chart = next()
        assertEquals(Charts::class.java, chart.javaClass)
        assertTrue(texts(chart).containsAll(listOf("Chart", "Top 10 Kenya", "Lake Victoria", "Dance Tonight")))
        tapId(chart, R.id.shuffle)
        assertTrue(PrefUtils.getBoolean(PrefUtils.SHUFFLE, false))
        assertEquals("Top 10 Kenya", Songa.instance.source)
    }

    @Test
    fun playAfterShuffleOnAChartPlaysInOrder() {
        tap(open(Home::class.java), "Top 10 Kenya")
        val chart = next()
        tapId(chart, R.id.shuffle)
        tapId(chart, R.id.play)
        // Play after shuffle stores shuffle as off again. The default `true` makes the check
        // meaningful.
        assertFalse(PrefUtils.getBoolean(PrefUtils.SHUFFLE, true))
    }

    @Test
    fun theAlbumPageOpenedOfflineShowsTheAlbumsTitle() {
        val home = open(Home::class.java)
        // The network is cut after Home has loaded, so the album card is still on screen to tap.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        tap(home, "Lake Shore Benga")
        val album = next()
        assertEquals("Lake Shore Benga", album.findViewById<android.widget.TextView>(R.id.name).text.toString())
    }

    @Test
    fun aGenreFeedCardOpensItsItemWhoseAlbumsOpenInMore() {
        // GenreFeed is opened directly with the genre's name and id extras, not through the Genres
        // tab.
        val feed = open(GenreFeed::class.java, Intent().putExtra(GenreFeed.GENRE_NAME, "Benga").putExtra(GenreFeed.GENRE_ID, "g-benga"))
        tap(feed, "Nyatiti Groove")
        val item = next()
        assertEquals(GenreItem::class.java, item.javaClass)
        assertTrue(texts(item).toString(), texts(item).containsAll(listOf("Nyatiti Groove", "Kora Band", "Lake Shore Benga")))
        tapId(item, R.id.all_albums)
        val more = next()
        assertEquals(More::class.java, more.javaClass)
        assertTrue(texts(more).containsAll(listOf("Albums", "Lake Shore Benga")))
    }

    @Test
    fun recentlyPlayedSeeAllListsTheTracksInMoreWhereATapPlays() {
        val home = open(Home::class.java)
        // With nothing played yet, the recently played heading is absent from Home.
        assertFalse(texts(home).contains(app.getString(R.string.recently_played)))
        tapId(home, R.id.featuredLayout)
        playing()
        // The play log is sent so that the next Home shows the track under recently played.
        com.gartafen.music.reporting.util.ReportsUtil.sendCurrentLog(true)
        settle()
        val again = open(Home::class.java)
        tapId(again, R.id.allRecents)
        val more = next()
        assertEquals(More::class.java, more.javaClass)
        assertTrue(texts(more).containsAll(listOf("Tracks", "Morning Matatu")))
        tap(more, "Morning Matatu")
        // A tap in More plays under the source name "More Tracks".
        assertEquals("More Tracks", Songa.instance.source)
    }
}
