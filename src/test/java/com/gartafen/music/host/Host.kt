package com.gartafen.music.host

import android.app.SearchManager
import android.app.Service
import android.content.SearchRecentSuggestionsProvider
import android.content.pm.PackageManager
import android.net.Uri
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.app.NotificationManager
import android.os.Bundle
import com.evernote.android.job.JobManager
import com.evernote.android.job.JobProxy
import com.evernote.android.job.util.JobCat
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import com.gartafen.music.AppFixture
import com.gartafen.music.utils.GsonUtils
import org.robolectric.shadows.ShadowNetworkInfo
import backend.BackendServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import io.reactivex.plugins.RxJavaPlugins
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** What the host does besides activities: the backend replacement, services, background work. */
object Host {

    private val services = mutableMapOf<Class<*>, ServiceController<out Service>>()
    private var startId = 0

    var backend: BackendServer? = null

    /** The backend replacement on a free port of this machine; `backend.url` points the app at it. */
    fun startBackend(): BackendServer {
        backend?.stop()
        return BackendServer.start(0).also {
            backend = it
            System.setProperty("backend.url", it.url())
        }
    }

    /** A bound media browser service is created and its binder handed to bindService, as Android would. */
    fun bindMediaServices() {
        val app = RuntimeEnvironment.getApplication()
        val action = Intent("android.media.browse.MediaBrowserService").setPackage(app.packageName)
        app.packageManager.queryIntentServices(action, 0).forEach { info ->
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(info.serviceInfo.name) as Class<out Service>
            // A fresh service each time: a test's application must not reach the previous test's service.
            val controller = Robolectric.buildService(cls).create().also { services[cls] = it }
            val component = ComponentName(app, cls)
            shadowOf(app).setComponentNameAndServiceForBindService(component, controller.get().onBind(Intent(action).setComponent(component)))
        }
    }

    fun service(cls: Class<out Service>, intent: Intent) {
        services.getOrPut(cls) { Robolectric.buildService(cls, intent).create() }.withIntent(intent).startCommand(0, ++startId)
    }

    /** Runs an activity launch with the app's Rx background work held until it returns. On a device create..resume is one
     *  main-thread turn that no network reply beats; the in-process backend answers in milliseconds, so a page that starts a
     *  request in onCreate and registers for its (non-sticky) events in onStart would otherwise lose them by timing. */
    fun <T> launching(launch: () -> T): T {
        val gate = CountDownLatch(1)
        RxJavaPlugins.setScheduleHandler { r -> Runnable { if (Looper.myLooper() != Looper.getMainLooper()) gate.await(5, TimeUnit.SECONDS); r.run() } }
        try { return launch() } finally { RxJavaPlugins.setScheduleHandler(null); gate.countDown() }
    }

    /** Waits (real time) until the app's background threads have handed their results to the main looper. */
    fun waitForBackground() {
        val looper = shadowOf(Looper.getMainLooper())
        var quiet = 0
        repeat(100) {
            Thread.sleep(100)
            if (looper.isIdle && !workerBusy()) quiet++ else { looper.idle(); quiet = 0 }
            if (quiet >= 3) return
        }
    }

    /** An RxJava, OkHttp, executor or Glide thread of the app that is running (a blocking network read counts). */
    private fun workerBusy() = Thread.getAllStackTraces().keys.any { t ->
        t.state == Thread.State.RUNNABLE && t !== Thread.currentThread() &&
            listOf("Rx", "OkHttp", "pool-", "glide-").any { t.name.startsWith(it) }
    }

