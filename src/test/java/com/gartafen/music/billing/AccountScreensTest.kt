/*
 * Drives AccountActivity and ProfileDetails through Robolectric against subscriptions stored by
 * BillingSupport.subscription. The tests check the status and plan texts, which buttons are
 * visible, and which activity each button starts. Each block stores a new subscription and then
 * builds a fresh activity, so the screen is set up from the state just stored.
 */
package com.gartafen.music.billing

import android.app.Activity
import android.view.View
import com.gartafen.music.AppFixture
import com.gartafen.music.R
import com.gartafen.music.billing.BillingSupport.shown
import com.gartafen.music.billing.BillingSupport.subscription
import com.gartafen.music.billing.BillingSupport.text
import com.gartafen.music.billing.activity.AccountActivity
import com.gartafen.music.billing.activity.BillingActivity
import com.gartafen.music.billing.activity.CancellationFeedbackActivity
import com.gartafen.music.billing.activity.ProfileDetails
import com.gartafen.music.billing.activity.UpgradeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 40 and 41: the account overview and the profile, both from what is stored. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {

    @Before
    fun setUp() {
        // Order matters here: reset empties the fixture, then signIn stores the user that
        // subscription() and the profile screen read.
        AppFixture.reset()
        AppFixture.signIn()
    }

    @Test
    fun accountOffersTheActionsOfTheStoredState() {
        var account = account()
        // With nothing stored, both fields show placeholder texts. Pairing them into one assertion
        // reports both values when either is wrong.
        assertEquals("Inactive" to "No plan selected", text(account, R.id.status) to text(account, R.id.plan))
        assertFalse(shown(account, R.id.cancel))
        assertEquals("Choose a plan", text(account, R.id.upgrade))
        // With no plan, the upgrade button leads to BillingActivity to buy one, not to
        // UpgradeActivity.
        assertEquals(BillingActivity::class.java.name, next(account, R.id.upgrade))

        // Once the subscription is stored as ACTIVE and PAID, the status field shows billing's raw
        // state string "ACTIVE", not a capitalised word like the "Inactive" placeholder.
        subscription("Gold Daily Pass", "ACTIVE", "PAID")
        account = account()
        assertEquals("ACTIVE" to "Gold Daily Pass", text(account, R.id.status) to text(account, R.id.plan))
        assertEquals(UpgradeActivity::class.java.name, next(account, R.id.upgrade))
        assertEquals(CancellationFeedbackActivity::class.java.name, next(account, R.id.cancel))
        // Both clicks above were made on the same activity, so at least one of those navigations
        // also finishes the account screen.
        assertTrue(account.isFinishing)

        // Premium: no upgrade; cancelling offers the downgrade first.
        subscription("Premium Daily Pass", "ACTIVE", "PAID")
        account = account()
        assertFalse(shown(account, R.id.upgrade))
        // For a premium plan, cancel does not go straight to CancellationFeedbackActivity; it
        // opens UpgradeActivity as a downgrade offer.
        account.findViewById<View>(R.id.cancel).performClick()
        val offer = shadowOf(account).nextStartedActivity
        assertEquals(UpgradeActivity::class.java.name, offer.component!!.className)
        // The default of true makes a missing extra fail this check, so the extra must be present
        // and false.
        assertFalse(offer.getBooleanExtra(UpgradeActivity.IS_UPGRADE, true))

        // With a cancelled plan, cancel is hidden and the upgrade button becomes a renewal that
        // goes back to BillingActivity, as in the no-plan case.
        subscription("Gold Daily Pass", "CANCELLED", "PAID")
        account = account()
        assertFalse(shown(account, R.id.cancel))
        assertEquals("Renew pass", text(account, R.id.upgrade))
        assertEquals(BillingActivity::class.java.name, next(account, R.id.upgrade))
    }

    @Test
    fun profileShowsTheStoredUserAndStatus() {
        var profile = Robolectric.buildActivity(ProfileDetails::class.java).setup().get()
        assertEquals("+254712345678", text(profile, R.id.phoneNumber))
        assertEquals("Inactive", text(profile, R.id.status))
        // With no state given, billing's initial unpaid answer is stored, and the profile shows it
        // as "Blocked".
        subscription("Gold Daily Pass")
        profile = Robolectric.buildActivity(ProfileDetails::class.java).setup().get()
        assertEquals("Blocked", text(profile, R.id.status))
        subscription("Gold Daily Pass", "ACTIVE", "PAID")
        profile = Robolectric.buildActivity(ProfileDetails::class.java).setup().get()
        assertEquals("Active", text(profile, R.id.status))
    }

    /**
     * setup() runs the activity through create, start and resume, so the views are filled before
     * the test reads them.
     */
    private fun account(): Activity = Robolectric.buildActivity(AccountActivity::class.java).setup().get()

    /**
     * nextStartedActivity takes the recorded intent off Robolectric's queue, so each call sees
     * only what its own click started. If nothing was started, or the intent has no component, the
     * call throws and the test fails.
     */
    private fun next(activity: Activity, button: Int): String {
        activity.findViewById<View>(button).performClick()
        return shadowOf(activity).nextStartedActivity.component!!.className
    }
}
