package com.gartafen.music.host

import android.app.Activity
import android.app.Dialog
import android.app.IntentService
import android.app.NotificationManager
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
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
            "tap" -> target(rest).let { clickable(it).performClick() }
            "long" -> target(rest).let { clickable(it).performLongClick() }
            "type" -> rest.split(' ', limit = 2).let { (id, text) -> (target(id) as EditText).setText(text) }
            "menu" -> current!!.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, org.robolectric.fakes.RoboMenuItem(idOf(rest)))
            "back" -> topDialog()?.dismiss() ?: current!!.onBackPressed()
            "wait" -> settle(Duration.ofSeconds(rest.toLong()))
            "link" -> launch(Intent(Intent.ACTION_VIEW, Uri.parse(rest)))
            "intent" -> launch(Intent(rest).setPackage(app.packageName))
            // A tapped push notification: the launcher activity with the message's data as extras (key=value or key="some words").
            "notify" -> launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.apply {
                Regex("(\\w+)=(\"[^\"]*\"|\\S+)").findAll(rest).forEach { putExtra(it.groupValues[1], it.groupValues[2].trim('"')) }
            })
            "restart" -> {
                close()
                launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
                settle(Duration.ofSeconds(2))
            }
            "notification" -> (notificationViews().lastOrNull() ?: error("no notification view")).let { v ->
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
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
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
        current?.let { activities.last().pause().stop() }
        if (intent.flags and (Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            val keep = if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) -1
            else activities.indexOfLast { it.get().componentName == component }
            if (keep >= 0) {
                while (activities.size > keep + 1) activities.removeAt(activities.size - 1).destroy()
                activities.last().newIntent(intent).start().resume()
                return
            }
            if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
                activities.reversed().forEach { it.destroy() }
                activities.clear()
            }
        }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(component.className) as Class<out Activity>
        activities += Robolectric.buildActivity(cls, intent.setComponent(component)).setup()
    }

    /** Runs the looper for the given time, then what the app started meanwhile (a started activity gets the same time), until it is quiet. */
    internal fun settle(time: Duration = Duration.ofSeconds(1)) {
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(time)
        val shadowApp = shadowOf(RuntimeEnvironment.getApplication())
        var launched = false
        repeat(50) {
            looper.idle()
            while (activities.isNotEmpty() && activities.last().get().isFinishing) {
                activities.removeAt(activities.size - 1).pause().stop().destroy()
                activities.lastOrNull()?.restart()?.resume()
            }
            shadowApp.nextStartedService?.let { runService(it); return@repeat }
            val started = generateSequence { shadowApp.nextStartedActivity }.toList()
            if (started.isNotEmpty()) {
                // Robolectric records startActivities (a task stack) top first, its root (clearing the task) last.
                (if (started.last().flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) started.reversed() else started).forEach { launch(it) }
                launched = true
                return@repeat
            }
            Host.waitForBackground()
            looper.idle()
            if (shadowApp.peekNextStartedActivity() == null && shadowApp.peekNextStartedService() == null) {
                if (!launched) return
                launched = false
                looper.idleFor(time)
            }
        }
    }

    private fun runService(intent: Intent) {
        val cls = intent.component?.className?.let { Class.forName(it) } ?: return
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
        println("activity: ${activity?.javaClass?.simpleName ?: "none"}")
        listOfNotNull(activity?.window?.decorView, topDialog()?.window?.decorView).forEachIndexed { i, root ->
            if (i == 1) println("dialog:")
            views(root).filter { it.isShown && it is TextView && it.text.isNotBlank() }.forEach {
                val id = if (it.id > 0) runCatching { it.resources.getResourceEntryName(it.id) }.getOrNull() else null
                val kind = if (it is EditText) "field" else it.javaClass.simpleName
                println("  [$kind${id?.let { n -> " $n" } ?: ""}] ${(it as TextView).text.toString().replace('\n', ' ')}")
            }
        }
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
