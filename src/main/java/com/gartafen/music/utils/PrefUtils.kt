/*
 * Wraps the app's default SharedPreferences, reached through Songa.instance, with typed getters
 * and setters, key-name constants and listener registration. Every call looks up the preferences
 * again instead of caching them, so Songa.instance must be set before any method runs. Writes use
 * apply(), so a value can be read back right away while it is still being saved to disk.
 */
package com.gartafen.music.utils

import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.gartafen.music.Songa
import timber.log.Timber

object PrefUtils {
    @JvmField
    var DEVICE_TOKEN = "token"

    @JvmField
    var STATION = "selected_station"
    val ENTITLEMENT = "entitlement"
    val SHUFFLE = "shuffle"
    val REPEAT = "repeat"
    val NIGHT_MODE = "night_mode"
    /**
     * const values are inlined at compile time. The plain vals above are read through getters.
     */
    const val INFO_DIALOG_SHOWN = "info_dialog"
    const val LOCATION_PERMISSION_GRANTED = "location_available"
    val SUBSCRIPTION_ACTIVE = "subscription_active"

    @JvmField
    val SHOW_HINT = "should_show_hint"
    val DEFAULT_COLLECTIONS_CREATED = "default_collections"
    val STATION_COUNTRIES = "station_countries"
    val QUEUE = "queue"
    val PLANS = "plans"
    val PLAN_SELECTED = "plan_selected"
    val LOGIN_STATUS = "login_status"

    /**
     * Returns defValue only when the key is absent. A key saved under another type makes Android
     * throw ClassCastException.
     */
    fun getBoolean(key: String, defValue: Boolean): Boolean {
        return PreferenceManager.getDefaultSharedPreferences(Songa.instance)
            .getBoolean(key, defValue)
    }

    /**
     * apply() commits to memory at once and saves to disk in the background, so write failures are
     * never reported to the caller.
     */
    fun putBoolean(key: String, value: Boolean) {
        val editor =
            PreferenceManager.getDefaultSharedPreferences(Songa.instance).edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    fun getInt(key: String, defValue: Int): Int {
        return PreferenceManager.getDefaultSharedPreferences(Songa.instance)
            .getInt(key, defValue)
    }

    fun putInt(key: String, value: Int) {
        val editor =
            PreferenceManager.getDefaultSharedPreferences(Songa.instance).edit()
        editor.putInt(key, value)
        editor.apply()
    }

    fun getLong(key: String, defValue: Long): Long {
        return PreferenceManager.getDefaultSharedPreferences(Songa.instance)
            .getLong(key, defValue)
    }

    fun putLong(key: String, value: Long) {
        val editor =
            PreferenceManager.getDefaultSharedPreferences(Songa.instance).edit()
        editor.putLong(key, value)
        editor.apply()
    }

    /**
     * The nullable default lets callers such as GsonUtils.ragUser tell a missing entry apart from
     * a stored one.
     */
    fun getString(key: String, defValue: String?): String? {
        return PreferenceManager.getDefaultSharedPreferences(Songa.instance)
            .getString(key, defValue)
    }

    fun putString(key: String, value: String) {
        val editor =
            PreferenceManager.getDefaultSharedPreferences(Songa.instance).edit()
        editor.putString(key, value)
        editor.apply()
    }

    fun remove(key: String) {
        val editor =
            PreferenceManager.getDefaultSharedPreferences(Songa.instance).edit()
        editor.remove(key)
        editor.apply()
    }

    /**
     * Android holds these listeners only weakly, so the caller must keep its own reference or
     * callbacks may stop. Failures are logged and not rethrown.
     */
    fun registerOnPrefChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        try {
            PreferenceManager.getDefaultSharedPreferences(Songa.instance)
                .registerOnSharedPreferenceChangeListener(listener)
        } catch (e: Exception) {
            Timber.e(e)
        }

    }

    /**
     * Has to be passed the same listener object that was registered.
     */
    fun unregisterOnPrefChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        try {
            PreferenceManager.getDefaultSharedPreferences(Songa.instance)
                .unregisterOnSharedPreferenceChangeListener(listener)
        } catch (e: Exception) {
            Timber.e(e)
        }

    }
}
