package com.gartafen.music.host

import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import com.gartafen.music.AppFixture
import org.robolectric.shadows.ShadowNetworkInfo
import backend.BackendServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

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

    /** Waits (real time) until the app's background threads have handed their results to the main looper. */
    fun waitForBackground() {
        val looper = shadowOf(Looper.getMainLooper())
        var quiet = 0
        repeat(30) {
            Thread.sleep(100)
            if (looper.isIdle) quiet++ else { looper.idle(); quiet = 0 }
            if (quiet >= 3) return
        }
    }

    /** Steps beyond the screen: `signin PHONE [noplan]` stores a signed-in user (then `restart`), `offline`, `online`, `song TITLE|ARTIST|ALBUM` (a song in the device's media store), `records KIND` (what the backend replacement received). */
    fun step(verb: String, rest: String) {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        when (verb) {
            "signin" -> AppFixture.signIn(rest.substringBefore(' '), !rest.endsWith("noplan"))
            "offline" -> shadowOf(cm).setActiveNetworkInfo(null)
            "song" -> MediaStoreProvider.addSong(rest)
            "online" -> shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
            "records" -> backend!!.records(rest).forEach { println("backend $rest: $it") }
            else -> error("unknown step '$verb $rest'")
        }
    }

    val app: Context get() = RuntimeEnvironment.getApplication()
}
