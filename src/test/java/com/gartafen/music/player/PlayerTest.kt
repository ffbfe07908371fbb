/*
 * Drives the full player screens on top of a running album queue: each test gets readyToPlay and a
 * set-up Home, opens more activities through open, and starts the al-street album with startAlbum
 * before touching any controls. open records every ActivityController, and tearDown pauses, stops
 * and destroys them newest first. Results are read back from the sticky CurrentEvent and
 * MetadataUpdate, the preferences, Realm, the backend's records and Firestore.
 */
package com.gartafen.music.player

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.support.v4.media.session.PlaybackStateCompat
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.gartafen.music.AppFixture
import com.gartafen.music.Constants
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.activity.Home
import com.gartafen.music.billing.model.Subscription
import com.gartafen.music.billing.util.EntitlementUtil
import com.gartafen.music.events.CurrentEvent
import com.gartafen.music.favorite.model.Favorite
import com.gartafen.music.host.Host
import com.gartafen.music.network.RestClient
import com.gartafen.music.network.RestInterface
import com.gartafen.music.playback.PlaybackUtil
import com.gartafen.music.player.activity.BasePlayer
import com.gartafen.music.track.activity.QueueActivity
import com.gartafen.music.track.model.Track
import com.gartafen.music.utils.GsonUtils
import com.gartafen.music.utils.PrefUtils
import com.gartafen.music.events.MetadataUpdate
import com.gartafen.music.video.activity.VideoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.SimpleExoPlayerView
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.Gson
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The full player's controls, the media notification, the queue screen, the competition entry and the live video. */
@RunWith(RobolectricTestRunner::class)
class PlayerTest {

    /**
     * Every activity opened through open is kept here, Home first, so that tearDown can close them
     * all.
     */
    private val controllers = mutableListOf<ActivityController<out Activity>>()
    private val api get() = RestClient.client.create(RestInterface::class.java)

    @Before
    fun setUp() {
        AppFixture.readyToPlay()
        open(Home::class.java)
    }

    @After
    fun tearDown() = controllers.reversed().forEach { it.pause().stop().destroy() }

    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(cls, intent).setup().also { controllers += it }.get()

    /** Lets the clock run, handing the services the app starts to them as Android would. */
    private fun play(seconds: Long) = AppFixture.play(seconds)

    /**
     * Throws if no CurrentEvent has been posted or the current item is not a Track, because both
     * null and other types fail the as Track cast.
     */
    private fun current() = (EventBus.getDefault().getStickyEvent(CurrentEvent::class.java)?.current as Track).title
    private fun state() = EventBus.getDefault().getStickyEvent(MetadataUpdate::class.java)!!.playbackState
    private fun startAlbum() { PlaybackUtil.initiatePlayback(api.getAlbumTracks("al-street").blockingFirst().tracks!!, 0, "Album"); play(1) }
    /**
     * Opens BasePlayer for a track, then lets a second pass so the player shows the current track.
     */
    private fun player() = open(BasePlayer::class.java, Intent().putExtra(Constants.TYPE, Constants.TRACK)).also { play(1) }
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * The play(0) after the click hands on the session's reaction before the next read.
     */
    private fun Activity.tap(id: Int) { findViewById<View>(id).performClick(); play(0) }
    private fun subscribe() = EntitlementUtil.saveSubscription(Gson().fromJson("""{"state":"ACTIVE","productPlanType":"STANDARD","planName":"Standard"}""", Subscription::class.java))

    @Test
    fun playerButtonsReachTheSessionAndItsTogglesAreKept() {
        startAlbum()
        val player = player()
        assertEquals("Mtaa Wangu", player.text(R.id.track_name))
        player.tap(R.id.play_pause)
        // While paused, the shown elapsed time must not move over three seconds.
        val held = player.text(R.id.start_time)
        play(3)
        assertEquals(held, player.text(R.id.start_time))
        player.tap(R.id.play_pause)
        // setProgress alone never calls onStopTrackingTouch, so the test fires that callback
        // itself. The shown time is then compared as text against "00:10", which works because
        // mm:ss strings of equal width sort like the times.
        player.findViewById<SeekBar>(R.id.progressView).let { it.progress = 10000; shadowOf(it).onSeekBarChangeListener.onStopTrackingTouch(it) }
        play(1)
        assertTrue(player.text(R.id.start_time), player.text(R.id.start_time) >= "00:10")
        player.tap(R.id.next)
        play(1)
        assertEquals("Sheng Flow", current())
        player.tap(R.id.prev)
        play(1)
        assertEquals("Mtaa Wangu", current())
        // shuffle and repeat exclude each other
        player.tap(R.id.shuffle)
        player.tap(R.id.repeat)
        assertTrue(PrefUtils.getBoolean(PrefUtils.REPEAT, false))
        assertFalse(PrefUtils.getBoolean(PrefUtils.SHUFFLE, false))
        player.tap(R.id.favorite)
        // The tap adds the current track, t-501, to the stored Favorite.
        Realm.getInstance(Songa.realmConfiguration).use { r -> assertEquals("t-501", r.where(Favorite::class.java).findFirst()!!.tracks!!.single()!!.id) }
    }

