/*
 * Checks the recently played list. Each test starts from a reset app with a signed-in user. Plays
 * are driven the way playback does it, with a sticky NowPlayingEvent followed by
 * ReportsUtil.sendCurrentLog. The first test then reads the Realm ProfileData record and the My
 * Music screen's texts. The second test checks that a report send which completes after the next
 * track's report was created leaves that newer report in place.
 */
package com.gartafen.music.common

import android.os.Looper
import com.gartafen.music.AppFixture
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.activity.Home
import com.gartafen.music.events.NowPlayingEvent
import com.gartafen.music.host.Host
import com.gartafen.music.model.ProfileData
import com.gartafen.music.reporting.util.ReportsUtil
import com.gartafen.music.singletons.Reporting
import com.gartafen.music.track.model.Track
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.realm.Realm
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RecentsTest {

    @Before
    fun setUp() {
        AppFixture.reset()
        AppFixture.signIn()
    }

    /** A track reached the player's ready state, then its play was reported, as the playback code does. */
    private fun play(id: String, title: String) {
        // postSticky keeps the event for subscribers that register after the post, so listeners
        // that start late still see the track.
        EventBus.getDefault().postSticky(NowPlayingEvent(Track().apply { this.id = id; this.title = title; artist = "Amani Wekesa"; premium = 0; stream = "https://media.service.example/$id.mpd" }))
        ReportsUtil.sendCurrentLog(true)
    }

    @Test
    fun playedTracksShowNewestFirstOnceEachInMyMusic() {
        val home = Robolectric.buildActivity(Home::class.java).setup().get()
        // Two seconds of main-looper time let Home's startup work run, and waitForBackground
        // drains background work, before any play is posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        Host.waitForBackground()
        play("t-101", "Morning Matatu")
        play("t-103", "Dance Tonight")
        // The repeated t-101 is what the two checks tell apart. The stored list keeps all three
        // plays in order (t-101, t-103, t-101), while the screen shows each title once, newest
        // first, so Morning Matatu comes before Dance Tonight.
        play("t-101", "Morning Matatu")
        Realm.getInstance(Songa.realmConfiguration).use { r ->
            assertEquals(listOf("t-101", "t-103", "t-101"), r.where(ProfileData::class.java).findFirst()!!.tracks.map { it.id })
        }

        // Selecting my_music on the bottom bar opens the screen whose texts are read after one
        // more second of looper time.
        home.findViewById<BottomNavigationView>(R.id.bottomBar).selectedItemId = R.id.my_music
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val texts = AppFixture.texts(home)
        // Filtering down to the two titles drops every other text, so the check covers only their
        // order and count. The full text list serves as the failure message.
        assertEquals(texts.toString(), listOf("Morning Matatu", "Dance Tonight"), texts.filter { it == "Morning Matatu" || it == "Dance Tonight" })
    }

    @Test
    fun aSendFinishingAfterTheNextTrackStartedKeepsThatTracksReport() {
        ReportsUtil.createReport(Track().apply { id = "t-101"; title = "Morning Matatu" })
        ReportsUtil.sendCurrentLog(true)          // the switch sends the old track's report...
        ReportsUtil.createReport(Track().apply { id = "t-103"; title = "Dance Tonight" })   // ...and the new one starts
        Host.waitForBackground()
        // Only t-101's play reaches the backend's TRACK_PLAYS records. Meanwhile the current
        // report must still be t-103's, so finishing the old send must neither clear nor replace
        // the report created after it.
        assertEquals(listOf("t-101"), AppFixture.backend.records(backend.BackendServer.TRACK_PLAYS).map { it.asJsonObject["songId"].asString })
        assertEquals("t-103", Reporting.getInstance().trackReport?.songId)
    }
}
