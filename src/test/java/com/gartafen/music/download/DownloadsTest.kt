/*
 * Checks downloading against the test backend. Without an active paid subscription, downloadTracks
 * shows the upgrade dialog and schedules no DownloadJob. With one, DownloadJob and KeyJob together
 * store the file and an offline key, the Downloads screen lists the track, offline playback is
 * allowed only for the downloaded track, and removal deletes the file. The subscription state has
 * to pass through SubscriptionsJob and then EntitlementJob before EntitlementUtil reports it
 * active.
 */
package com.gartafen.music.download

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import com.gartafen.music.R
import com.gartafen.music.events.CurrentEvent
import com.gartafen.music.playback.PlaybackUtil
import com.gartafen.music.utils.PrefUtils
import org.greenrobot.eventbus.EventBus
import org.robolectric.shadows.ShadowToast
import com.gartafen.music.AppFixture
import com.gartafen.music.Songa
import com.gartafen.music.billing.util.EntitlementUtil
import com.gartafen.music.download.activity.DownloadsActivity
import com.gartafen.music.download.job.DownloadJob
import com.gartafen.music.download.job.KeyJob
import com.gartafen.music.download.model.DrmKey
import com.gartafen.music.download.util.DownloadUtil
import com.gartafen.music.job.EntitlementJob
import com.gartafen.music.job.SubscriptionsJob
import com.gartafen.music.track.model.Track
import io.realm.Realm
import io.realm.RealmList
import backend.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DownloadsTest {

    private lateinit var user: String
    /**
     * Shared by both tests. The second test also modifies it in place with apply.
     */
    private val track = Track().apply { id = "t-101"; title = "Morning Matatu"; artist = "Amani Wekesa"; premium = 0 }

    @Before
    fun setUp() {
        AppFixture.reset()
        user = AppFixture.signIn().user.id
    }

    /**
     * With the default of 0 ms this runs only the main-looper work that is already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun withoutAnActiveSubscriptionDownloadShowsTheUpgradePrompt() {
        val screen = Robolectric.buildActivity(DownloadsActivity::class.java).setup().get()
        SubscriptionsJob.runJob()
        AppFixture.runJobs(SubscriptionsJob.TAG)   // subscribed, payment still pending
        DownloadUtil.downloadTracks(screen, RealmList(track))
        idle()
        // The upgrade prompt is found by the tag "Dialog", and no DownloadJob request exists, so
        // the download stopped before anything was scheduled.
        assertNotNull(screen.supportFragmentManager.findFragmentByTag("Dialog"))
        assertTrue(com.evernote.android.job.JobManager.instance().getAllJobRequestsForTag(DownloadJob.TAG).isEmpty())
    }

    @Test
    fun downloadedTrackIsListedAndRemovable() {
        SubscriptionsJob.runJob()
        AppFixture.runJobs(SubscriptionsJob.TAG)
        // The backend is switched to ACTIVE and PAID only after SubscriptionsJob has run, so
        // EntitlementJob has to run to pick up the change.
        AppFixture.backend.setSubscriptionState(user, "ACTIVE", "PAID")
        EntitlementJob.schedulePeriodicJob()
        AppFixture.runJobs(EntitlementJob.TAG)
        assertTrue(EntitlementUtil.getSubscriptionActive())

        DownloadUtil.downloadTracks(Songa.instance, RealmList(track))
        // DownloadJob runs before KeyJob; the key record read below needs both.
        AppFixture.runJobs(DownloadJob.TAG)
        AppFixture.runJobs(KeyJob.TAG)
        // The main looper is idled first and the background threads drained after, so work posted
        // by the jobs is finished before the checks.
        idle(); com.gartafen.music.host.Host.waitForBackground()
        assertTrue(DownloadUtil.trackDownloaded("t-101"))
        // copyFromRealm gives a detached copy that stays readable after use closes the Realm
        // instance.
        val key = Realm.getInstance(Songa.realmConfiguration).use { it.copyFromRealm(it.where(DrmKey::class.java).findFirst()!!) }
        assertTrue(File(key.stream).exists())
        assertNotNull(key.offlineKey)
        // Exactly one DOWNLOAD_COMPLETE record, for the single track.
        assertEquals(1, AppFixture.backend.records(BackendServer.DOWNLOAD_COMPLETE).size)

        val screen = Robolectric.buildActivity(DownloadsActivity::class.java).setup().get()
        // 1200 ms of looper time lets the screen fill its lists before its texts are read.
        idle(1200)
        assertTrue(AppFixture.texts(screen).containsAll(listOf("Downloads", "Tracks", "Albums", "Playlists", "Morning Matatu")))

        // Offline, the downloaded track still plays; one not downloaded does not.
        PrefUtils.putBoolean("location_available", true)   // the location question was answered
        val cm = Songa.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network makes the device look offline for the playback attempts that
        // follow.
        shadowOf(cm).setActiveNetworkInfo(null)
        PlaybackUtil.initiatePlayback(RealmList(track.apply { premium = 0 }), 0, "Downloads")
        // The downloaded track still becomes the current track of the sticky CurrentEvent.
        assertEquals("t-101", (EventBus.getDefault().getStickyEvent(CurrentEvent::class.java).current as Track).id)
        PlaybackUtil.initiatePlayback(RealmList(Track().apply { id = "t-103"; premium = 0 }), 0, "Downloads")
        // The track that was never downloaded is refused with the no_internet toast.
        assertEquals(Songa.instance.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast())

        DownloadUtil.removeTrackFromDownloads(track)
        assertFalse(DownloadUtil.trackDownloaded("t-101"))
        // The stream path was captured in key before removal, so it can be used to check that the
        // file is gone.
        assertFalse(File(key.stream).exists())
    }
}
