/*
 * Checks the FM tab of Home: the country's station list, the affiliates list, playing a station
 * from the list, opening the full radio player from the mini player, and the network error when
 * offline. Every activity built is recorded in controllers and taken through pause, stop and
 * destroy after each test, because the app's EventBus is static and would otherwise keep them
 * registered. Home is built inside Host.launching, and the test waits for background work before
 * reading views.
 */
package com.gartafen.music.radio

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.gartafen.music.AppFixture
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.activity.Home
import com.gartafen.music.host.Host
import com.gartafen.music.player.activity.BasePlayer
import com.gartafen.music.player.fragment.RadioPlayerFragment
import com.gartafen.music.viewholders.StationsViewHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class FMRadioTest {

    /**
     * Each activity controller built in a test, kept so tearDown can destroy it.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        AppFixture.readyToPlay()
    }

    /** The app's EventBus is static: the activities must leave it before the next test. */
    @After
    fun tearDown() {
        // Destroyed in reverse order of creation, so the player goes before the Home that started
        // it.
        controllers.reversed().forEach { it.pause().stop().destroy() }
    }

    /** Home as SubscriptionDetails starts it for the radio: it opens on the FM tab. */
    private fun home(): Home = Host.launching {
        Robolectric.buildActivity(Home::class.java, Intent(Songa.instance, Home::class.java).putExtra("show_radio", true)).setup()
    }.also { controllers += it; Host.waitForBackground() }.get()

    private fun names(list: RecyclerView): List<String> {
        // The list is measured and laid out by hand so it creates row views; childCount counts
        // only laid-out rows, so the 4000 px height must fit every station.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { (list.getChildViewHolder(list.getChildAt(it)) as StationsViewHolder).name.text.toString() }
    }

    @Test
    fun fmTabListsTheCountrysStationsAffiliatesFirstAndTappingOnePlaysIt() {
        val home = home()
        val stations = home.findViewById<RecyclerView>(R.id.stations)
        // The affiliates come first in the full list, and the partner list holds only them.
        assertEquals(listOf("Capital Beats FM", "Coast Radio", "Metro Sound", "Praise 99.5"), names(stations))
        assertEquals(listOf("Capital Beats FM", "Coast Radio"), names(home.findViewById(R.id.partnerStationRecyclerView)))
        (stations.findViewHolderForAdapterPosition(3) as StationsViewHolder).layout.performClick()
        AppFixture.play(2)
        // The station plays in the mini player; tapping it opens the full (radio) player.
        generateSequence { shadowOf(home).nextStartedActivity }.toList()
        home.player!!.view!!.findViewById<android.view.View>(R.id.mini_player).performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(BasePlayer::class.java.name, intent.component!!.className)
        val player = Robolectric.buildActivity(BasePlayer::class.java, intent).setup().also { controllers += it }
        Host.waitForBackground()
        // For a station the player's frame holds a RadioPlayerFragment, showing the station's
        // name.
        assertTrue(player.get().supportFragmentManager.findFragmentById(R.id.frame) is RadioPlayerFragment)
        assertTrue(AppFixture.texts(player.get()).toString(), AppFixture.texts(player.get()).contains("Praise 99.5"))
    }

    @Test
    fun offlineTheFmTabShowsTheNetworkError() {
        Host.step("offline", "")
        val home = home()
        // Runs the tasks Home posted so the error text is on screen before it is read.
        ShadowLooper.idleMainLooper()
        assertTrue(AppFixture.texts(home).toString(), AppFixture.texts(home).contains(Songa.instance.getString(R.string.network_error)))
    }
}
