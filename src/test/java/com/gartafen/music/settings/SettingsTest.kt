/*
 * Opens the settings screen and checks three things: each entry starts its screen, picking
 * Kiswahili changes the strings of a newly built activity, and turning the dark theme off is
 * stored and applied when the application's onCreate runs again. settings() builds the activity
 * and moves the clock a second so its preference fragment is attached before it is looked up.
 */
package com.gartafen.music.settings

import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreference
import com.gartafen.music.AppFixture
import com.gartafen.music.R
import com.gartafen.music.activity.AppInfo
import com.gartafen.music.activity.PreferenceActivity
import com.gartafen.music.feedback.activity.FeedbackActivity
import com.gartafen.music.utils.PrefUtils
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import com.gartafen.music.billing.activity.AccountActivity
import com.gartafen.music.billing.activity.ProfileDetails
import com.gartafen.music.billing.activity.SubscriptionDetails
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppFixture.reset()
        AppFixture.signIn()
    }

    private fun settings(): Pair<PreferenceActivity, PreferenceFragmentCompat> {
        val activity = Robolectric.buildActivity(PreferenceActivity::class.java).setup().get()
        // single() also asserts the activity holds exactly one PreferenceFragmentCompat.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<PreferenceFragmentCompat>().single()
    }

    /**
     * The cast throws if no preference has that key, so a renamed key fails here.
     */
    private fun PreferenceFragmentCompat.pref(key: String) = findPreference(key) as Preference

    @Test
    fun entriesOpenTheirScreens() {
        val (_, fragment) = settings()
        assertEquals("1.0.0(1)", fragment.pref("app_version").summary)
        val screens = listOf("feedback" to FeedbackActivity::class.java, "profile" to ProfileDetails::class.java,
            "subscriptions" to SubscriptionDetails::class.java, "account" to AccountActivity::class.java)
        screens.forEach { (key, screen) ->
            fragment.pref(key).performClick()
            // The key is the assertion message, naming the entry whose screen was wrong.
            assertEquals(key, screen.name, shadowOf(app).nextStartedActivity.component!!.className)
        }
        fragment.pref("terms_and_conditions").performClick()
        // For terms only the info extra is checked; the privacy check below also checks AppInfo is
        // the started screen.
        assertEquals("Terms and Conditions", shadowOf(app).nextStartedActivity.getStringExtra("info"))
        fragment.pref("privacy_policy").performClick()
        val info = shadowOf(app).nextStartedActivity
        assertEquals(AppInfo::class.java.name to "Privacy Policy", info.component!!.className to info.getStringExtra("info"))
    }

    @Test
    fun kiswahiliChangesTheStringsAfterRecreate() {
        val (activity, fragment) = settings()
        val english = activity.getString(R.string.settings)
        (fragment.pref("language") as ListPreference).callChangeListener("sw-rKE")
        // A new activity built after the change reads the chosen language.
        val recreated = Robolectric.buildActivity(PreferenceActivity::class.java).setup().get()
        // A different string for the same resource shows the language changed.
        assertEquals(false, english == recreated.getString(R.string.settings))
        assertEquals(recreated.getString(R.string.settings), recreated.supportActionBar!!.title)
    }

    @Test
    fun darkThemeOffIsKeptAcrossARestart() {
        val (_, fragment) = settings()
        (fragment.pref("theme") as SwitchPreference).callChangeListener(false)
        assertEquals(false, PrefUtils.getBoolean(PrefUtils.NIGHT_MODE, true))
        // Set to YES first, so the check below shows onCreate set NO from the stored false.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        // A restart of the app: Songa starts over with the stored preference
        RuntimeEnvironment.getApplication().onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }
}
