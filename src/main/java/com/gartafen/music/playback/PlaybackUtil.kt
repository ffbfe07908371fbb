/*
 * Starts playback of either a track list or a radio station. It writes a single Queue record to
 * Realm, copies that record as JSON into preferences, then posts a PlaybackEvent and records the
 * source. Track playback passes several checks in turn: the location preference, a named profile
 * for non-standard plans, network or local availability, and the premium check. Station playback
 * only checks connectivity. Both paths chain two Completables, so the JSON copy is made only after
 * the Realm write finishes.
 */
package com.gartafen.music.playback

import android.annotation.SuppressLint
import android.content.Intent
import android.widget.Toast

import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.billing.util.EntitlementUtil
import com.gartafen.music.common.event.LocationEvent
import com.gartafen.music.download.util.DownloadUtil
import com.gartafen.music.events.CurrentEvent
import com.gartafen.music.events.PlaybackEvent
import com.gartafen.music.events.UnavailableItemEvent
import com.gartafen.music.network.NetworkHelper
import com.gartafen.music.radio.model.Station
import com.gartafen.music.track.model.Track
import com.gartafen.music.user.activity.UserInfo
import com.gartafen.music.utils.GsonUtils
import com.gartafen.music.utils.PrefUtils

import com.google.gson.Gson

import io.reactivex.Completable
import io.realm.Realm
import io.realm.RealmList

import org.greenrobot.eventbus.EventBus

import com.gartafen.music.common.model.Queue

import timber.log.Timber

object PlaybackUtil {

    /**
     * If the location flag is false, nothing plays; the tracks, index and source (an empty string
     * when null) are posted in a LocationEvent instead. A user object with no name opens UserInfo,
     * while no user at all just returns. An empty list or an index of -1 does nothing and shows no
     * message.
     */
    fun initiatePlayback(tracks: RealmList<Track>, index: Int, source: String?) {
        if (PrefUtils.getBoolean("location_available", false)) {
            if (!EntitlementUtil.isOnStandardPlan()) {
                // Non-standard plans need a named profile before playback
                if (GsonUtils.getRagUser()?.getUser()?.name == null) {
                    if (GsonUtils.getRagUser()?.getUser() != null) {
                        val userInfoIntent = Intent(Songa.instance, UserInfo::class.java)
                        userInfoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        Songa.instance.startActivity(userInfoIntent)
                    }
                    return
                }
            }
            if (tracks.isNotEmpty() && index != -1) {
                // `or` evaluates both sides, so isLocal and its download lookup run even when the
                // device is online.
                if (NetworkHelper.isOnline(Songa.instance) or isLocal(tracks[index]!!)) {
                    createQ(tracks, index, source)
                } else {
                    val toast =
                        Toast.makeText(
                            Songa.instance,
                            Songa.instance.getString(R.string.no_internet),
                            Toast.LENGTH_SHORT
                        )
                    toast.show()
                }
            }
        } else {
            Timber.e("Permission not granted, asking...")
            EventBus.getDefault().post(LocationEvent(Triple(tracks, index, source ?: "")))
        }
    }

    @SuppressLint("CheckResult")
    private fun createQ(tracks: RealmList<Track>, index: Int, source: String?) {
        // The chosen track is captured before any filtering so its position can be found again in
        // the filtered list.
        val trackToPlay = tracks[index]
        if (!isLocal(tracks[index]!!)) {
            if (isNotPlayable(tracks[index]!!)) {
                EventBus.getDefault().post(UnavailableItemEvent())
                return
            }
        }
        // Posted as sticky so later subscribers still receive the current track; this happens
        // before the queue is saved.
        EventBus.getDefault().postSticky(CurrentEvent(tracks[index]!!))
        Completable.fromAction {
            Realm.getInstance(Songa.realmConfiguration).use { realm ->
                realm.executeTransaction {
                    val q = Queue()
                    var i = tracks

                    if (EntitlementUtil.isOnStandardPlan()) {
                        // Catalogue tracks whose premium is null are dropped as well, since null
                        // never equals 0; songs on the device (no premium value) are kept.
                        i = i.filterTo(RealmList()) { it?.premium == 0 || it?.isFromSD == true }
                    }

                    // Example on a standard plan: [A premium 0, B premium 1, C premium 0] with
                    // index 2 filters to [A, C], so newIndex is 1.
                    val newIndex = i.indexOf(trackToPlay!!)

                    q.index = newIndex
                    q.tracks?.clear()
                    q.tracks = i
                    q.station = null

                    realm.copyToRealmOrUpdate(q)
                }
            }
        }.andThen(Completable.fromAction {
            Realm.getInstance(Songa.realmConfiguration).use { realm ->
                val q = realm.where(Queue::class.java).findFirst()
                // copyFromRealm gives an unmanaged copy, which Gson can serialise outside Realm's
                // managed object.
                val queueString = Gson().toJson(realm.copyFromRealm(q))
                PrefUtils.putString(PrefUtils.QUEUE, queueString)
            }
        }).subscribe {
            // Runs only after both the Realm write and the preference copy complete.
            EventBus.getDefault().post(PlaybackEvent(true))
            Songa.instance.setSource(source)
        }
    }

    /**
     * The station queue always has index 0, no tracks and the station set, and its source is fixed
     * to "FM Radio". The location and plan checks used for tracks do not apply here.
     */
    @SuppressLint("CheckResult")
    fun initiatePlayback(station: Station) {
        if (NetworkHelper.isOnline(Songa.instance)) {
            Completable.fromAction {
                Realm.getInstance(Songa.realmConfiguration).use { realm ->
                    realm.executeTransaction {
                        val q = Queue()
                        val fixed = 0
                        q.index = fixed
                        q.tracks?.clear()
                        q.tracks = RealmList()
                        q.station = station
                        realm.copyToRealmOrUpdate(q)
                    }
                }
            }.andThen(Completable.fromAction {
                Realm.getInstance(Songa.realmConfiguration).use { realm ->
                    val q = realm.where(Queue::class.java).findFirst()
                    val queueString = Gson().toJson(realm.copyFromRealm(q))
                    PrefUtils.putString(PrefUtils.QUEUE, queueString)
                }
            }).subscribe {
                EventBus.getDefault().post(PlaybackEvent(true))
                Songa.instance.setSource("FM Radio")
            }
        } else {
            val toast =
                Toast.makeText(
                    Songa.instance,
                    Songa.instance.getString(R.string.no_internet),
                    Toast.LENGTH_SHORT
                )
            toast.show()
        }
    }


    /**
     * A track counts as local if it came from device storage or DownloadUtil reports it as
     * downloaded.
     */
    private fun isLocal(track: Track): Boolean {
        val isDownloaded = DownloadUtil.trackDownloaded(track)
        return track.isFromSD or isDownloaded
    }

    /**
     * Only premium exactly 1 on a standard plan is blocked, so null and other values stay
     * playable. createQ skips this check for local tracks.
     */
    fun isNotPlayable(track: Track): Boolean {
        return track.premium != null && track.premium!! == 1 && EntitlementUtil.isOnStandardPlan()
    }
}
