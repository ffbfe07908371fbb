// Stand-in for LocaleChanger 0.9.2's utils.ActivityRecreationHelper (not served): only the members the app calls.
package com.franmontiel.localechanger.utils

import android.app.Activity
import android.content.Intent
import com.franmontiel.localechanger.LocaleChanger
import java.util.Locale
import java.util.WeakHashMap

/** Recreates an activity that was resumed under a locale other than the one now chosen. */
object ActivityRecreationHelper {
    private val resumedLocales = WeakHashMap<Activity, Locale>()

    /** Recreates [activity]; with [animate] it restarts it with a cross-fade instead. */
    @JvmStatic
    fun recreate(activity: Activity, animate: Boolean) {
        if (!animate) return activity.recreate()
        activity.startActivity(Intent(activity.intent))
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        activity.finish()
    }

    @JvmStatic
    fun onResume(activity: Activity) {
        val before = resumedLocales.put(activity, LocaleChanger.locale)
        if (before != null && before != LocaleChanger.locale) recreate(activity, false)
    }

    @JvmStatic
    fun onDestroy(activity: Activity) {
        resumedLocales.remove(activity)
    }
}
