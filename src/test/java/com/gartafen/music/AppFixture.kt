package com.gartafen.music

import backend.BackendServer
import com.cyvevel.accountshelper.model.RAGUser
import com.gartafen.music.host.Host
import com.gartafen.music.utils.GsonUtils
import com.gartafen.music.utils.PrefUtils
import io.realm.Realm
import io.realm.annotations.RealmModule
import org.greenrobot.eventbus.EventBus
import android.app.IntentService
import com.evernote.android.job.Job
import com.evernote.android.job.JobManager
import com.evernote.android.job.JobProxy
import com.evernote.android.job.util.JobCat
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import timber.log.Timber

/** What the tests share: the backend replacement on this machine, an empty store and event bus, a signed-in user. */
object AppFixture {

    val backend: BackendServer get() = Host.backend!!

    /** Starts the backend replacement (the app's hosts go to it), empties the app's Realm store and starts a fresh event bus. */
    fun reset(): BackendServer {
        // a fresh default bus: subscribers and sticky events of an earlier test's components must not reach this one
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        // ButterKnife's clicks are off until a posted runnable turns them on again; a test that ends right after a click
        // leaves that runnable in its looper, which is dropped, and every later @OnClick would be ignored
        butterknife.internal.DebouncingOnClickListener::class.java.getDeclaredField("enabled").apply { isAccessible = true }.set(null, true)
        com.google.firebase.messaging.FirebaseMessaging.TOPICS.clear()   // the device's topics belong to the earlier test's app
        val classes = Realm.getDefaultModule()!!.javaClass.getAnnotation(RealmModule::class.java)!!.classes
        Realm.getInstance(Songa.realmConfiguration).use { realm ->
            realm.executeTransaction { r -> classes.forEach { r.delete(it.java as Class<out io.realm.RealmModel>) } }
        }
        return Host.startBackend()
    }

    /** Signs in by phone at the backend and stores the user as Introduction does (plan chosen or not). */
    fun signIn(phone: String = "0712345678", planSelected: Boolean = true): RAGUser {
        PrefUtils.putString(Constants.USER, backend.loginByPhone(phone).toString())
        PrefUtils.putBoolean(PrefUtils.LOGIN_STATUS, true)
        PrefUtils.putBoolean(PrefUtils.PLAN_SELECTED, planSelected)
        return GsonUtils.getRagUser()!!
    }

    /** A fresh install with a signed-in user who answered the location question, and the media service bound. */
    fun readyToPlay(): RAGUser {
        reset()
        val user = signIn()
        PrefUtils.putBoolean("location_available", true)
        Host.bindMediaServices()
        return user
    }

    /** The messages the app logs through Timber from now on. */
    fun logged(): List<String> = mutableListOf<String>().also { list ->
        Timber.uprootAll()
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) = synchronized(list) { list += message }
        })
    }

    /** Runs the pending job requests of a tag as the job manager would, then waits for their background work. */
    fun runJobs(tag: String): List<Job.Result> = JobManager.instance().getAllJobRequestsForTag(tag)
        .map { JobProxy.Common(Host.app, JobCat(tag), it.jobId).executeJobRequest(it, null) }
        .also { Host.waitForBackground() }

    /** Runs the IntentServices the app started (in order), as Android would, then waits for their background work. */
    fun runStartedServices() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            val intent = app.nextStartedService ?: break
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className)
            if (!IntentService::class.java.isAssignableFrom(cls)) continue
            Robolectric.buildIntentService(cls as Class<IntentService>, intent).create().handleIntent().destroy()
            Host.waitForBackground()
        }
    }

    /** The texts shown in an activity (and its top dialog), for asserting what the user sees. */
    fun texts(activity: android.app.Activity): List<String> {
        fun walk(v: android.view.View): Sequence<android.view.View> = sequenceOf(v) + ((v as? android.view.ViewGroup)
            ?.let { g -> (0 until g.childCount).asSequence().flatMap { walk(g.getChildAt(it)) } } ?: emptySequence())
        val roots = listOfNotNull(activity.window.decorView, org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)
        return roots.flatMap { r -> walk(r).filter { it.isShown && it is android.widget.TextView }.map { (it as android.widget.TextView).text.toString() } }
    }

    /** Lets the clock run for [seconds], handing the services the app starts (its media service) to them as Android would. */
    fun play(seconds: Long) {
        for (i in 0..seconds) {
            Host.waitForBackground()
            generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService }.forEach {
                @Suppress("UNCHECKED_CAST")
                Host.service(Class.forName(it.component!!.className) as Class<android.app.Service>, it)
            }
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        }
        Host.waitForBackground()
    }

    fun settle() = repeat(3) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        Host.waitForBackground()
    }

    /** The texts shown in a view tree, in order. */
    fun texts(v: android.view.View): List<String> = when {
        !v.isShown -> emptyList()
        v is android.widget.TextView -> listOf(v.text.toString())
        v is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
