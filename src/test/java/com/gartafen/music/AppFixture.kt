package com.gartafen.music

import backend.BackendServer
import com.cyvevel.accountshelper.model.RAGUser
import com.gartafen.music.host.Host
import com.gartafen.music.utils.GsonUtils
import com.gartafen.music.utils.PrefUtils
import io.realm.Realm
import io.realm.annotations.RealmModule
import org.greenrobot.eventbus.EventBus

/** What the tests share: the backend replacement on this machine, an empty store and event bus, a signed-in user. */
object AppFixture {

    val backend: BackendServer get() = Host.backend!!

    /** Starts the backend replacement (the app's hosts go to it) and empties the app's Realm store and sticky events. */
    fun reset(): BackendServer {
        EventBus.getDefault().removeAllStickyEvents()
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
}
