/*
 * Exercises how a session begins and ends: launch routing from SplashPage, deep links resolved
 * through the manifest, notification taps, phone sign-in, profile completion, logout and a refused
 * token refresh. Most tests drive one AppHost through text commands such as "tap", "type field",
 * "link", "notify" and "back". Each command is followed by settle, so queued work is done before
 * host.current is read. setUp leaves no stored user, both flags false and the media services
 * bound, so every test starts logged out; tearDown closes the host.
 */
package com.gartafen.music.onboarding

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.gartafen.music.AppFixture
import com.gartafen.music.Constants
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.activity.Home
import com.gartafen.music.activity.PreferenceActivity
import com.gartafen.music.activity.SplashPage
import com.gartafen.music.album.activity.AlbumPage
import com.gartafen.music.artist.activity.ArtistPage
import com.gartafen.music.billing.activity.BillingActivity
import com.gartafen.music.billing.model.Account
import com.gartafen.music.billing.model.Plan
import com.gartafen.music.billing.model.SubscriptionRequest
import com.gartafen.music.host.AppHost
import com.gartafen.music.host.Host
import com.gartafen.music.network.RestClient
import com.gartafen.music.network.RestInterface
import com.gartafen.music.notifications.model.SongaNotification
import com.gartafen.music.onboarding.activity.BillingPlanSelection
import com.gartafen.music.onboarding.activity.Introduction
import com.gartafen.music.playlist.activity.Charts
import com.gartafen.music.user.activity.UserInfo
import com.gartafen.music.utils.GsonUtils
import com.gartafen.music.utils.PrefUtils
import com.google.gson.JsonParser
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import java.time.Duration

