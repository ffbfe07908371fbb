/*
 * Exercises the billing screens against AppFixture's billing backend: buying a plan in
 * BillingActivity, SubscriptionDetails in each state, upgrading and downgrading in
 * UpgradeActivity, and cancelling in CancellationFeedbackActivity. Tests change the state either
 * through BillingSupport.subscription or directly at the backend with setSubscriptionState. They
 * then check both the backend record and EntitlementUtil's store. Shared helpers settle background
 * work, lay out a RecyclerView so its first row can be clicked, and dismiss the latest AlertDialog
 * while returning its message.
 */
package com.gartafen.music.billing

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.gartafen.music.AppFixture
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.activity.Home
import com.gartafen.music.billing.BillingSupport.settle
import com.gartafen.music.billing.BillingSupport.shown
import com.gartafen.music.billing.BillingSupport.subscription
import com.gartafen.music.billing.BillingSupport.text
import com.gartafen.music.billing.activity.BillingActivity
import com.gartafen.music.billing.activity.CancellationFeedbackActivity
import com.gartafen.music.billing.activity.SubscriptionDetails
import com.gartafen.music.billing.activity.UpgradeActivity
import com.gartafen.music.billing.util.EntitlementUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Jobs 36-39: buying a plan, the subscription details with Pay now, upgrade / downgrade, cancellation. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionScreensTest {

    /**
     * Keys the backend's subscription record in every test.
     */
    private lateinit var userId: String

    @Before
    fun setUp() {
        AppFixture.reset()
        // The id of the signed-in user is what the backend files subscriptions under.
        userId = AppFixture.signIn().user.id
    }

    @Test
    fun billingScreenSubscribesTheChosenPlanThenOpensTheDetails() {
        val screen = Robolectric.buildActivity(BillingActivity::class.java).setup().get()
        // The plan lists load in the background; settle() lets them fill before a row is clicked.
        settle()
        firstRow(screen, R.id.goldPrices).findViewById<View>(R.id.layout).performClick()
        screen.findViewById<View>(R.id.subscribe).performClick()
        settle()
        // A newly bought plan is recorded at billing as BLOCKED until it is paid, and the local
        // store mirrors that.
        val sub = AppFixture.backend.subscription(userId)
        assertEquals("Gold Daily Pass", sub["planName"].asString)
        assertEquals("BLOCKED", sub["state"].asString)
        assertEquals("BLOCKED", EntitlementUtil.state)
        // okDialog presses OK, and only afterwards is the start of SubscriptionDetails checked.
        assertEquals(screen.getString(R.string.processing_request), okDialog(screen))
        assertEquals(SubscriptionDetails::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun detailsShowEachStateWithItsAction() {
        // No subscription at billing: the 404 clears the store and offers Subscribe.
        var details = details()
        // No subscription has been created yet, so the screen shows the no-subscription text and
        // offers Subscribe.
        assertEquals(details.getString(R.string.no_subscription_message), text(details, R.id.paymentPlan))
        details.findViewById<View>(R.id.subscribe).performClick()
        assertEquals(BillingActivity::class.java.name, shadowOf(details).nextStartedActivity.component!!.className)

        // Unpaid (billing's own answer): the billing message and no button.
        subscription("Gold Daily Pass")
        details = details()
        assertEquals(AppFixture.backend.subscription(userId)["message"].asString, text(details, R.id.paymentPlan))
        assertFalse(shown(details, R.id.subscribe))

        // Blocked for funds (set by the test): Pay now asks billing again and the payment is pending.
        AppFixture.backend.setSubscriptionState(userId, "BLOCKED", "INSUFFICIENT_FUNDS")
        // Only the backend was changed, yet the rebuilt screen shows the new state, so
        // SubscriptionDetails fetches from billing when it opens.
        details = details()
        assertEquals(details.getString(R.string.pay_now), text(details, R.id.subscribe))
        details.findViewById<View>(R.id.subscribe).performClick()
        settle()
        // Pay now makes a new request, and billing marks the payment PENDING.
        assertEquals("PENDING", AppFixture.backend.subscription(userId)["paymentStatus"].asString)
        assertEquals(details.getString(R.string.processing_request), okDialog(details))

        // Authorization rejected: radio instead.
        AppFixture.backend.setSubscriptionState(userId, "BLOCKED", "AUTHORIZATION_REJECTED")
        details = details()
        assertEquals(details.getString(R.string.listen_to_radio), text(details, R.id.subscribe))
        details.findViewById<View>(R.id.subscribe).performClick()
        // The radio option works through an intent extra named show_radio.
        assertTrue(shadowOf(details).nextStartedActivity.getBooleanExtra("show_radio", false))

        // Active standard: plan and price, renewal date, Upgrade.
        AppFixture.backend.setSubscriptionState(userId, "ACTIVE", "PAID")
        details = details()
        // The price KES 10 comes from the stored plans for the gold plan.
        assertEquals("You are on the Gold Daily Pass plan at KES 10", text(details, R.id.paymentPlan))
        // Only the label prefix is checked, because the renewal date is billing's value.
        assertTrue(text(details, R.id.expiryDate).startsWith(details.getString(R.string.subscription_renewed_on)))
        assertFalse(shown(details, R.id.subscribe))
        details.findViewById<View>(R.id.upgrade).performClick()
        val upgrade = shadowOf(details).nextStartedActivity
        assertEquals(UpgradeActivity::class.java.name, upgrade.component!!.className)
        // From the details screen, the upgrade button opens UpgradeActivity in upgrade mode.
        assertTrue(upgrade.getBooleanExtra(UpgradeActivity.IS_UPGRADE, false))
    }

    @Test
    fun upgradeAndDowngradeAskBillingForTheOtherPlan() {
        subscription("Gold Daily Pass", "ACTIVE", "PAID")
        // In upgrade mode, the screen does not offer cancelling.
        var screen = changePlan(upgrade = true)
        assertFalse(shown(screen, R.id.cancel))
        screen.findViewById<View>(R.id.upgrade).performClick()
        settle()
        var sub = AppFixture.backend.subscription(userId)
        // The upgrade is sent as the premium plan with the note "Upgrade".
        assertEquals("Premium Daily Pass" to "Upgrade", sub["planName"].asString to sub["notes"].asString)
        // The store is updated from billing's answer, so the payment for the new plan is pending.
        assertEquals("PENDING", EntitlementUtil.subscription!!.paymentStatus)
        assertEquals("Your upgrade request has been processed", okDialog(screen))
        assertEquals(SubscriptionDetails::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)

        // Billing is reset to active and paid, so the downgrade starts from a settled premium
        // plan.
        AppFixture.backend.setSubscriptionState(userId, "ACTIVE", "PAID")
        screen = changePlan(upgrade = false)
        screen.findViewById<View>(R.id.upgrade).performClick()
        settle()
        sub = AppFixture.backend.subscription(userId)
        assertEquals("Gold Daily Pass" to "Downgrade", sub["planName"].asString to sub["notes"].asString)
        // The dialog is dismissed only to clear it before the next screen; its text is not
        // checked.
        okDialog(screen)

        // Billing refuses a plan already active: its display message is shown. The downgrade screen also offers cancelling.
        AppFixture.backend.setSubscriptionState(userId, "ACTIVE", "PAID")
        // The downgrade above made Gold the plan, so asking to downgrade to Gold again is refused
        // by billing.
        screen = changePlan(upgrade = false)
        screen.findViewById<View>(R.id.upgrade).performClick()
        settle()
        assertEquals("You already have an active Gold Daily Pass", okDialog(screen))
        // A fresh downgrade screen is built to check its cancel button on its own.
        screen = changePlan(upgrade = false)
        screen.findViewById<View>(R.id.cancel).performClick()
        assertEquals(CancellationFeedbackActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun cancellationNeedsAReasonAndATextThenCancelsAtBilling() {
        subscription("Gold Daily Pass", "ACTIVE", "PAID")
        val screen = Robolectric.buildActivity(CancellationFeedbackActivity::class.java).setup().get()
        // The first press has no reason selected; it shows a prompt and cancels nothing.
        screen.findViewById<View>(R.id.cancel).performClick()
        settle()
        assertTrue(hasText(screen, screen.getString(R.string.please_select_reason)))
        // The first reason row corresponds to the small_library reason, as the stored document
        // below confirms.
        firstRow(screen, R.id.recyclerView).findViewById<View>(R.id.layout).performClick()
        screen.findViewById<View>(R.id.cancel).performClick()
        settle()
        assertTrue(hasText(screen, screen.getString(R.string.enter_cancellation_explanation)))
        // A reason without an explanation is still refused, and billing stays ACTIVE.
        assertEquals("ACTIVE", AppFixture.backend.subscription(userId)["state"].asString)

        screen.findViewById<EditText>(R.id.more).setText("Too few local artists")
        screen.findViewById<View>(R.id.cancel).performClick()
        settle()
        assertEquals("CANCELLED", AppFixture.backend.subscription(userId)["state"].asString)
        assertEquals("CANCELLED", EntitlementUtil.state)
        // The task result is read straight after settle(). The last document in the collection
        // should be the one just written, holding the reason text and the typed description.
        val doc = Songa.instance.firestore.collection("cancellation-reasons").get().result.last().data
        assertEquals(mapOf("reason" to screen.getString(R.string.small_library), "description" to "Too few local artists"), doc)
        assertEquals(screen.getString(R.string.subscription_cancelled_successfully), okDialog(screen))
        assertEquals(SubscriptionDetails::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    /**
     * settle() runs after setup, so the details fetch from billing finishes before any assertion.
     */
    private fun details(): Activity = Robolectric.buildActivity(SubscriptionDetails::class.java).setup().get().also { settle() }

    /**
     * The IS_UPGRADE extra selects upgrade or downgrade mode on the same activity.
     */
    private fun changePlan(upgrade: Boolean): Activity = Robolectric.buildActivity(UpgradeActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), UpgradeActivity::class.java).putExtra(UpgradeActivity.IS_UPGRADE, upgrade)).setup().get()

    private fun firstRow(activity: Activity, list: Int): View {
        val rv = activity.findViewById<RecyclerView>(list)
        // A RecyclerView creates its child views only during layout. The list is therefore
        // measured at an exact 1080 width and at most 1920 height, then laid out at its measured
        // height. getChildAt(0) returns null if the list is still empty.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1080, rv.measuredHeight)
        return rv.getChildAt(0)
    }

    /** The message of the shown dialog, after pressing its OK. */
    private fun okDialog(activity: Activity): String {
        // The cast fails the test if the latest dialog is not an AlertDialog, and an already
        // dismissed dialog fails isShowing.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // android.R.id.message is the AlertDialog's message view; !! fails the test if the dialog
        // has none.
        val message = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick()
        // Settling after OK lets any navigation started by pressing it be recorded before the
        // caller checks.
        settle()
        return message
    }

    /**
     * Searches the whole view tree depth first for a TextView whose text is exactly equal, and
     * stops at the first match.
     */
    private fun hasText(activity: Activity, text: String): Boolean {
        fun find(v: View): Boolean = (v is TextView && v.text.toString() == text) ||
            (v is android.view.ViewGroup && (0 until v.childCount).any { find(v.getChildAt(it)) })
        return find(activity.window.decorView)
    }
}
