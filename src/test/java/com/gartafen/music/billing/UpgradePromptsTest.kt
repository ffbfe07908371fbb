/*
 * Checks the prompts that send a user toward a plan: the UpgradeDialog sheet opened by
 * UpgradeEvent, the alert opened by UnavailableItemEvent, Home's one-time InfoDialog, and
 * TrialActivity. Prompts are raised by posting events on the default EventBus or by opening an
 * activity, then settled so dialogs and fragments appear before they are looked up. setUp signs in
 * a user with no subscription, so every prompt starts from the no-plan state.
 */
package com.gartafen.music.billing

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.gartafen.music.AppFixture
import com.gartafen.music.R
import com.gartafen.music.activity.Home
import com.gartafen.music.billing.BillingSupport.settle
import com.gartafen.music.billing.activity.BillingActivity
import com.gartafen.music.billing.activity.ProfileDetails
import com.gartafen.music.billing.activity.TrialActivity
import com.gartafen.music.billing.activity.UpgradeActivity
import com.gartafen.music.billing.dialog.UpgradeDialog
import com.gartafen.music.dialog.InfoDialog
import com.gartafen.music.events.UnavailableItemEvent
import com.gartafen.music.events.UpgradeEvent
import com.gartafen.music.utils.PrefUtils
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Job 44: the prompts that lead to a plan (UpgradeDialog, item unavailable, InfoDialog once at Home, TrialActivity). */
@RunWith(RobolectricTestRunner::class)
class UpgradePromptsTest {

    @Before
    fun setUp() {
        AppFixture.reset()
        AppFixture.signIn()
    }

    @Test
    fun upgradeAndUnavailableItemPromptsLeadToAPlan() {
        // ProfileDetails serves as the host activity that receives the posted events and shows the
        // prompts.
        val screen = Robolectric.buildActivity(ProfileDetails::class.java).setup().get()
        // settle() after posting lets the event be handled and the dialog fragment be added.
        EventBus.getDefault().post(UpgradeEvent())
        settle()
        // single() requires exactly one UpgradeDialog, and requireView throws if its view was
        // never created.
        val sheet = screen.supportFragmentManager.fragments.filterIsInstance<UpgradeDialog>().single().requireView()
        assertEquals(screen.getString(R.string.no_subscription_message), sheet.findViewById<TextView>(R.id.message).text.toString())
        // With no subscription, the sheet offers a plan choice, which opens BillingActivity.
        assertEquals("Choose a plan", sheet.findViewById<TextView>(R.id.choosePlan).text.toString())
        sheet.findViewById<View>(R.id.choosePlan).performClick()
        assertEquals(BillingActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)

        // An unavailable item raises an alert; its OK leads to UpgradeActivity, not to
        // BillingActivity.
        EventBus.getDefault().post(UnavailableItemEvent())
        settle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(screen.getString(R.string.item_unavailable), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick()
        settle()
        val upgrade = shadowOf(screen).nextStartedActivity
        assertEquals(UpgradeActivity::class.java.name, upgrade.component!!.className)
        // The default of false means the extra must be present and true.
        assertTrue(upgrade.getBooleanExtra(UpgradeActivity.IS_UPGRADE, false))
    }

    @Test
    fun infoDialogShowsOnceAtHome() {
        var home: FragmentActivity = Robolectric.buildActivity(Home::class.java).setup().get()
        // The InfoDialog appears after a delay, so the clock is advanced two seconds.
        settle(Duration.ofSeconds(2))
        val info = home.supportFragmentManager.fragments.filterIsInstance<InfoDialog>().single().requireView()
        // With no subscription stored, the dialog shows the unsuccessful-subscription text.
        assertEquals(home.getString(R.string.unsuccessful_subscription_msg), info.findViewById<TextView>(R.id.message).text.toString())
        info.findViewById<View>(R.id.close).performClick()
        // Closing the dialog records INFO_DIALOG_SHOWN, and that pref is what keeps a second Home
        // from showing it again.
        assertTrue(PrefUtils.getBoolean(PrefUtils.INFO_DIALOG_SHOWN, false))
        home = Robolectric.buildActivity(Home::class.java).setup().get()
        settle(Duration.ofSeconds(2))
        assertNull(home.supportFragmentManager.fragments.filterIsInstance<InfoDialog>().firstOrNull())
    }

    @Test
    fun trialScreenFromTheManifestSubscribesOrSkips() {
        val trial: Activity = Robolectric.buildActivity(TrialActivity::class.java).setup().get()
        trial.findViewById<View>(R.id.subscribe).performClick()
        val billing = shadowOf(trial).nextStartedActivity
        assertEquals(BillingActivity::class.java.name, billing.component!!.className)
        // Subscribing from the trial asks BillingActivity to return Home afterwards.
        assertTrue(billing.getBooleanExtra(BillingActivity.SHOULD_REDIRECT_HOME, false))
        trial.findViewById<View>(R.id.skip).performClick()
        // Skip goes Home directly.
        assertEquals(Home::class.java.name, shadowOf(trial).nextStartedActivity.component!!.className)
    }
}
