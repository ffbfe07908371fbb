/*
 * Runs the launch screen and decides where the app goes next. An incoming link or notification tap
 * is handed to DeepLinkHandler right away. Otherwise, after a 1.5 s delay, it checks the stored
 * user and prefs and opens Home, BillingPlanSelection or the login flow. A single Handler holds
 * that delayed step, and onDestroy clears it so no navigation fires after the screen is gone.
 */
package com.gartafen.music.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.PersistableBundle
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import bolts.AppLinks

import com.cyvevel.accountshelper.utils.AccountsHelperBuilder
import com.gartafen.music.R
import com.gartafen.music.onboarding.activity.BillingPlanSelection
import com.gartafen.music.onboarding.activity.Introduction
import com.gartafen.music.utils.AnalyticsUtil
import com.gartafen.music.utils.DeepLinkHandler
import com.gartafen.music.utils.GsonUtils
import com.gartafen.music.utils.PrefUtils

import io.github.inflationx.viewpump.ViewPumpContextWrapper

import org.jetbrains.anko.clearTop
import org.jetbrains.anko.intentFor

class SplashPage : AppCompatActivity() {

    /**
     * The Handler is created with the activity on the main thread, so posted work runs on that
     * thread.
     */
    private val handler: Handler = Handler()

    override fun attachBaseContext(newBase: Context) {
        // Wrapping the base context with ViewPump lets view inflation be intercepted for this
        // activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        //make the app draw behind the status bar
        window.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        )

        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash)
        logActivity()

        //grab the intent from the deeplink
        val appLinkIntent = intent
        // Sources are checked in priority order: app-link target URL, then raw intent data, then
        // notification extras.
        val targetForAppLinkIntent = AppLinks.getTargetUrlFromInboundIntent(this, appLinkIntent)
        val appLinkData = intent.data
        val b = intent.extras
        var fromNotification = false
        if (b != null) {
            // the notification data exists, handle the tap according to the logic
            fromNotification = b.containsKey("type")
        }
        if (targetForAppLinkIntent != null) {
            DeepLinkHandler.handleLink(this, targetForAppLinkIntent)
        } else if (appLinkData != null) {
            DeepLinkHandler.handleLink(this, appLinkData)
        } else if (fromNotification) {
            // b cannot be null here, because fromNotification is true only when b was non-null.
            DeepLinkHandler.handleNotificationData(this, b!!)
        } else {
            // The timed route runs only when there is no link or notification to handle.
            handler.postDelayed({ performNecessaryAction() }, 1500)
        }
    }

    private fun performNecessaryAction() {
        // Logged in with a plan opens Home; logged in with no plan opens BillingPlanSelection. No
        // stored user, or a false LOGIN_STATUS, opens login. For example, status = true and
        // hasSelectedPlan = false leads to BillingPlanSelection.
        if (isUserAvailable()) {
            val status = PrefUtils.getBoolean(PrefUtils.LOGIN_STATUS, false)
            val hasSelectedPlan = PrefUtils.getBoolean(PrefUtils.PLAN_SELECTED, false)
            if (status && hasSelectedPlan)
                startActivity(intentFor<Home>().clearTop())
            else if (status && !hasSelectedPlan)
                startActivity(intentFor<BillingPlanSelection>().clearTop())
            else
                startLoginActivity()
        } else {
            startLoginActivity()
        }
    }

    private fun startLoginActivity() {
        // The builder takes the Google client id, the Facebook app id and the public_profile/email
        // permissions from resources. It produces an intent for Introduction, opened with
        // clear-top and new-task flags.
        val builder = AccountsHelperBuilder()

        val permissions = arrayListOf("public_profile", "email")

        startActivity(
            builder.from(applicationContext)
                .usingGoogleClientId(resources.getString(R.string.server_client_id))
                .usingFacebookAppId(resources.getString(R.string.facebook_app_id))
                .usingFacebookPermissions(permissions)
                .build(Introduction())
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    private fun isUserAvailable(): Boolean {
        // Both the stored wrapper and its inner user must be non-null.
        return GsonUtils.getRagUser() != null && GsonUtils.getRagUser()?.user != null
    }

    private fun logActivity() {
        with(AnalyticsUtil(this)) {
            addToTimeline("Launched app")
            logActivity(SplashPage::class.java.simpleName)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending performNecessaryAction, so leaving during the 1.5 s delay does not start
        // another screen.
        handler.removeCallbacksAndMessages(null)
    }

    // persistent state is not saved
    override fun onSaveInstanceState(outState: Bundle?, outPersistentState: PersistableBundle?) {}
}