/** The app starts (launch routing, deep links, notification taps, sign-in, profile, logout, failed token refresh). */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Deep-link base: a URL built from it must resolve to SplashPage through the manifest's intent
     * filter.
     */
    private val site = "https://open.streaming-service.example/"

    /**
     * One host per test instance. signInByPhone closes and relaunches it, so each sign-in starts
     * from the launcher intent.
     */
    private val host = AppHost()

    @After
    fun tearDown() = host.close()

    @Before
    fun setUp() {
        AppFixture.reset()
        // No stored user and both flags false: from this state the first splash route is expected
        // to be Introduction.
        PrefUtils.remove(Constants.USER)
        PrefUtils.putBoolean(PrefUtils.LOGIN_STATUS, false)
        PrefUtils.putBoolean(PrefUtils.PLAN_SELECTED, false)
        Host.bindMediaServices()
    }

    /** The activity SplashPage sends a plain launch to, after its splash delay. */
    private fun splashRoute(): String? {
        // Starts SplashPage with the plain launcher intent, then idles two seconds to cover the
        // splash delay. nextStartedActivity removes what it returns, so each call reports only the
        // route of its own launch.
        Robolectric.buildActivity(SplashPage::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return shadowOf(app).nextStartedActivity?.component?.className
    }

    @Test
    fun launchRoutesByStoredUserLoginAndPlan() {
        // Four cases in order: no user goes to Introduction; signed in with a plan goes to Home;
        // signed in without a plan goes to BillingPlanSelection; a stored user whose login flag is
        // false goes back to Introduction, so the flag alone can force the login screen.
        assertEquals(Introduction::class.java.name, splashRoute())
        AppFixture.signIn(planSelected = true)
        assertEquals(Home::class.java.name, splashRoute())
        AppFixture.signIn(planSelected = false)
        assertEquals(BillingPlanSelection::class.java.name, splashRoute())
        PrefUtils.putBoolean(PrefUtils.LOGIN_STATUS, false)
        assertEquals(Introduction::class.java.name, splashRoute())
    }

    @Test
    fun deepLinksThroughTheManifestFilterOpenTheirPages() {
        AppFixture.signIn()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(site + "artist/ar-amani"))
        assertEquals(SplashPage::class.java.name, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        host.launch(link)
        host.settle()
        val artistPage = host.current as ArtistPage
        assertEquals("Amani Wekesa", artistPage.findViewById<android.widget.TextView>(R.id.name).text.toString())
        // A link sent while the app is already open should show the chart page, and back from
        // there should land on Home.
        host.run("link ${site}chart/ch-top")
        host.settle()
        assertTrue(host.current is Charts)
        host.run("back")
        host.settle()
        assertTrue(host.current is Home)
    }

    @Test
    fun notificationTapStoresTheInboxRowAndOpensItsPage() {
        AppFixture.signIn()
        // One tap both stores the inbox row (item id, type and message taken from the push) and
        // opens AlbumPage.
        host.run("notify type=album id=al-coast title=\"New album\" message=\"Coast Lines is out\"")
        host.settle()
        assertTrue(host.current is AlbumPage)
        Realm.getInstance(Songa.realmConfiguration).use { realm ->
            val row = realm.where(SongaNotification::class.java).findAll().single()
            assertEquals("al-coast", row.itemId)
            assertEquals("album", row.itemType)
            assertEquals("Coast Lines is out", row.message)
        }
    }

    private fun signInByPhone(phone: String): AppHost {
        // Closing first drops whatever the host was showing. The nine-second settle lets the
        // launch get past the splash, so Introduction is showing before the phone steps begin.
        host.close()
        host.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        host.settle(Duration.ofSeconds(9))
        assertTrue(host.current is Introduction)
        // Each step is settled before the next one runs, so the field exists when the number is
        // typed and the OK tap sees it.
        listOf("tap phoneLogin", "type field $phone", "tap \"OK\"").forEach { host.run(it); host.settle() }
        return host
    }

    @Test
    fun phoneSignInStoresTheUserRegistersThePushTokenAndRoutesBySubscription() {
        val host = signInByPhone("0712345678")
        // A new number has no subscription, so it routes to plan selection, and the push token is
        // registered under that same user id.
        assertTrue(host.current is BillingPlanSelection)
        val user = GsonUtils.getRagUser()!!
        assertEquals("+254712345678", user.user.phone)
        assertTrue(PrefUtils.getBoolean(PrefUtils.LOGIN_STATUS, false))
        assertEquals(user.user.id, AppFixture.backend.fcmUsers().single().get("user_id").asString)

        // The same user with a subscription the billing side made active (a test's own call) goes to Home.
        val id = user.user.id
        // The subscription is created through the app's REST client and then marked ACTIVE and
        // PAID through the fixture, as the billing side would do.
        RestClient.getClient().create(RestInterface::class.java).createSubscription(app.getString(R.string.productId),
            SubscriptionRequest(Account(user.user.name, id, user.user.email, "Kenya", "254712345678", "test"), Plan("Gold Daily Pass"),
                "safaricom-sdp-payment-plugin")).blockingFirst()
        AppFixture.backend.setSubscriptionState(id, "ACTIVE", "PAID")
        // Clearing the user and the login flag makes the second sign-in run the whole phone flow
        // again. This time the active subscription routes to Home and sets the plan flag.
        PrefUtils.remove(Constants.USER)
        PrefUtils.putBoolean(PrefUtils.LOGIN_STATUS, false)
        assertTrue(signInByPhone("0712345678").current is Home)
        assertTrue(PrefUtils.getBoolean(PrefUtils.PLAN_SELECTED, false))
    }

    @Test
    fun anEmptyPhoneNumberIsRefused() {
        // An empty number keeps Introduction showing, with no user stored and no push
        // registration.
        val host = signInByPhone("")
        assertTrue(host.current is Introduction)
        assertNull(GsonUtils.getRagUser())
        assertTrue(AppFixture.backend.fcmUsers().isEmpty())
    }

    @Test
    fun profileCompletionUpdatesTheUserAtTheBackendAndGoesHome() {
        val id = AppFixture.signIn().user.id
        host.launch(Intent(app, UserInfo::class.java))
        val form = host.current as UserInfo
        mapOf(R.id.name to "Wanjiru Kamau", R.id.email to "wanjiru@example.com", R.id.dob to "5/3/1990", R.id.gender to "Female",
            R.id.country to "Kenya").forEach { (v, text) -> form.findViewById<EditText>(v).setText(text) }
        // Opting in to news is left to the user: the profile is sent either way.
        form.findViewById<CheckBox>(R.id.optIn).isChecked = false
        // A missing field (the city): nothing is sent.
        form.findViewById<View>(R.id.submit).performClick()
        // The first submit has no city, so the form must stay open and the backend user must not
        // carry the new name.
        host.settle()
        assertTrue(host.current is UserInfo)
        assertFalse(AppFixture.backend.user(id).toString().contains("Wanjiru"))
        form.findViewById<EditText>(R.id.city).setText("Nairobi")
        // With the city set, the profile reaches the backend and the stored user, and the user id
        // does not change.
        form.findViewById<View>(R.id.submit).performClick()
        host.settle()
        assertTrue(host.current is Home)
        assertEquals("Wanjiru Kamau", AppFixture.backend.user(id).get("name").asString)
        assertEquals("Wanjiru Kamau", GsonUtils.getRagUser()!!.user.name)
        assertEquals(id, GsonUtils.getRagUser()!!.user.id)
    }

    /**
     * Logged out means Introduction is showing and there is no stored user. The login flag is read
     * with a default of true, so only an explicit false passes.
     */
    private fun assertLoggedOut(host: AppHost) {
        assertTrue(host.current is Introduction)
        assertFalse(PrefUtils.getBoolean(PrefUtils.LOGIN_STATUS, true))
        assertNull(PrefUtils.getString(Constants.USER, null))
    }

    @Test
    fun logoutFromSettingsAndFromBillingWithoutAPhoneReturnsToLogin() {
        AppFixture.signIn()
        host.launch(Intent(app, PreferenceActivity::class.java))
        host.settle()
        // The settings screen is a PreferenceFragmentCompat in contentFrame; its "logout"
        // preference is clicked directly.
        val settings = (host.current as PreferenceActivity).supportFragmentManager.findFragmentById(R.id.contentFrame)
            as androidx.preference.PreferenceFragmentCompat
        settings.findPreference("logout")!!.performClick()
        host.settle()
        assertLoggedOut(host)

        // A stored user without a phone number who tries to subscribe is logged out.
        AppFixture.signIn()
        // Removes phone_number from the stored user JSON and writes it back, leaving a signed-in
        // user with no phone.
        val json = JsonParser().parse(PrefUtils.getString(Constants.USER, null)).asJsonObject
        json.getAsJsonObject("user").remove("phone_number")
        PrefUtils.putString(Constants.USER, json.toString())
        host.launch(Intent(app, BillingActivity::class.java))
        host.settle()
        val plans = host.current!!.findViewById<RecyclerView>(R.id.goldPrices)
        // Picks the first gold plan, then taps subscribe; with no phone number on record, the test
        // expects a logout.
        plans.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        host.run("tap subscribe")
        host.settle()
        assertLoggedOut(host)
    }

    @Test
    fun aFailedTokenRefreshLogsTheUserOut() {
        val user = AppFixture.signIn()
        host.launch(Intent(app, Home::class.java))
        host.settle()
        // The access token expires and the stored refresh token is refused: the next request's 401 cannot be mended.
        AppFixture.backend.expireToken(user.accessToken)
        // Swaps the stored refresh token for one the backend refuses. The 401 caused by the
        // expired token then cannot be mended, and the "Genres" tap only serves to send a request.
        val json = JsonParser().parse(PrefUtils.getString(Constants.USER, null)).asJsonObject
        json.addProperty("refresh_token", "not-a-refresh-token")
        PrefUtils.putString(Constants.USER, json.toString())
        host.run("tap \"Genres\"")
        host.settle()
        assertLoggedOut(host)
    }
}
