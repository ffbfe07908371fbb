package com.gartafen.music.billing

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.gartafen.music.AppFixture
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.billing.model.Account
import com.gartafen.music.billing.model.Plan
import com.gartafen.music.billing.model.SubscriptionRequest
import com.gartafen.music.billing.util.EntitlementUtil
import com.gartafen.music.host.Host
import com.gartafen.music.network.RestClient
import com.gartafen.music.network.RestInterface
import com.gartafen.music.utils.GsonUtils
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What the billing tests share: letting the app's work finish, and a subscription put in a state by the test's own call. */
object BillingSupport {

    fun settle(time: Duration = Duration.ZERO) {
        shadowOf(Looper.getMainLooper()).idleFor(time)
        Host.waitForBackground()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun text(activity: Activity, id: Int): String = activity.findViewById<TextView>(id).text.toString()

    fun shown(activity: Activity, id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE

    /** Subscribes the signed-in user at billing (unpaid), then, by the test's own call, puts it in the given state; stores what billing answers. */
    fun subscription(planName: String, state: String? = null, paymentStatus: String? = null) {
        val user = GsonUtils.ragUser!!.user
        val api = RestClient.client.create(RestInterface::class.java)
        val productId = Songa.instance.getString(R.string.productId)
        api.createSubscription(productId, SubscriptionRequest(Account(user.name, user.id, user.email, "Kenya",
            user.phone!!.replace("+", ""), "Make payment"), Plan(planName), "safaricom-sdp-payment-plugin")).blockingFirst()
        if (state != null) AppFixture.backend.setSubscriptionState(user.id, state, paymentStatus)
        EntitlementUtil.saveSubscription(api.getSubscription(productId, user.id).blockingFirst())
    }
}
