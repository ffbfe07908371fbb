/*
 * Loads tracks found on the device into the Realm database on the service's worker thread, then
 * posts a LocalMusicEvent so listeners can refresh. A request does nothing unless its action is
 * LOAD_DEVICE_MUSIC and storage read permission is held.
 */
package com.gartafen.music.service

import android.Manifest
import android.app.IntentService
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.gartafen.music.Songa
import com.gartafen.music.events.LocalMusicEvent
import com.gartafen.music.track.util.LocalLibraryUtil
import io.realm.Realm
import io.realm.exceptions.RealmException
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class LocalLibraryService : IntentService(LocalLibraryService::class.java.simpleName) {

    override fun onHandleIntent(intent: Intent?) {
        if (intent == null) {
            return
        }

        // Both checks must pass, and a missing permission skips the load silently, with no event
        // posted.
        if (TextUtils.equals(intent.action, LOAD_DEVICE_MUSIC) && permissionGranted()) {
            try {
                Realm.getInstance(Songa.realmConfiguration).use { realm ->
                    val tracks = LocalLibraryUtil.fetchLocalMusic()
                    // All fetched tracks are written in one transaction, and existing rows are
                    // updated rather than copied again.
                    realm.executeTransaction { it.copyToRealmOrUpdate(tracks) }
                    // This is posted only after the transaction commits, so receivers that query
                    // Realm see the new rows.
                    EventBus.getDefault().post(LocalMusicEvent())
                }
            } catch (e: RealmException) {
                Timber.e(e)
            } catch (e: IllegalArgumentException) {
                Timber.e(e)
            }

        }
    }

    private fun permissionGranted(): Boolean {
        // Runtime permissions only exist from Android M, so on older versions this always returns
        // true.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(Songa.getInstance(),
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

    }

    companion object {
        const val LOAD_DEVICE_MUSIC = "LOAD_DEVICE_MUSIC"
    }
}
