/*
 * Robolectric tests for app-wide services that no single screen owns. Covered are the forced
 * update dialog driven by remote config, topic subscription with normalised names, activity and
 * timeline records in Firestore on opening Home, and a loader action started only by its intent
 * action. Each test starts from a reset fixture with a signed-in user. After each test, the
 * force-update flag is stored as false and activated, so no later test sees the update dialog.
 */
package com.gartafen.music.common

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.gartafen.music.AppFixture
import com.gartafen.music.Songa
import com.gartafen.music.activity.Home
import com.gartafen.music.common.util.HomeUtil
import com.gartafen.music.host.Host
import com.gartafen.music.service.LoaderService
import com.gartafen.music.utils.FirebaseUtil
import com.gartafen.music.utils.PrefUtils
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AppServicesTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppFixture.reset()
        AppFixture.signIn()
    }

    @After
    fun noUpdatePublished() {
        FirebaseRemoteConfig.getInstance().putFetchedValue("force_update_required", false)
        FirebaseRemoteConfig.getInstance().activateFetched()
    }

    @Test
    fun publishedNewVersionShowsANonCancelableUpdateDialogOpeningTheStore() {
        FirebaseRemoteConfig.getInstance().putFetchedValue("force_update_required", true)
        FirebaseRemoteConfig.getInstance().putFetchedValue("force_update_current_version", "9.9.9")
        FirebaseRemoteConfig.getInstance().putFetchedValue("force_update_store_url", "https://store.example/app")
        (app as Songa).onCreate()   // the app starts and fetches its remote config
        shadowOf(Looper.getMainLooper()).idle()
        Robolectric.buildActivity(Home::class.java).setup()
        // `single` requires exactly one showing AlertDialog.
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().single { it.isShowing }
        assertEquals(false, shadowOf(dialog).isCancelable)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val store = shadowOf(app).nextStartedActivity
        // The positive button must open the store address with a VIEW intent. Action and data are
        // compared as one pair.
        assertEquals(Intent.ACTION_VIEW to "https://store.example/app", store.action to store.dataString)
    }

    @Test
    fun topicsAreGlobalAndNormalisedNames() {
        HomeUtil.initBackgroundStuff(AppFixture.signIn())
        FirebaseUtil.subscribeToTopic("Rock & Roll's Band")
        // The expected name shows each space turned into an underscore, the ampersand into "n"
        // between underscores, and the apostrophe dropped.
        assertTrue(FirebaseMessaging.TOPICS.containsAll(listOf("global", "Rock__n__Rolls_Band")))
    }

    @Test
    fun openingHomeRecordsTheActivityAndTimelineForTheUser() {
        Robolectric.buildActivity(Home::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val activities = FirebaseFirestore.getInstance().collection("activities").get().result!!.map { it.data!! }
        val userId = AppFixture.signIn().user.id
        // The record must match on all three fields at once: activity name, user id and app
        // version.
        assertTrue(activities.any { it["activity"] == "Home" && it["userId"] == userId && it["appVersion"] == "1.0.0" })
        assertTrue(FirebaseFirestore.getInstance().collection("timeline").get().result!!.any { it.data.toString().contains("On Home page") })
    }

    @Test
    fun loaderActionsWithNoCallerStillRunByTheirIntentAction() {
        // The intent carries only the action, with no caller or receiver extras. The service must
        // act on the action alone.
        Robolectric.buildIntentService(LoaderService::class.java, Intent(LoaderService.FETCH_SUPPORTED_STATION_COUNTRIES)).create().handleIntent()
        Host.waitForBackground()
        // Station countries are stored as JSON text containing a "code" key. `!!` fails if nothing
        // was stored.
        assertTrue(PrefUtils.getString(PrefUtils.STATION_COUNTRIES, null)!!.contains("\"code\""))
    }
}
