// Stand-in for LocaleChanger 0.9.2 (com.franmontiel.localechanger, not served): only the members the app calls.
package com.franmontiel.localechanger

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/** Keeps the chosen locale (one of the supported ones) in SharedPreferences and applies it. */
object LocaleChanger {
    private const val PREFS = "LocaleChanger"
    private const val KEY = "locale"
    private var app: Context? = null
    private var supported: List<Locale> = emptyList()

    /** The locale in force; before [initialize], the system one. */
    internal var locale: Locale = Locale.getDefault()
        private set

    /** Takes the stored choice, else the supported locale that best matches the system one. */
    @JvmStatic
    fun initialize(context: Context, supportedLocales: List<Locale>) {
        app = context.applicationContext ?: context
        supported = supportedLocales
        val system = Locale.getDefault()
        locale = prefs()?.getString(KEY, null)?.let { Locale.forLanguageTag(it) }?.takeIf { it in supported }
                ?: supported.firstOrNull { it == system }
                ?: supported.firstOrNull { it.language == system.language }
                ?: supported.firstOrNull() ?: system
        apply()
    }

    @JvmStatic
    fun setLocale(locale: Locale) {
        this.locale = locale
        prefs()?.edit()?.putString(KEY, locale.toLanguageTag())?.apply()
        apply()
    }

    /** A context whose resources use the chosen locale (for attachBaseContext). */
    @JvmStatic
    fun configureBaseContext(context: Context): Context =
            context.createConfigurationContext(withLocale(context.resources.configuration))

    /** Puts the chosen locale back after the system changed the configuration. */
    @JvmStatic
    fun onConfigurationChanged() = apply()

    private fun withLocale(base: Configuration) = Configuration(base).also { it.setLocale(locale) }

    private fun prefs() = app?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    @Suppress("DEPRECATION")
    private fun apply() {
        Locale.setDefault(locale)
        val res = app?.resources ?: return
        res.updateConfiguration(withLocale(res.configuration), res.displayMetrics)
    }
}
