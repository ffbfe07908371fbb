/*
 * Runs the settings screen: the activity sets up the toolbar and analytics, then SettingsFragment
 * fills in the preferences and wires up what each one does. The fragment reaches back into the
 * activity only for logout, which stops playback, clears the stored login, and restarts the app at
 * Introduction in a fresh task. Language and theme changes apply app-wide and then recreate the
 * activity so the new setting shows at once. Back and toolbar-up never just finish the screen;
 * both start Home with a restart flag.
 */
package com.gartafen.music.activity

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.widget.Toast

import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreference

import com.facebook.accountkit.AccountKit
import com.franmontiel.localechanger.LocaleChanger
import com.franmontiel.localechanger.utils.ActivityRecreationHelper
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.gartafen.music.Constants
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.billing.activity.AccountActivity
import com.gartafen.music.billing.activity.ProfileDetails
import com.gartafen.music.billing.activity.SubscriptionDetails
import com.gartafen.music.feedback.activity.FeedbackActivity
import com.gartafen.music.network.NetworkHelper
import com.gartafen.music.onboarding.activity.Introduction
import com.gartafen.music.playback.MediaTasks
import com.gartafen.music.playback.MusicPlaybackService
import com.gartafen.music.utils.AnalyticsUtil
import com.gartafen.music.utils.GsonUtils
import com.gartafen.music.utils.PrefUtils

import org.jetbrains.anko.clearTask
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.newTask
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.support.v4.startActivity

import timber.log.Timber

class PreferenceActivity : BaseActivity(), GoogleApiClient.OnConnectionFailedListener {

    /**
     * If the app component is null, nothing is injected and no error is raised.
     */
    override fun inject() {
        val component = Songa.instance.appComponent()
        component?.inject(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.preference_activity)
        // analyticsUtil must be assigned here, before recordScreenView and logActivity below read
        // it through safe calls.
        analyticsUtil = AnalyticsUtil(this)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = resources.getString(R.string.settings)
        analyticsUtil?.recordScreenView("Settings")
        logActivity()
    }

    private fun logActivity() {
        analyticsUtil?.apply {
            addToTimeline("Viewed settings")
            logActivity(PreferenceActivity::class.java.simpleName)
        }
    }

