/*
 * Decides from Firebase Remote Config values whether the installed app must be updated, and if so
 * passes the store URL and reason to a listener. Callers use with(context), optionally
 * onUpdateNeeded, then check() on the Builder. The checker reads whatever values Remote Config
 * currently holds and starts no fetch itself.
 */
package com.gartafen.music.utils

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import timber.log.Timber

class RemoteConfigChecker(private val context: Context, private val onUpdateNeededListener: OnUpdateNeededListener?) {

    interface OnUpdateNeededListener {
        fun onUpdateNeeded(updateUrl: String, updateReason: String)
    }

    /**
     * A callback fires only when the flag is true, the remote version string differs from the
     * local one, and a listener was given. Without a listener, check() does nothing visible.
     */
    fun check() {
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

        if (firebaseRemoteConfig.getBoolean(KEY_UPDATE_REQUIRED)) {
            val currentVersion = firebaseRemoteConfig.getString(KEY_CURRENT_VERSION)
            val appVersion = getAppVersion(context)
            val updateUrl = firebaseRemoteConfig.getString(KEY_UPDATE_URL)
            val updateReason = firebaseRemoteConfig.getString(KEY_UPDATE_REASON)

            // TextUtils.equals treats two nulls as equal and never throws on null.
            if (!TextUtils.equals(currentVersion, appVersion)
                && onUpdateNeededListener != null
            ) {
                onUpdateNeededListener.onUpdateNeeded(updateUrl, updateReason)
            }
        }
    }


    class Builder(private val context: Context) {
        private var onUpdateNeededListener: OnUpdateNeededListener? = null

        fun onUpdateNeeded(onUpdateNeededListener: OnUpdateNeededListener): Builder {
            this.onUpdateNeededListener = onUpdateNeededListener
            return this
        }

        fun build(): RemoteConfigChecker {
            return RemoteConfigChecker(context, onUpdateNeededListener)
        }

        /**
         * Builds and runs check() at once, returning the checker so it can be checked again later.
         */
        fun check(): RemoteConfigChecker {
            val remoteConfig = build()
            remoteConfig.check()
            return remoteConfig
        }
    }

    /**
     * Returns an empty string if the package lookup fails. For example, versionName "1.4-rc"
     * becomes "1.4", so a remote value of "1.4" matches and no update is requested.
     */
    private fun getAppVersion(context: Context): String {
        var result = ""

        try {
            result = context.packageManager
                .getPackageInfo(context.packageName, 0).versionName
            // Keep only the numeric part of the version name (drop letters and dashes)
            result = result.replace("[a-zA-Z]|-".toRegex(), "")
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.e(e)
        }

        return result
    }

    companion object {
        const val KEY_UPDATE_REQUIRED = "force_update_required"
        const val KEY_CURRENT_VERSION = "force_update_current_version"
        const val KEY_UPDATE_URL = "force_update_store_url"
        const val KEY_UPDATE_REASON = "force_update_reason"

        fun with(context: Context): Builder {
            return Builder(context)
        }
    }
}