    /** A push as the messaging service hands it in: a RemoteMessage built from `key=value` pairs (title and message also as
     *  its notification part), received by the app's messaging service on a worker thread. */
    fun push(pairs: String) {
        val bundle = Bundle().apply { putString("google.message_id", "m${System.nanoTime()}") }
        Regex("""(\w+)=("[^"]*"|\S+)""").findAll(pairs).forEach { m ->
            val (key, value) = m.destructured.let { (k, v) -> k to v.trim('"') }
            bundle.putString(key, value)
            if (key == "title" || key == "message") bundle.putString(if (key == "title") "gcm.n.title" else "gcm.n.body", value)
        }
        val app = RuntimeEnvironment.getApplication()
        val info = app.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0).first()
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(info.serviceInfo.name) as Class<out Service>
        val service = services.getOrPut(cls) { Robolectric.buildService(cls).create() }.get() as FirebaseMessagingService
        var failure: Throwable? = null
        Thread { try { service.onMessageReceived(RemoteMessage(bundle)) } catch (e: Throwable) { failure = e } }.apply { start(); join() }
        failure?.let { throw it }
    }

    /** Taps the newest notification shown: its content intent is sent. */
    fun tapNotification() {
        val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        shadowOf(nm).allNotifications.last().contentIntent.send()
    }

    /** Runs each scheduled background job as the platform scheduler would (android-job checks its requirements itself). */
    fun runJobs() = JobManager.instance().allJobRequests.sortedBy { it.jobId }.forEach { request ->
        val common = JobProxy.Common(app, JobCat("host"), request.jobId)
        common.getPendingRequest(true, true)?.let { println("job ${it.tag}: ${common.executeJobRequest(it, null)}") }
    }

    /** Steps beyond the screen: `signin PHONE [noplan]` stores a signed-in user (then `restart`), `offline`, `online`,
     *  `song TITLE|ARTIST|ALBUM` (a song in the device's media store), `records KIND` (what the backend replacement
     *  received), `suggest PREFIX` (the recent searches offered for PREFIX), `push key=value ...` (a push message),
     *  `notification [BUTTON-ID]` (tap the newest notification or its button), `jobs` (run the scheduled background jobs), `topics` (the topics subscribed to),
     *  `competition id=ID name="..." status=ACTIVE` (a contest document in the Firestore stand-in). */
    fun step(verb: String, rest: String) {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        when (verb) {
            "signin" -> AppFixture.signIn(rest.substringBefore(' '), !rest.endsWith("noplan"))
            "offline" -> shadowOf(cm).setActiveNetworkInfo(null)
            "song" -> MediaStoreProvider.addSong(rest)
            "online" -> shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
            "records" -> backend!!.records(rest).forEach { println("backend $rest: $it") }
            // The recent queries the SearchView would offer for a typed prefix
            "suggest" -> app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers
                .filter { SearchRecentSuggestionsProvider::class.java.isAssignableFrom(Class.forName(it.name)) }
                .forEach { p ->
                    app.contentResolver.query(Uri.parse("content://${p.authority}/${SearchManager.SUGGEST_URI_PATH_QUERY}"),
                        null, " ?", arrayOf(rest), null)?.use { c ->
                        while (c.moveToNext()) println("suggestion: ${c.getString(c.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_QUERY))}")
                    }
                }
            // A billing push carries what the billing replacement holds for the signed-in user, as its server would push it
            "push" -> if (!Regex("""\btype=billing\b""").containsMatchIn(rest)) push(rest) else backend!!.subscription(GsonUtils.getRagUser()?.user?.id)
                ?.let { s -> push("type=billing " + s.entrySet().filter { it.value.isJsonPrimitive }.joinToString(" ") { "${it.key}=\"${it.value.asString}\"" }) }
                ?: println("push: the billing replacement holds no subscription for this user; nothing pushed")
            "jobs" -> runJobs()
            "topics" -> println("topics: ${com.google.firebase.messaging.FirebaseMessaging.TOPICS}")   // the device's topic subscriptions
            // A contest document as the app's Firestore `competitions` collection holds it (read at Home's start)
            "competition" -> Regex("""(\w+)=("[^"]*"|\S+)""").findAll(rest).associate { it.groupValues[1] to it.groupValues[2].trim('"') }
                .let { FirebaseFirestore.getInstance().collection("competitions").document(it["id"] ?: "c-1").set(it) }
            else -> error("unknown step '$verb $rest'")
        }
    }

    val app: Context get() = RuntimeEnvironment.getApplication()
}
