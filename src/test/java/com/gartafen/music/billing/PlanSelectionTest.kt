/*
 * Walks onboarding for a user whose plan is not yet chosen. BillingPlanSelection loads the plans,
 * the gold row is picked and subscribed through a confirmation dialog, and SubscriptionResult then
 * opens with billing's message. The second test builds SubscriptionResult directly with chosen
 * RESULT extras. It checks how Retry, Skip and the automatic navigation depend on the stored
 * subscription and the PLAN_SELECTED pref. Clicks start background and delayed main-looper work,
 * so each click is followed by settle() before its outcome is read.
 */
package com.gartafen.music.billing

import android.app.Dialog
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.gartafen.music.AppFixture
import com.gartafen.music.R
import com.gartafen.music.activity.Home
import com.gartafen.music.billing.BillingSupport.settle
import com.gartafen.music.billing.BillingSupport.shown
import com.gartafen.music.billing.BillingSupport.subscription
import com.gartafen.music.billing.BillingSupport.text
import com.gartafen.music.billing.util.EntitlementUtil
import com.gartafen.music.onboarding.activity.BillingPlanSelection
import com.gartafen.music.onboarding.activity.SubscriptionResult
import com.gartafen.music.user.activity.UserInfo
import com.gartafen.music.utils.PrefUtils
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
import java.time.Duration

/** Jobs 34 and 35: onboarding plan selection and the subscription result. */
@RunWith(RobolectricTestRunner::class)
class PlanSelectionTest {

    @Before
    fun setUp() {
        // No signIn here; each test signs in for itself with planSelected = false.
        AppFixture.reset()
    }

    @Test
    fun pickedPlanIsSubscribedUnpaidAndTheResultShowsThePendingPayment() {
        val user = AppFixture.signIn(planSelected = false).user
        val screen = Robolectric.buildActivity(BillingPlanSelection::class.java).setup().get()
        // After the plans load, the plan name reads Premium, so premium is the preselected plan
        // until the gold row is tapped.
        screen.findViewById<View>(R.id.seePlans).performClick()
        settle()
        assertEquals("Premium Daily Pass", text(screen, R.id.planName))
        screen.findViewById<View>(R.id.goldLayout).performClick()
        screen.findViewById<View>(R.id.subscribe).performClick()
        settle()
        // The subscribe click only opens a dialog; the request goes to billing when its proceed
        // button is pressed.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.proceed).performClick()
        settle()

        // Billing's record shows what the screen sent: the gold plan name and the "Make payment"
        // note.
        val sub = AppFixture.backend.subscription(user.id)
        assertEquals("Gold Daily Pass", sub["planName"].asString)
        assertEquals("Make payment", sub["notes"].asString)
        assertEquals("BLOCKED", EntitlementUtil.state)
        assertTrue(EntitlementUtil.isPaymentPending)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(Dialog.BUTTON_POSITIVE).performClick()
        // The main looper is advanced 23 seconds before SubscriptionResult is expected. The second
        // settle() lets work posted by that delayed step finish.
        settle(Duration.ofSeconds(23))
        settle()
        val result = shadowOf(screen).nextStartedActivity
        assertEquals(SubscriptionResult::class.java.name, result.component!!.className)
        // RESULT carries billing's message for the new subscription.
        assertEquals(sub["message"].asString, result.getStringExtra(SubscriptionResult.RESULT))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun resultScreenLeadsOnByTheStoredSubscription() {
        AppFixture.signIn(planSelected = false)
        // Unpaid: the failure text; Retry refreshes at billing and shows the stored message; Continue marks the plan chosen.
        subscription("Gold Daily Pass")
        // The extra supplies the failure text, which is shown until Retry fetches again.
        var result = resultScreen("Payment not received")
        assertEquals("Payment not received", text(result, R.id.subMessage))
        result.findViewById<View>(R.id.retry).performClick()
        settle()
        // After Retry, the text is replaced by the message from the freshly stored subscription.
        assertEquals(EntitlementUtil.subscription!!.message, text(result, R.id.subMessage))
        assertFalse(PrefUtils.getBoolean(PrefUtils.PLAN_SELECTED, false))
        // Skip marks the plan as chosen and goes Home, even though the subscription is unpaid.
        result.findViewById<View>(R.id.skip).performClick()
        assertTrue(PrefUtils.getBoolean(PrefUtils.PLAN_SELECTED, false))
        assertEquals(Home::class.java.name, shadowOf(result).nextStartedActivity.component!!.className)

        // No subscription stored: Retry goes back to the plans step.
        EntitlementUtil.removeSubscription()
        // A null RESULT extra with nothing stored is the case where Retry returns to the plans
        // step.
        result = resultScreen(null)
        result.findViewById<View>(R.id.retry).performClick()
        val back = shadowOf(result).nextStartedActivity
        assertEquals(BillingPlanSelection::class.java.name, back.component!!.className)
        // The default of -1 separates a missing DESTINATION from any real value.
        assertEquals(1, back.getIntExtra(BillingPlanSelection.DESTINATION, -1))

        // Paid (set by the test): success, then Home on the standard plan, UserInfo for a premium user without a name.
        PrefUtils.putBoolean(PrefUtils.PLAN_SELECTED, false)
        subscription("Gold Daily Pass", "ACTIVE", "PAID")
        result = resultScreen("ok")
        assertEquals(result.getString(R.string.sub_successful), text(result, R.id.subMessage))
        assertFalse(shown(result, R.id.retry))
        assertTrue(PrefUtils.getBoolean(PrefUtils.PLAN_SELECTED, false))
        // Navigation on success is delayed, so the clock is advanced two seconds before reading
        // the started activity.
        settle(Duration.ofSeconds(2))
        assertEquals(Home::class.java.name, shadowOf(result).nextStartedActivity.component!!.className)
        subscription("Premium Daily Pass", "ACTIVE", "PAID")
        result = resultScreen("ok")
        settle(Duration.ofSeconds(2))
        assertEquals(UserInfo::class.java.name, shadowOf(result).nextStartedActivity.component!!.className)
    }

    /**
     * An explicit intent carries RESULT, which may be null.
     */
    private fun resultScreen(extra: String?) = Robolectric.buildActivity(SubscriptionResult::class.java,
        Intent(RuntimeEnvironment.getApplication(), SubscriptionResult::class.java).putExtra(SubscriptionResult.RESULT, extra)).setup().get()
}
