/*
 * Drives incoming pushes through the app under Robolectric: a push line goes to Host.push, and the
 * test then reads the shadow NotificationManager, the SongaNotification rows in Realm and the
 * activity that a tap starts. Every test begins with AppFixture.reset followed by a sign-in. The
 * inbox and the unread badge read the same Realm rows that the push path writes, so each push must
 * come before those reads.
 */
package com.gartafen.music.notifications

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.gartafen.music.AppFixture
import com.gartafen.music.Songa
import com.gartafen.music.activity.Home
import com.gartafen.music.album.activity.AlbumPage
import com.gartafen.music.album.model.Album
import com.gartafen.music.host.Host
import com.gartafen.music.notifications.activity.NotificationsActivity
import com.gartafen.music.notifications.model.SongaNotification
import com.gartafen.music.notifications.service.PushListenerService
import com.gartafen.music.playlist.activity.Charts
import com.gartafen.music.utils.PrefUtils
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.parceler.Parcels
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PushNotificationsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * This is a getter, so each read lists every notification posted so far in the test, in order;
     * single() and last() below rely on that.
     */
    private val shown get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Before
    fun setUp() {
        AppFixture.reset()
        AppFixture.signIn()
    }

    /**
     * Opens its own Realm and closes it through use. Rows become plain (title, itemId, isRead)
     * triples first, because managed Realm objects are invalid once their instance closes.
     */
    private fun stored() = Realm.getInstance(Songa.realmConfiguration).use { r ->
        r.where(SongaNotification::class.java).findAll().map { Triple(it.title, it.itemId, it.isRead) }
    }

    /**
     * getNotificationsCount is not public on Home, so the test reaches it by reflection. A rename
     * or a change to its return type fails at run time, not at compile time.
     */
    private fun unreadBadge(home: Home) = Home::class.java.getDeclaredMethod("getNotificationsCount")
        .apply { isAccessible = true }.invoke(home) as Int

    @Test
    fun albumPushShowsANotificationThatOpensTheAlbumAndCountsOnTheBadge() {
        val home = Robolectric.buildActivity(Home::class.java).setup().get()
        Host.push("type=album id=al-sunrise title=\"New album\" message=\"Out now\"")
        shadowOf(Looper.getMainLooper()).idle()

        val notification = shown.single()
        assertEquals("New album", notification.extras.getCharSequence("android.title").toString())
        // Sending the content intent is what a tap does; Robolectric records the started activity
        // instead of running it.
        notification.contentIntent.send()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(AlbumPage::class.java.name, opened.component!!.className)
        // The album travels as a Parceler-wrapped extra under "album", so it is unwrapped before
        // its id is compared.
        assertEquals("al-sunrise", Parcels.unwrap<Album>(opened.getParcelableExtra("album")).id)
        assertEquals(listOf(Triple("New album", "al-sunrise", false)), stored())
        assertEquals(1, unreadBadge(home))
    }

    @Test
    fun competitionAndUntypedPushesAreShownFromTheirDataButNotStored() {
        // Competition and untyped pushes are both shown, one by title and one by its message text,
        // but the last assertion expects no stored rows from either.
        Host.push("type=competition title=Win message=\"Enter now\"")
        assertEquals("Win", shown.last().extras.getCharSequence("android.title").toString())
        Host.push("id=x message=\"Plain\"")
        assertEquals("Plain", shown.last().extras.getCharSequence("android.text").toString())
        assertEquals(emptyList<Any>(), stored())
    }

    @Test
    fun inboxListsNewestFirstMarksAllReadAndOpensTheTappedItem() {
        Host.push("type=album id=al-sunrise title=First message=one")
        // The short pause keeps the two pushes apart in time, so the inbox must list "Second"
        // above "First".
        Thread.sleep(5)
        Host.push("type=chart id=ch-top title=Second message=two")
        val inbox = Robolectric.buildActivity(NotificationsActivity::class.java).setup().get()
        val list = inbox.findViewById<RecyclerView>(com.gartafen.music.R.id.recyclerView)
        // Robolectric does no layout here on its own. Without this measure and layout, childCount
        // is 0 and the title list comes out empty.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val titles = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(com.gartafen.music.R.id.title).text.toString() }
        assertEquals(listOf("Second", "First"), titles)
        // Just opening the inbox is expected to mark every stored row read.
        assertTrue(stored().all { it.third })

        // Row 0 is the newest push, the chart, so the tap should start Charts with "ch-top" as
        // deepLinkId.
        list.getChildAt(0).performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Charts::class.java.name, opened.component!!.className)
        assertEquals("ch-top", opened.getStringExtra("deepLinkId"))
    }

    @Test
    fun newTokenIsKeptAndRegisteredWithTheNotificationServer() {
        // Calls onNewToken directly on a created service, then waits for background work before
        // checking both the preference and the backend's registration.
        Robolectric.buildService(PushListenerService::class.java).create().get().onNewToken("device-token-1")
        Host.waitForBackground()
        assertEquals("device-token-1", PrefUtils.getString(PrefUtils.DEVICE_TOKEN, null))
        assertTrue(AppFixture.backend.fcmUsers().any { it["firebase_device_token"].asString == "device-token-1" })
    }

    @Test
    fun snsBroadcastShowsItsMessageOnHome() {
        Robolectric.buildActivity(Home::class.java).setup()
        // Home is set up first so that it is present when the broadcast goes out. The broadcast
        // uses the action and extra keys that PushListenerService defines, and its "message" must
        // appear in the latest dialog.
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent(PushListenerService.ACTION_SNS_NOTIFICATION)
            .putExtra(PushListenerService.INTENT_SNS_NOTIFICATION_DATA, Bundle().apply { putString("message", "Hello from the server") }))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Hello from the server", ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
    }
}
