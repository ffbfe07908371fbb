package com.gartafen.music.host

import android.app.Activity
import android.app.Dialog
import android.app.IntentService
import android.app.NotificationManager
import android.app.SearchManager
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceFragmentCompat
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The app's start under Robolectric, its host here (README, "Start"): starts the backend
 * replacement, lets Robolectric create the Application from the manifest, launches the launcher
 * activity as Android would, lets the splash delay pass and prints the screen; then runs the user
 * steps given in -Dsteps (separated by ';') and prints the screen after each. The activities,
 * started services and bound media service that the app asks for are run as Android would run them.
 */
@RunWith(RobolectricTestRunner::class)
class AppHost {

    private val app: Context get() = RuntimeEnvironment.getApplication()
    private val activities = mutableListOf<ActivityController<out Activity>>()
    internal val current: Activity? get() = activities.lastOrNull()?.get()
    private var toasts = 0
    private var permissionAsk: Pair<Activity, Intent>? = null

    @Test
    fun start() {
        Host.startBackend()
        Host.bindMediaServices()
        launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        settle(Duration.ofSeconds(2))
        show("start")
        System.getProperty("steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }.forEach { step ->
            try {
                run(step)
            } catch (e: Throwable) {
                println("!! step failed: ${e.javaClass.simpleName}: ${e.message} (at ${e.stackTrace.firstOrNull { it.className.startsWith("com.gartafen") }})")
            }
            try {
                settle(Duration.ofSeconds(1))
            } catch (e: Throwable) {
                println("!! app failed: ${e.javaClass.simpleName}: ${e.message}")
            }
            show(step)
        }
    }