    override fun onStart() {
        super.onStart()
        // The fragment is attached 300 ms after the screen becomes visible, and only if the
        // activity is not finishing or destroyed. commitAllowingStateLoss keeps a late commit
        // after state saving from throwing. onStart runs on every return to the screen, and
        // replace swaps in a fresh fragment each time rather than stacking duplicates.
        Handler().postDelayed({
            if(!isFinishing && !isDestroyed) {
                supportFragmentManager.beginTransaction().replace(R.id.contentFrame, SettingsFragment())
                    .commitAllowingStateLoss()
            }
        }, 300)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Toolbar up is sent through onBackPressed, so it also goes to Home.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else ->
                return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Called only from the logout preference; the AccountKit session is ended before the local
     * user data is wiped.
     */
    private fun logoutFromAccountKit() {
        AccountKit.logOut()
        deleteUser()
    }

    private fun deleteUser() {
        try {
            // Asks the playback service to stop. A failure here is only logged, so logout still
            // goes ahead.
            startService(Intent(this, MusicPlaybackService::class.java).setAction(MediaTasks.ACTION_STOP))
        } catch (ex: Exception) {
            Timber.e(ex)
        }
        // SplashPage reads these same keys, so the next launch treats the user as logged out.
        PrefUtils.putBoolean(PrefUtils.LOGIN_STATUS, false)
        PrefUtils.remove(Constants.USER)
        // clearTask plus newTask empties the back stack, leaving Introduction as the only
        // activity.
        startActivity(intentFor<Introduction>().clearTask().newTask())
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        Timber.d("onConnectionFailed:$connectionResult")
    }

    override fun onDestroy() {
        ActivityRecreationHelper.onDestroy(this)
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Back does not finish this activity; it starts Home with needs_restart = true.
        startActivity<Home>("needs_restart" to true)
    }

    class SettingsFragment : PreferenceFragmentCompat() {

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {

            //load the different preferences depending on the Build version
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH)
                // API 21 and above (above KITKAT_WATCH, API 20) load preferences; older devices
                // load prefs. Both resources must define every key looked up below.
                setPreferencesFromResource(R.xml.preferences, rootKey)
            else
                setPreferencesFromResource(R.xml.prefs, rootKey)

            val packageInfo: PackageInfo? = try {
                // If the app's own package is not found, the error is logged and packageInfo
                // becomes null.
                activity?.packageManager?.getPackageInfo(activity?.packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                Timber.e(e, e.localizedMessage)
                null
            }

            // For example, versionName "2.1" and versionCode 45 give "2.1(45)". A null packageInfo
            // gives "null(null)".
            val version = "${packageInfo?.versionName}(${packageInfo?.versionCode})"

            val versionPref = findPreference(VERSION)!!
            versionPref.summary = version

            //logout
            val logout = findPreference(LOGOUT)
            if (GsonUtils.getRagUser() != null) {
                // Shows the user's name and falls back to the phone number when the name is null.
                // getRagUser is called up to three times.
                logout!!.summary = ("You are logged in as " + (GsonUtils.getRagUser()?.user?.name ?: GsonUtils.getRagUser()?.user?.phone))
            }
            logout.setOnPreferenceClickListener {
                try {
                    (activity as PreferenceActivity).logoutFromAccountKit()
                } catch (ex: Exception) {
                    Timber.e(ex)
                }
                true
            }

            findPreference(TERMS)!!.setOnPreferenceClickListener {
                val context = requireActivity()
                // Terms and privacy open AppInfo with an "info" extra only when online; offline,
                // they show a network-error toast instead.
                if(NetworkHelper.isOnline(context)){
                    startActivity(context.intentFor<AppInfo>("info" to "Terms and Conditions"))
                }else{
                    Toast.makeText(context, getString(R.string.network_error), Toast.LENGTH_SHORT).show()
                }
                true
            }

            findPreference(PRIVACY)!!.setOnPreferenceClickListener {
                val context = requireActivity()
                if(NetworkHelper.isOnline(context)) {
                    startActivity(context.intentFor<AppInfo> ("info" to "Privacy Policy"))
                }else{
                    Toast.makeText(context, getString(R.string.network_error), Toast.LENGTH_SHORT).show()
                }
                true
            }

            //handle changing locale
            val localeSetting = findPreference(LANGUAGE) as ListPreference
            // Only "en" and "sw-rKE" map to SUPPORTED_LOCALES index 0 and 1; any other value
            // leaves the locale unchanged but still recreates. Returning true lets the
            // ListPreference store the new value.
            localeSetting.setOnPreferenceChangeListener { _, newValue ->
                when (newValue as String) {
                    "en" -> LocaleChanger.setLocale(Songa.SUPPORTED_LOCALES[0])
                    "sw-rKE" -> LocaleChanger.setLocale(Songa.SUPPORTED_LOCALES[1])
                }
                activity?.recreate()
                true
            }

            //handle setting the theme
            val themeSetting = findPreference(THEME) as SwitchPreference
            themeSetting.setOnPreferenceChangeListener { _, newValue ->
                PrefUtils.putBoolean(PrefUtils.NIGHT_MODE, newValue as Boolean)
                // The choice is saved under PrefUtils.NIGHT_MODE as well as by the switch, then
                // applied process-wide before recreating so the current screen picks it up.
                AppCompatDelegate.setDefaultNightMode(if(newValue) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO)
                activity?.recreate()
                true
            }

            // Feedback, profile, subscriptions and account each open their activity with no
            // extras.
            findPreference(FEEDBACK)!!.setOnPreferenceClickListener { pref ->
                startActivity<FeedbackActivity>()
                true
            }

            findPreference(PROFILE)!!.setOnPreferenceClickListener {
                val context = requireActivity()
                context.startActivity<ProfileDetails>()
                true
            }

            findPreference(SUBSCRIPTIONS)!!.setOnPreferenceClickListener {
                val context = requireActivity()
                context.startActivity<SubscriptionDetails>()
                true
            }

            findPreference(ACCOUNT)!!.setOnPreferenceClickListener {
                val context = requireActivity()
                context.startActivity<AccountActivity>()
                true
            }
        }

        /**
         * These keys must match the keys in both preference XML files, or the non-null assertions
         * above throw. THEME alone is visible outside this class.
         */
        companion object {
            private const val VERSION = "app_version"
            private const val LOGOUT = "logout"
            private const val TERMS = "terms_and_conditions"
            private const val PRIVACY = "privacy_policy"
            private const val LANGUAGE = "language"
            private const val FEEDBACK = "feedback"
            private const val PROFILE = "profile"
            private const val SUBSCRIPTIONS = "subscriptions"
            private const val ACCOUNT = "account"
            const val THEME = "theme"
        }
    }

}
