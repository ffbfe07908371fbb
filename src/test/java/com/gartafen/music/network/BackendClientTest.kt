package com.gartafen.music.network

import backend.BackendServer
import com.cyvevel.accountshelper.api.ApiClient
import com.cyvevel.accountshelper.api.ApiInterface
import com.cyvevel.accountshelper.model.ClientRequest
import com.cyvevel.accountshelper.model.MSISDN
import com.gartafen.music.AppFixture
import com.gartafen.music.R
import com.gartafen.music.billing.model.Account
import com.gartafen.music.billing.model.Plan
import com.gartafen.music.billing.model.SubscriptionRequest
import com.gartafen.music.notifications.model.FcmUser
import com.gartafen.music.reporting.model.FMReport
import com.gartafen.music.search.model.SearchTerm
import com.gartafen.music.utils.GsonUtils
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's own clients reach the backend replacement, one request of each service kind, and a 401 is mended by a token refresh. */
@RunWith(RobolectricTestRunner::class)
class BackendClientTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val rest get() = RestClient.getClient().create(RestInterface::class.java)

    @Before
    fun setUp() {
        AppFixture.reset()
    }

    @Test
    fun oneRequestOfEachServiceKind() {
        // accounts: the SDK's client gets a client token, then signs in by phone
        val accounts = ApiClient.getClient().create(ApiInterface::class.java)
        val clientToken = accounts.getServerResponse(ClientRequest(app.getString(R.string.client_id), app.getString(R.string.client_secret),
            "client_credentials", null)).toBlocking().first().accessToken
        val signedIn = accounts.getMSISDNRAGUser("Bearer $clientToken", MSISDN("0722000111", app.getString(R.string.client_id))).toBlocking().first()
        assertEquals("+254722000111", signedIn.user.phone)
        val user = AppFixture.signIn("0722000111")
        assertEquals(signedIn.user.id, user.user.id)

        // content: search filters the catalogue
        val found = rest.performSearch(SearchTerm("amani")).blockingFirst()
        assertEquals(listOf("Amani Wekesa"), found.artists.map { it.name })

        // analytics: a radio play report is stored for the user
        rest.sendReport(FMReport().apply { setStationId("st-capital"); setPlayLength(42); setUserId(user.user.id) }).blockingFirst()
        assertEquals("st-capital", AppFixture.backend.records(BackendServer.RADIO_PLAYS).single().get("stationId").asString)

        // billing: the product's plans; a new subscription is recorded unpaid
        val productId = app.getString(R.string.productId)
        assertTrue(rest.getBillingPlans(productId).blockingFirst().any { it.planName == "Gold Daily Pass" })
        val account = Account(user.user.name, user.user.id, user.user.email, "Kenya", "254722000111", "Make payment")
        val created = rest.createSubscription(productId, SubscriptionRequest(account, Plan("Gold Daily Pass"), "safaricom-sdp-payment-plugin")).blockingFirst()
        assertEquals("BLOCKED", created.state)

        // downloads: refused without an active subscription; with one (a test's own call), a link to a zip the server serves
        val refused = runCatching { rest.getDownloadableFile("t-101").blockingFirst() }.exceptionOrNull() as RetrofitException
        assertEquals(403, refused.response!!.code())
        AppFixture.backend.setSubscriptionState(user.user.id, "ACTIVE", "PAID")
        val link = rest.getDownloadableFile("t-101").blockingFirst().url!!
        val zip = NetworkClient.getClient().newCall(Request.Builder().url(link).build()).execute().use { it.body()!!.bytes() }
        assertEquals("PK", String(zip, 0, 2))

        // notifications: the push token is registered
        assertEquals(201, rest.postToFCM(FcmUser("device-token-1", user.user.id, user.user.phone, productId, "10"))
            .blockingFirst().code())
        assertEquals(user.user.id, AppFixture.backend.fcmUsers().single().get("user_id").asString)
    }

    @Test
    fun anExpiredTokenIsRefreshedAndTheRequestRetriedWithTheNewBearer() {
        val user = AppFixture.signIn()
        AppFixture.backend.expireToken(user.accessToken)
        val found = rest.performSearch(SearchTerm("kora")).blockingFirst()
        assertEquals(listOf("Kora Band"), found.artists.map { it.name })
        val refreshed = GsonUtils.getRagUser()!!
        assertNotEquals(user.accessToken, refreshed.accessToken)
        assertEquals(user.user.id, refreshed.user.id)
    }
}