    internal fun run(step: String) {
        val (verb, rest) = step.split(' ', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
        when (verb) {
            "tap" -> target(rest).let { v ->
                // A row of a list (ListView, Spinner...) is tapped through its list's item click
                val row = generateSequence(v) { it.parent as? View }.zipWithNext().firstOrNull { it.second is AdapterView<*> }
                if (!v.hasOnClickListeners() && row != null) (row.second as AdapterView<*>).let { list ->
                    list.getPositionForView(row.first).let { list.performItemClick(row.first, it, list.getItemIdAtPosition(it)) }
                } else clickable(v).performClick()
            }
            "long" -> target(rest).let { clickable(it).performLongClick() }
            "type" -> rest.split(' ', limit = 2).let { (id, text) -> (target(id) as EditText).setText(text) }
            "select" -> rest.split(' ').let { (id, position) -> (target(id) as AdapterView<*>).setSelection(position.toInt()) }
            "pref" -> (current as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<PreferenceFragmentCompat>()
                .first().findPreference(rest).performClick()
            "menu" -> current!!.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, org.robolectric.fakes.RoboMenuItem(idOf(rest)))
            "back" -> topDialog()?.dismiss() ?: current!!.onBackPressed()
            "wait" -> settle(Duration.ofSeconds(rest.toLong()))
            "link" -> launch(Intent(Intent.ACTION_VIEW, Uri.parse(rest)))
            // An app service that declares the action is started (as startService resolves it), else an activity is launched
            "intent" -> Intent(rest).setPackage(app.packageName).let { i ->
                app.packageManager.resolveService(i, 0)?.serviceInfo?.let { app.startService(i.setClassName(it.packageName, it.name)) } ?: launch(i)
            }
            // An activity by class name (one the manifest declares without an intent filter)
            "open" -> launch(Intent().setClassName(app.packageName, rest))
            // A seek bar dragged to a value and let go
            "seek" -> rest.split(' ').let { (id, value) -> (target(id) as android.widget.SeekBar).let { bar ->
                bar.progress = value.toInt(); shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar) } }
            // The image resource a view shows (an icon button's state)
            "icon" -> println("icon $rest: " + app.resources.getResourceEntryName(shadowOf((target(rest) as ImageView).drawable).createdFromResId))
            // A tapped push notification: the launcher activity with the message's data as extras (key=value or key="some words").
            "notify" -> launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.apply {
                Regex("(\\w+)=(\"[^\"]*\"|\\S+)").findAll(rest).forEach { putExtra(it.groupValues[1], it.groupValues[2].trim('"')) }
            })
            // What the toolbar SearchView sends on submit (its searchable info is the app's searchable activity)
            "search" -> launch(Intent(Intent.ACTION_SEARCH).setPackage(app.packageName).putExtra(SearchManager.QUERY, rest))
            "restart" -> {
                close()
                launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
                settle(Duration.ofSeconds(2))
            }
            "notification" -> if (rest.isEmpty()) Host.tapNotification() else (notificationViews().lastOrNull() ?: error("no notification view")).let { v ->
                clickable(v.findViewById<View>(idOf(rest)) ?: error("no view with id $rest in the notification")).performClick()
            }
            "permit" -> permissionAsk!!.let { (activity, ask) ->
                val names = ask.getStringArrayExtra(PERMISSION_NAMES)!!
                if (rest == "yes") shadowOf(activity.application).grantPermissions(*names)
                val results = IntArray(names.size) { activity.checkSelfPermission(names[it]) }
                permissionAsk = null
                shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, Intent().putExtra(PERMISSION_NAMES, names).putExtra(PERMISSION_RESULTS, results))
            }
            else -> Host.step(verb, rest)
        }
    }

    /** Ends every activity of the task (the app's EventBus is static: they must leave it). */
    internal fun close() {
        activities.reversed().forEach { it.pause().stop().destroy() }
        activities.clear()
    }

    /** A view by id name, by its text in quotes, or the first text field (`field`), in the top dialog or the current activity. */
    private fun target(name: String): View {
        val roots = listOfNotNull(topDialog()?.window?.decorView, current?.window?.decorView)
        if (name == "logo") return roots.firstNotNullOfOrNull { root -> views(root).filterIsInstance<Toolbar>().firstOrNull()?.let { bar ->
            views(bar).firstOrNull { it is ImageView && it.drawable != null && it.drawable === bar.logo } } } ?: error("no toolbar logo")
        if (name == "field") return roots.firstNotNullOfOrNull { root -> views(root).firstOrNull { it is EditText && it.isShown } }
            ?: error("no text field")
        if (name.startsWith("\"")) {
            val text = name.trim('"')
            return roots.firstNotNullOfOrNull { root -> views(root).firstOrNull { it is TextView && it.isShown && it.text.toString() == text } }
                ?: error("no view with text \"$text\"")
        }
        val id = idOf(name)
        // Of several views with the id (a container and the fragment's root in it), the one that takes clicks.
        return roots.firstNotNullOfOrNull { root -> views(root).filter { it.id == id }.let { all -> all.firstOrNull { it.hasOnClickListeners() } ?: all.firstOrNull() } }
            ?: error("no view with id $name")
    }

    private fun idOf(name: String) = app.resources.getIdentifier(name, "id", app.packageName).takeIf { it != 0 }
        ?: android.R.id::class.java.getField(name).getInt(null)

    private fun clickable(view: View): View {
        var v: View? = view
        while (v != null && !v.hasOnClickListeners() && v !is com.google.android.material.tabs.TabLayout.TabView) v = v.parent as? View
        return v ?: view
    }

    private fun topDialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }

    internal fun launch(intent: Intent) {
        if (intent.action == "android.content.pm.action.REQUEST_PERMISSIONS") {
            permissionAsk = current!! to intent
            println("-> permission request (answer with `permit yes|no`): ${intent.getStringArrayExtra(PERMISSION_NAMES)?.joinToString()}")
            return
        }
        val component = intent.component ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo
            ?.let { ComponentName(it.packageName, it.name) }
        if (component == null || component.packageName != app.packageName) {
            println("-> outside the app: $intent")
            return
        }
        val singleTop = app.packageManager.getActivityInfo(component, 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TOP ||
            intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0
        if (singleTop && current?.componentName == component) {
            activities.last().pause().newIntent(intent).resume()
            return
        }
        current?.let { activities.last().pause().stop() }
        if (intent.flags and (Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            val keep = if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) -1
            else activities.indexOfLast { it.get().componentName == component }
            if (keep >= 0) {
                while (activities.size > keep + 1) activities.removeAt(activities.size - 1).destroy()
                activities.last().newIntent(intent).restart().resume()
                return
            }
            if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
                activities.reversed().forEach { it.destroy() }
                activities.clear()
            }
        }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(component.className) as Class<out Activity>
        activities += Host.launching { Robolectric.buildActivity(cls, intent.setComponent(component)).setup() }
    }

    /** Runs the looper for the given time, then what the app started meanwhile, until it is quiet. */
    internal fun settle(time: Duration = Duration.ofSeconds(1)) {
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(time)
        val shadowApp = shadowOf(RuntimeEnvironment.getApplication())
        repeat(50) {
            looper.idleFor(Duration.ofSeconds(1))
            while (activities.isNotEmpty() && activities.last().get().isFinishing) {
                activities.removeAt(activities.size - 1).pause().stop().destroy()
                activities.lastOrNull()?.restart()?.resume()
            }
            // Activities come up before the services started with them do their work (on a device the service works on its
            // own thread while the activity comes forward). Robolectric hands out the most recent start first; launch them in
            // the order they were started.
            generateSequence { shadowApp.nextStartedActivity }.toList().takeIf { it.isNotEmpty() }
                ?.let { started -> started.reversed().forEach { launch(it) }; return@repeat }
            shadowApp.nextStartedService?.let { runService(it); return@repeat }
            Host.waitForBackground()
            looper.idleFor(Duration.ofSeconds(1))
            if (shadowApp.peekNextStartedActivity() == null && shadowApp.peekNextStartedService() == null) return
        }
    }

    private fun runService(intent: Intent) {
        val cls = intent.component?.className?.let { Class.forName(it) } ?: return
        println("-> service ${cls.simpleName}: ${intent.action}")
        if (IntentService::class.java.isAssignableFrom(cls)) {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildIntentService(cls as Class<IntentService>, intent).create().handleIntent().destroy()
        } else {
            @Suppress("UNCHECKED_CAST")
            Host.service(cls as Class<out Service>, intent)
        }
    }

    private fun views(v: View): Sequence<View> = sequenceOf(v) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())

    private fun show(step: String) {
        println("\n=== after: $step")
        val activity = current
        val night = activity?.resources?.configuration?.let { it.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES }
        println("activity: ${activity?.javaClass?.simpleName ?: "none"}${night?.let { if (it) " (dark theme)" else " (light theme)" } ?: ""}")
        listOfNotNull(activity?.window?.decorView, topDialog()?.window?.decorView).forEachIndexed { i, root ->
            if (i == 1) println("dialog:")
            views(root).filter { it.isShown && it is TextView && (it.text.isNotBlank() || it is CompoundButton) }.forEach {
                val id = if (it.id > 0) runCatching { it.resources.getResourceEntryName(it.id) }.getOrNull() else null
                val kind = if (it is EditText) "field" else it.javaClass.simpleName
                val state = (it as? CompoundButton)?.let { b -> if (b.isChecked) " (on)" else " (off)" } ?: ""
                println("  [$kind${id?.let { n -> " $n" } ?: ""}] ${(it as TextView).text.toString().replace('\n', ' ')}$state")
            }
        }
        // The toolbar badge is a bitmap; its number is what the screen's own count gives
        activity?.javaClass?.declaredMethods?.firstOrNull { it.name == "getNotificationsCount" }
            ?.let { println("  [logo badge] ${it.apply { isAccessible = true }.invoke(activity)}") }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount()
            println("toast: ${ShadowToast.getTextOfLatestToast()}")
        }
        val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        shadowOf(nm).allNotifications.forEach { n ->
            val custom = n.contentView?.apply(app, null)?.let { v -> views(v).filter { it is TextView }.joinToString(" | ") { (it as TextView).text } }
            println("notification: ${custom ?: "${n.extras.getCharSequence("android.title")} | ${n.extras.getCharSequence("android.text")}"}")
        }
    }

    /** The custom views of the shown notifications (a step taps a button in the latest). */
    private fun notificationViews(): List<View> {
        val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return shadowOf(nm).allNotifications.mapNotNull { it.contentView?.apply(app, null) }
    }

    private companion object {
        const val PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"
        const val PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS"
    }
}