    @Test
    fun favoriteButtonWithNoStoredFavoriteDoesNotCrash() {
        // Deletes every Favorite first. The tap must then neither crash nor create a Favorite.
        Realm.getInstance(Songa.realmConfiguration).use { r -> r.executeTransaction { it.delete(Favorite::class.java) } }
        startAlbum()
        val player = player()
        player.tap(R.id.favorite)
        assertEquals("Mtaa Wangu", player.text(R.id.track_name))
        Realm.getInstance(Songa.realmConfiguration).use { r -> assertTrue(r.where(Favorite::class.java).findAll().isEmpty()) }
    }

    @Test
    fun repeatPlaysTheSameTrackAgainOnCompletion() {
        subscribe()
        PrefUtils.putBoolean(PrefUtils.REPEAT, true)
        startAlbum()
        // 200 seconds of idling runs the first track to its end; with repeat on it must be current
        // again and its play reported under "activity".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(200))
        play(4)
        assertEquals("Mtaa Wangu", current())
        assertTrue(AppFixture.backend.records("activity").isNotEmpty())
    }

    @Test
    fun notificationPausesPlaysAndSkipsBothWays() {
        startAlbum()
        fun press(id: Int) {
            val nm = Songa.instance.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Inflates the latest notification's RemoteViews and clicks the button inside it, the
            // way a press on the notification would.
            shadowOf(nm).allNotifications.last().contentView.apply(Songa.instance, null).findViewById<View>(id).performClick()
            play(1)
        }
        press(R.id.action_play)
        // The first press pauses; the second resumes before the skips.
        assertFalse(state() == PlaybackStateCompat.STATE_PLAYING)
        press(R.id.action_play)
        press(R.id.action_next)
        assertEquals("Sheng Flow", current())
        press(R.id.action_previous)
        assertEquals("Mtaa Wangu", current())
    }

    @Test
    fun queueMarksTheCurrentRowAndATapPlaysFromThere() {
        startAlbum()
        val queue = open(QueueActivity::class.java)
        play(1)
        val list = queue.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        assertEquals("Mtaa Wangu", list.getChildAt(0).findViewById<TextView>(R.id.title).text)
        // Only checks that row 0 holds an upNext view; it does not check whether that view is
        // visible.
        assertTrue(list.getChildAt(0).findViewById<View>(R.id.upNext) != null)
        // Tapping row 1 plays from there, and the mini player must stay visible.
        list.getChildAt(1).findViewById<View>(R.id.item).performClick()
        play(2)
        assertEquals("Sheng Flow", current())
        assertEquals(View.VISIBLE, queue.findViewById<View>(R.id.mini_player).visibility)
    }

    @Test
    fun theQueueScreenOpenedInANewProcessListsTheStoredQueue() {
        startAlbum()
        // A new process keeps the stored queue but not the event bus's sticky events.
        EventBus.getDefault().removeAllStickyEvents()
        val list = open(QueueActivity::class.java).also { play(1) }.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        assertEquals("Mtaa Wangu", list.getChildAt(0).findViewById<TextView>(R.id.title).text)
    }

    private fun competition(status: String) {
        // Writes the competition document with the given status. The test then lets the write
        // land, asks Songa to load the competition and waits for background work.
        FirebaseFirestore.getInstance().collection("competitions").document("c-1").set(mapOf("id" to "c-1", "name" to "Songa na Mili", "status" to status))
        play(0)
        Songa.instance.getCompetitionIfAny()
        Host.waitForBackground()
    }

    private fun dialogText() = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()

    @Test
    fun competitionEntryNeedsAStationAndASubscriptionThenReachesFirestore() {
        competition("ACTIVE")
        startAlbum()
        var player = player()
        player.tap(R.id.submitTrack)
        // The station picker is a DialogFragment among the player's child fragments; single()
        // fails if more than one is found.
        val select = (player as FragmentActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<DialogFragment>().single()
        select.requireView().findViewById<View>(R.id.submit).performClick()
        play(0)
        // The picker's default stores "City FM". Without a subscription, the entry is refused with
        // the subscribe dialog.
        assertEquals("City FM", PrefUtils.getString(PrefUtils.STATION, null))
        assertEquals(Songa.instance.getString(R.string.subscribe_to_participate), dialogText())
        subscribe()
        player.tap(R.id.submitTrack)
        play(1)
        // play(0) lets the Firestore get task complete before its result is read; exactly one
        // entry must exist.
        val entry = FirebaseFirestore.getInstance().collection("test-entries").get().also { play(0) }.result!!.single().data
        assertEquals(listOf("t-501", "City FM", "c-1", GsonUtils.getRagUser()!!.user.id),
            listOf(entry["trackId"], entry["station"], entry["competitionId"], entry["userId"]))
        assertTrue(dialogText().startsWith("Your entry has been submitted"))
        // With the competition BLOCKED, a newly opened player must report that a winner has
        // already been found.
        competition("BLOCKED")
        player = player()
        player.tap(R.id.submitTrack)
        assertTrue(dialogText().startsWith("Sorry, we have already found a winner"))
    }

    @Test
    fun videoPlayerStopsTheMusicAndPlaysTheLiveStreamFromThisMachine() {
        startAlbum()
        val video = open(VideoPlayer::class.java)
        play(2)
        // The video player must reach READY, and stopping the music must send exactly one report,
        // for t-501.
        assertEquals(Player.STATE_READY, video.findViewById<SimpleExoPlayerView>(R.id.player).player.playbackState)
        // the music service's stop sends the track's report
        assertEquals("t-501", AppFixture.backend.records("activity").single().get("songId").asString)
    }
}
