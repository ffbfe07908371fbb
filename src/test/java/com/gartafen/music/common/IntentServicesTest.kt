/*
 * Robolectric tests for IntentService actions that no screen starts. `run` resolves an action
 * through the package manager the way Android resolves an implicit start, then runs the service
 * synchronously. `start` runs an explicit start and waits for background work. The test class
 * registers itself on EventBus in `setUp`, and its single catch-all subscriber collects every
 * posted event, so assertions can filter `events` by type. Results are read from `events`, from
 * Realm row counts and from preferences.
 */
package com.gartafen.music.common

import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.cyvevel.accountshelper.events.PaymentEvent
import com.cyvevel.accountshelper.events.PlansEvent
import com.cyvevel.accountshelper.events.SDKErrorEvent
import com.cyvevel.accountshelper.events.StatusEvent
import com.cyvevel.accountshelper.events.SubscriptionEvent
import com.cyvevel.accountshelper.service.WorkerService
import com.gartafen.music.AppFixture
import com.gartafen.music.Songa
import com.gartafen.music.billing.BillingSupport
import com.gartafen.music.favorite.model.Favorite
import com.gartafen.music.model.ProfileData
import com.gartafen.music.events.ArtistsEvent
import com.gartafen.music.events.LocalMusicEvent
import com.gartafen.music.events.PrimeGenresEvent
import com.gartafen.music.host.Host
import com.gartafen.music.host.MediaStoreProvider
import com.gartafen.music.service.FetcherService
import com.gartafen.music.service.LocalLibraryService
import com.gartafen.music.service.StartUpService
import com.gartafen.music.track.model.Track
import com.gartafen.music.utils.PrefUtils
import io.realm.Realm
import io.realm.RealmList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The IntentService actions no screen starts: reachable by their intent action (the manifest's filters), as Android resolves them. */
@RunWith(RobolectricTestRunner::class)
class IntentServicesTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Collects events across the whole test, so assertions use `single` to check how many of a
     * type were posted and `last` to pick the newest.
     */
    private val events = mutableListOf<Any>()

    /**
     * Taking `Any` makes this method receive every event posted while the test is registered.
     */
    @Subscribe
    fun on(event: Any) { events += event }

    @Before
    fun setUp() {
        AppFixture.reset()
        EventBus.getDefault().register(this)
    }

    /** Starts [action] as startService with the package set resolves it, with [extras], and runs it. */
    private fun run(action: String, extras: Intent.() -> Unit = {}) {
        val intent = Intent(action).setPackage(app.packageName).apply(extras)
        // `!!` fails when no service in the package declares a filter for the action.
        val info = app.packageManager.resolveService(intent, 0)!!.serviceInfo
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(info.name) as Class<IntentService>
        // The resolved class is set explicitly, then the service is created, handles the intent
        // and is destroyed in one synchronous pass. Unlike `start`, this does not wait for
        // background work.
        Robolectric.buildIntentService(cls, intent.setClassName(info.packageName, info.name)).create().handleIntent().destroy()
    }

    /** Runs [action] on the IntentService [cls] as a screen's explicit start would, then waits for its background work. */
    private fun start(cls: Class<out IntentService>, action: String, extras: Intent.() -> Unit = {}) {
        // Like an explicit start from a screen, the intent names the class directly, so no filter
        // is consulted.
        Robolectric.buildIntentService(cls, Intent(app, cls).setAction(action).apply(extras)).create().handleIntent().destroy()
        Host.waitForBackground()
    }

    /**
     * Counts every stored row of the model class, opening and closing a Realm for each call.
     */
    private fun count(cls: Class<out io.realm.RealmModel>) = Realm.getInstance(Songa.realmConfiguration).use { it.where(cls).findAll().size }

    @Test
    fun startUpServiceCreatesTheUsersDefaultCollectionsOnlyOnline() {
        val user = AppFixture.signIn().user.id
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val connectivity = shadowOf(manager)
        // The current network info is kept so it can be restored after the offline run.
        val online = manager.activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        run(StartUpService.CREATE_DEFAULT_COLLECTIONS)
        // Offline, neither a Favorite row nor a ProfileData row may exist, so the sum must be 0.
        assertEquals(0, count(Favorite::class.java) + count(ProfileData::class.java))

        connectivity.setActiveNetworkInfo(online)
        run(StartUpService.CREATE_DEFAULT_COLLECTIONS)
        Realm.getInstance(Songa.realmConfiguration).use { r ->
            assertEquals(user, r.where(Favorite::class.java).findFirst()!!.`realmGet$userId`())
            assertEquals(user, r.where(ProfileData::class.java).findFirst()!!.id)
        }
        // The flag records that the collections were created, so the default `false` makes this
        // check meaningful.
        assertTrue(PrefUtils.getBoolean(PrefUtils.DEFAULT_COLLECTIONS_CREATED, false))
    }

    @Test
    fun startUpServiceKeepsStoredFavoritesWhenOnlyTheProfileIsMissing() {
        val user = AppFixture.signIn().user.id
        Realm.getInstance(Songa.realmConfiguration).use { r ->
            r.executeTransaction { it.copyToRealmOrUpdate(Favorite().apply { setUserId(user); tracks = RealmList(Track().apply { id = "t-101" }) }) }
        }
        run(StartUpService.CREATE_DEFAULT_COLLECTIONS)
        Realm.getInstance(Songa.realmConfiguration).use { r ->
            assertEquals(listOf("t-101"), r.where(Favorite::class.java).findFirst()!!.tracks!!.map { it.id })
            assertEquals(user, r.where(ProfileData::class.java).findFirst()!!.id)
        }
    }

    @Test
    fun workerServiceBillingActionsReachTheSdkBillingApi() {
        val user = AppFixture.signIn()
        val bearer = "Bearer ${user.accessToken}"
        run(WorkerService.GET_PAYMENT_PLANS) { putExtra(WorkerService.TOKEN, bearer) }
        // `single()` requires exactly one PlansEvent at this point.
        val plans = events.filterIsInstance<PlansEvent>().single().plans
        assertEquals("Gold Daily Pass" to 10L, plans.first().name to plans.first().amount)

        run(WorkerService.SEND_PAYMENT_PLAN) {
            putExtra(WorkerService.BEARER, bearer).putExtra(WorkerService.USER_ID, user.user.id)
                .putExtra(WorkerService.PLAN_ID, plans.first().id).putExtra(WorkerService.PHONE, "254712345678")
        }
        assertEquals("Gold Daily Pass", events.filterIsInstance<PaymentEvent>().single().paymentResponse.plan)
        run(WorkerService.INITIATE_PAYMENT) {
            putExtra(WorkerService.BILLING_PARAMETERS, arrayOf("10", "254712345678", "${plans.first().id}", user.user.id))
        }
        // Unpaid: the status stays 0; with no subscription yet there are no details
        run(WorkerService.CHECK_SUBSCRIPTION_STATUS) { putExtra(WorkerService.TOKEN, bearer).putExtra(WorkerService.USER_ID, user.user.id) }
        assertEquals(0, events.filterIsInstance<StatusEvent>().single().status)
        run(WorkerService.GET_SUBSCRIPTION_DETAILS) { putExtra(WorkerService.ACCESS_TOKEN, bearer).putExtra(WorkerService.USER_ID, user.user.id) }
        // Exactly one SDK error so far: the details call fails with 404 while no subscription
        // exists.
        assertEquals(listOf("HTTP 404 Not Found"), events.filterIsInstance<SDKErrorEvent>().map { it.throwable.message })

        BillingSupport.subscription("Gold Daily Pass", "ACTIVE", "PAID")   // a test's own call makes it active
        run(WorkerService.CHECK_SUBSCRIPTION_STATUS) { putExtra(WorkerService.TOKEN, bearer).putExtra(WorkerService.USER_ID, user.user.id) }
        // Two StatusEvents exist by now, so `last()` reads the one posted after the subscription
        // became active.
        assertEquals(1, events.filterIsInstance<StatusEvent>().last().status)
        run(WorkerService.GET_SUBSCRIPTION_DETAILS) { putExtra(WorkerService.ACCESS_TOKEN, bearer).putExtra(WorkerService.USER_ID, user.user.id) }
        // Only the second details call succeeds, so exactly one SubscriptionEvent exists.
        assertEquals("Gold Daily Pass", events.filterIsInstance<SubscriptionEvent>().single().subscriptionDetails.paymentPlan)
    }

    @Test
    fun localLibraryServiceLoadsTheDeviceMusicOnlyWithStoragePermission() {
        // Adds one song to the fixture's media store. Its title, "Bahari", is checked below.
        MediaStoreProvider.addSong("Bahari|Nyota Band|Pwani")
        start(LocalLibraryService::class.java, LocalLibraryService.LOAD_DEVICE_MUSIC)
        // Without storage permission, the service stores no tracks.
        assertEquals(0, count(Track::class.java))

        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE)
        start(LocalLibraryService::class.java, LocalLibraryService.LOAD_DEVICE_MUSIC)
        Realm.getInstance(Songa.realmConfiguration).use { r ->
            assertEquals(listOf("Bahari" to true), r.where(Track::class.java).findAll().map { it.title to it.isFromSD })
        }
        // One LocalMusicEvent in total: only the run with the permission posts one.
        assertEquals(1, events.filterIsInstance<LocalMusicEvent>().size)
    }

    @Test
    fun fetcherActionsWithNoCallerPostTheirResults() {
        AppFixture.signIn()
        start(FetcherService::class.java, FetcherService.FETCH_PRIME_GENRES)
        assertTrue(events.filterIsInstance<PrimeGenresEvent>().single().primeGenres.any { it.name == "Afro Pop" })
        start(FetcherService::class.java, FetcherService.FETCH_ARTIST_METADATA) { putExtra(FetcherService.ID, "ar-zuri") }
        assertEquals("Zuri Mwangi", events.filterIsInstance<ArtistsEvent>().single().artist!!.name)
        // The same `ID` extra carries a single id string for artist metadata but a string list
        // here for genre artists.
        start(FetcherService::class.java, FetcherService.FETCH_GENRE_ARTISTS) { putStringArrayListExtra(FetcherService.ID, arrayListOf("g-genge")) }
        // Two ArtistsEvents exist now, so `last()` picks the genre artists result.
        assertTrue(events.filterIsInstance<ArtistsEvent>().last().artists!!.any { it.name == "Zuri Mwangi" })
    }
}
