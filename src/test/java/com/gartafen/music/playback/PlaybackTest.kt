/*
 * Checks playback against the app's entitlement rules: the fifteen-second preview for unsubscribed
 * users, full album play with a subscription, pause and stop, dismissing the notification, the
 * gates that refuse playback, artist radio and live stations. setUp runs readyToPlay and sets up
 * Home before any playback starts, and tracks are fetched from the backend through RestInterface.
 * Results are read from the sticky CurrentEvent and from the play reports the backend records, so
 * assertions follow a play call that has let the clock run.
 */
package com.gartafen.music.playback

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import backend.BackendServer
import com.gartafen.music.AppFixture
import com.gartafen.music.Songa
import com.gartafen.music.activity.Home
import com.gartafen.music.billing.dialog.UpgradeDialog
import com.gartafen.music.billing.model.Subscription
import com.gartafen.music.billing.util.EntitlementUtil
import com.gartafen.music.common.event.LocationEvent
import com.gartafen.music.events.CurrentEvent
import com.gartafen.music.events.UnavailableItemEvent
import com.gartafen.music.host.Host
import com.gartafen.music.network.RestClient
import com.gartafen.music.network.RestInterface
import com.gartafen.music.radio.model.Station
import com.gartafen.music.track.model.Track
import com.gartafen.music.utils.PrefUtils
import com.google.gson.Gson
import io.realm.RealmList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlaybackTest {

    private lateinit var controller: ActivityController<Home>
    private val home get() = controller.get()
    /**
     * A getter, so it creates a fresh Retrofit interface on each access; callers block for the
     * first item.
     */
    private val api get() = RestClient.client.create(RestInterface::class.java)

    @Before
    fun setUp() {
        AppFixture.readyToPlay()
        controller = Robolectric.buildActivity(Home::class.java).setup()
        play(0)
    }

    /** The app's EventBus is static: the activity (and its players) must leave it before the next test. */
    @After
    fun tearDown() {
        controller.pause().stop().destroy()
    }

    /** Lets the clock run, handing the services the app starts (the preview's stop) to them as Android would. */
    private fun play(seconds: Long) = AppFixture.play(seconds)

    /**
     * Null until a CurrentEvent has been posted; the offline case relies on this.
     */
    private fun current() = EventBus.getDefault().getStickyEvent(CurrentEvent::class.java)?.current
    private fun trackPlays() = AppFixture.backend.records(BackendServer.TRACK_PLAYS)

    @Test
    fun unsubscribedTrackStopsAtFifteenSecondsWithTheUpgradePromptAndIsReported() {
        PlaybackUtil.initiatePlayback(RealmList(api.getSong("t-501").blockingFirst()), 0, "Test")
        play(10)
        // At ten seconds the preview is still playing and no dialog is shown.
        assertEquals("t-501", (current() as Track).id)
        assertTrue(home.player!!.view!!.findViewById<android.widget.TextView>(com.gartafen.music.R.id.title).text.contains("Mtaa Wangu"))
        assertNull(home.supportFragmentManager.findFragmentByTag("Dialog"))
        play(6)
        assertTrue(home.supportFragmentManager.findFragmentByTag("Dialog") is UpgradeDialog)
        val report = trackPlays().single { it.get("songId").asString == "t-501" }
        // Reports are in milliseconds: after 16 s of clock the length must fall in 15000..16500,
        // the fifteen-second cap plus some clock slack.
        assertTrue(report.toString(), report.get("playLength").asInt in 15000..16500)
    }

    @Test
    fun activeSubscriptionPlaysTheAlbumPastFifteenSecondsIntoItsNextTrack() {
        // An ACTIVE standard subscription removes the preview cap for the rest of this test.
        EntitlementUtil.saveSubscription(Gson().fromJson("""{"state":"ACTIVE","productPlanType":"STANDARD","planName":"Standard"}""", Subscription::class.java))
        val album = api.getAlbumTracks("al-sunrise").blockingFirst().tracks!!
        PlaybackUtil.initiatePlayback(album, 0, "Album")
        play(20)
        assertEquals("t-101", (current() as Track).id)
        assertNull(home.supportFragmentManager.findFragmentByTag("Dialog"))
        // After 20 s of play, idling 195 s more runs t-101 to its end; its report must be at least
        // 214000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(195))
        play(3)
        // t-102 is premium: the standard plan's queue skips it.
        assertEquals("t-103", (current() as Track).id)
        assertTrue(trackPlays().first().get("playLength").asInt >= 214000)
    }

    @Test
    fun stopAfterPauseStopsPlaybackAndReportsTheTrack() {
        PlaybackUtil.initiatePlayback(RealmList(api.getSong("t-501").blockingFirst()), 0, "Test")
        play(5)
        // Pause and then stop, each followed by a second of clock, must end in STATE_STOPPED with
        // exactly one report sent.
        val controller = MediaControllerCompat.getMediaController(home)
        controller.transportControls.pause()
        play(1)
        controller.transportControls.stop()
        play(1)
        assertEquals(PlaybackStateCompat.STATE_STOPPED, controller.playbackState.state)
        assertEquals("t-501", trackPlays().single().get("songId").asString)
    }

    @Test
    fun dismissingThePausedNotificationReportsTheTrack() {
        PlaybackUtil.initiatePlayback(RealmList(api.getSong("t-501").blockingFirst()), 0, "Test")
        play(5)
        MediaControllerCompat.getMediaController(home).transportControls.pause()
        play(1)
        val notifications = home.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Only the paused track's notification exists; sending its deleteIntent is what swiping it
        // away does, and it must produce the report.
        shadowOf(notifications).allNotifications.single().deleteIntent.send()
        play(1)
        assertEquals("t-501", trackPlays().single().get("songId").asString)
    }

    @Test
    fun gatesHoldPlaybackBack() {
        val seen = mutableListOf<Any>()
        val listener = object {
            @Subscribe fun on(e: LocationEvent) { seen += e }
            @Subscribe fun on(e: UnavailableItemEvent) { seen += e }
        }
        // Records the gate events. The listener is unregistered before the offline case so that
        // later events do not land in seen.
        EventBus.getDefault().register(listener)
        val premium = api.getSong("t-502").blockingFirst()
        PlaybackUtil.initiatePlayback(RealmList(premium), 0, "Test")
        // Premium t-502 without a subscription is refused with exactly one UnavailableItemEvent.
        assertTrue(seen.single() is UnavailableItemEvent)
        PrefUtils.putBoolean("location_available", false)
        // With location marked unavailable, the request is held back as a LocationEvent that
        // carries its playback parameters.
        PlaybackUtil.initiatePlayback(RealmList(premium), 0, null)
        assertEquals("", (seen.last() as LocationEvent).playbackParams.third)
        EventBus.getDefault().unregister(listener)
        PrefUtils.putBoolean("location_available", true)
        val streamed = api.getSong("t-501").blockingFirst()
        // Offline, a streamed track shows the no-internet toast and nothing becomes current.
        Host.step("offline", "")
        PlaybackUtil.initiatePlayback(RealmList(streamed), 0, "Test")
        play(1)
        assertEquals(Songa.instance.getString(com.gartafen.music.R.string.no_internet), ShadowToast.getTextOfLatestToast())
        assertNull(current())
    }

    @Test
    fun startArtistRadioFromTheTrackMenuPlaysTheArtistsTracks() {
        val track = api.getSong("t-201").blockingFirst()
        home.showBottomMenuDialog(track)
        play(0)
        val menu = home.supportFragmentManager.findFragmentByTag("Bottom Sheet")!!
        // The fifth row: Start artist radio.
        menu.view!!.findViewById<android.widget.ListView>(com.gartafen.music.R.id.list).let { it.performItemClick(null, 4, 4) }
        // The radio is started as a service, so the fixture runs the started services before the
        // clock moves.
        AppFixture.runStartedServices()
        play(3)
        assertEquals("ar-kora", (current() as Track).artistId)
    }

    @Test
    fun stationPlaysLiveWithoutPreviewAndIsReported() {
        val station = api.getStations().blockingFirst().first { it.id == "st-praise" }
        PlaybackUtil.initiatePlayback(station)
        // A station plays past seventeen seconds with no upgrade dialog. Switching to another
        // station reports the first one at 16000 ms or more.
        play(17)
        assertEquals("st-praise", (current() as Station).id)
        assertNull(home.supportFragmentManager.findFragmentByTag("Dialog"))
        PlaybackUtil.initiatePlayback(api.getStations().blockingFirst().first { it.id == "st-capital" })
        play(2)
        val report = AppFixture.backend.records(BackendServer.RADIO_PLAYS).single { it.get("stationId").asString == "st-praise" }
        assertTrue(report.get("playLength").asInt >= 16000)
    }
}
