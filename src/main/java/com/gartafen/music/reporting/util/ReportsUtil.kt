/*
 * Builds, queues and sends playback reports of three kinds: streamed tracks, local tracks and FM
 * stations. The create functions put a fresh report into a slot on the Reporting singleton.
 * sendCurrentLog later fills each slot's report with user, location, carrier and network data,
 * then either posts it through the REST client or appends it to a JSON list in shared preferences.
 * Each kind has its own preferences key, read by the saved properties and rewritten whole by the
 * add and remove functions through saveToPrefs. After the reports, sendMusicLogs logs the
 * now-playing item and, for tracks, adds it to the stored profile's recent tracks in Realm.
 */
package com.gartafen.music.reporting.util

import android.content.Context
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gartafen.music.Songa
import com.gartafen.music.events.NowPlayingEvent
import com.gartafen.music.model.GeoLocation
import com.gartafen.music.model.ProfileData
import com.gartafen.music.network.NetworkHelper
import com.gartafen.music.network.RestClient
import com.gartafen.music.network.RestInterface
import com.gartafen.music.radio.model.Station
import com.gartafen.music.reporting.model.FMReport
import com.gartafen.music.reporting.model.LocalTrackReport
import com.gartafen.music.reporting.model.Reports
import com.gartafen.music.reporting.model.TrackReport
import com.gartafen.music.singletons.Reporting
import com.gartafen.music.track.model.Track
import com.gartafen.music.utils.AnalyticsUtil
import com.gartafen.music.utils.GsonUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import io.realm.RealmList
import io.realm.exceptions.RealmException
import kotlin.io.use
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

/**
 * Stateless apart from the preferences file and the Reporting slots it reads and writes, so every
 * function works on whatever those hold at call time.
 */
object ReportsUtil {
    /**
     * Used only as the shared-preferences file name, so all three report lists live in one file
     * under different keys.
     */
    private const val TAG = "Reports"

    /**
     * Key whose value is a JSON array of streamed-track reports; the two keys below hold
     * local-track and FM lists in the same form.
     */
    private var STREAMED = "track_reports"
    private var LOCAL = "local_tracks"
    private var FM = "fm_reports"

    // Determined from the current connection on each access
    private val networkType: String
        get() = if (NetworkHelper.isConnectedMobile(Songa.instance)) "mobile" else "wifi"

    /**
     * Parses the stored JSON on every access, so each read returns a new list that callers can
     * change without touching preferences until they save it. It is null when the key was never
     * written, because getString then returns null and Gson maps a null string to null.
     */
    val savedTrackReports: ArrayList<TrackReport>?
        get() {
            val sharedPreferences = Songa.instance
                .getSharedPreferences(TAG, Context.MODE_PRIVATE)
            val trackReports = sharedPreferences.getString(STREAMED, null)
            val gson = Gson()
            return gson.fromJson<ArrayList<TrackReport>>(
                trackReports, object : TypeToken<ArrayList<TrackReport>>() {}.type
            )
        }

    /**
     * Same read as savedTrackReports, for the local-track key.
     */
    val savedLocalTrackReports: ArrayList<LocalTrackReport>?
        get() {
            val sharedPreferences = Songa.instance
                .getSharedPreferences(TAG, Context.MODE_PRIVATE)
            val trackReports = sharedPreferences.getString(LOCAL, null)
            val gson = Gson()
            return gson.fromJson<ArrayList<LocalTrackReport>>(
                trackReports, object : TypeToken<ArrayList<LocalTrackReport>>() {}.type
            )
        }

    /**
     * Same read as savedTrackReports, for the FM key.
     */
    val savedFMReports: ArrayList<FMReport>?
        get() {
            val sharedPreferences = Songa.instance
                .getSharedPreferences(TAG, Context.MODE_PRIVATE)
            val trackReports = sharedPreferences.getString(FM, null)
            val gson = Gson()
            return gson.fromJson<ArrayList<FMReport>>(
                trackReports,
                object : TypeToken<ArrayList<FMReport>>() {}.type
            )
        }

    /**
     * Appends the report to the end of the stored list, or starts a one-element list when nothing
     * is stored, then rewrites the whole key.
     */
    private fun addTrackReport(report: TrackReport) {
        val reports = if (savedTrackReports != null) {
            savedTrackReports!!.apply { add(report) }
        } else {
            ArrayList<TrackReport>().apply { add(report) }
        }

        saveToPrefs(STREAMED, reports)
    }

    /**
     * Removes every stored report whose timestamp equals the given one, so duplicates with the
     * same timestamp all go. Walking from the end keeps removeAt from shifting entries not yet
     * visited; with three entries i takes 2, 1, 0.
     */
    fun removeTrackReport(timestamp: String) {
        val savedReports = savedTrackReports
        if (savedReports != null && !savedReports.isEmpty()) {
            var i = savedReports.size
            while (--i >= 0) {
                val localTrackReport = savedReports[i]
                if (TextUtils.equals(localTrackReport.timestamp, timestamp)) {
                    savedReports.removeAt(i)
                }
            }
        }

        // Runs even when nothing matched. With no stored list it writes Gson's "null", which the
        // getter reads back as null.
        saveToPrefs(STREAMED, savedReports)
    }

    /**
     * Same append-and-rewrite as addTrackReport, for local-track reports.
     */
    private fun addLocalTrackReport(report: LocalTrackReport) {
        val reports = if (savedLocalTrackReports != null) {
            savedLocalTrackReports!!.apply { add(report) }
        } else {
            ArrayList<LocalTrackReport>().apply { add(report) }
        }

        saveToPrefs(LOCAL, reports)
    }

    /**
     * Same backward timestamp removal as removeTrackReport, for the local-track key.
     */
    fun removeLocalTrackReport(timestamp: String) {
        val savedReports = savedLocalTrackReports
        if (savedReports != null && !savedReports.isEmpty()) {
            var i = savedReports.size
            while (--i >= 0) {
                val localTrackReport = savedReports[i]
                if (TextUtils.equals(localTrackReport.timestamp, timestamp)) {
                    savedReports.removeAt(i)
                }
            }
        }

        saveToPrefs(LOCAL, savedReports)
    }

    /**
     * Same append-and-rewrite as addTrackReport, for FM reports.
     */
    private fun addFMReport(report: FMReport) {
        val reports = if (savedFMReports != null) {
            savedFMReports!!.apply { add(report) }
        } else {
            ArrayList<FMReport>().apply { add(report) }
        }

        saveToPrefs(FM, reports)
    }

    /**
     * Same backward timestamp removal as removeTrackReport, for the FM key.
     */
    fun removeFMReport(timestamp: String) {
        val savedReports = savedFMReports
        if (savedReports != null && !savedReports.isEmpty()) {
            var i = savedReports.size
            while (--i >= 0) {
                val localTrackReport = savedReports[i]
                if (TextUtils.equals(localTrackReport.timestamp, timestamp)) {
                    savedReports.removeAt(i)
                }
            }
        }

        saveToPrefs(FM, savedReports)
    }

    /**
     * Replaces the key's whole value with the serialized list. apply updates the in-memory
     * preferences at once and writes to disk in the background, so a getter called right after
     * sees the new list.
     */
    private fun saveToPrefs(tag: String, reports: ArrayList<out Reports>?) {
        val sharedPreferences = Songa.instance.
                getSharedPreferences(TAG, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString(tag, Gson().toJson(reports))
        editor.apply()
    }

    /**
     * Starts a streamed-track report and puts it in the Reporting slot, replacing any report
     * already there. The millisecond timestamp is the value the remove functions later match on.
     */
    fun createReport(track: Track) {
        val trackReport = TrackReport()
        trackReport.songId = track.id
        trackReport.artistId = track.artistId
        trackReport.screenSource = Songa.instance.source
        trackReport.providerId = track.providerId
        trackReport.timestamp = System.currentTimeMillis().toString()

        // Left empty rather than null when the track has no genres.
        val genres = ArrayList<String>()
        if (track.genres != null && !track.genres.isEmpty()) {
            for (genre in track.genres) {
                genres.add(genre.name)
            }
        }

        trackReport.genres = genres
        Reporting.getInstance().trackReport = trackReport
    }

    /**
     * The fixed "Local Tracks" source is replaced by Songa.instance.source when
     * createLocalTrackReport fills the report and a user is stored.
     */
    fun createLocalTrackReport(track: Track) {
        val localTrackReport = LocalTrackReport()
        localTrackReport.setTitle(track.title)
        localTrackReport.setArtist(track.artist)
        localTrackReport.setScreenSource("Local Tracks")
        localTrackReport.timestamp = System.currentTimeMillis().toString()
        Reporting.getInstance().localTrackReport = localTrackReport
    }

    /**
     * Starts an FM report for the station and puts it in the Reporting slot, replacing any report
     * already there.
     */
    fun createReport(station: Station) {
        val fmReport = FMReport()
        fmReport.setStationId(station.id)
        fmReport.setAffiliate(station.isAffiliate)
        fmReport.timestamp = System.currentTimeMillis().toString()
        Reporting.getInstance().setFMReport(fmReport)
    }

    /**
     * For each pending kind, adds user, location and network data, then sends it if online and
     * sendNow is true, otherwise queues it in preferences. When a send ends, the pending slot is
     * cleared unless a newer report has taken it. A report whose send fails is logged and queued
     * in preferences.
     */
    fun sendCurrentLog(sendNow: Boolean) {
        // A new service is created on every call.
        val apiService = RestClient.getClient().create(RestInterface::class.java)

        // Stay empty when no GeoLocation is stored, which makes the coordinates string just ",".
        var city = ""
        var longitude = ""
        var latitude = ""
        var countryCode: String
        var carrier: String
        var networkType: String

        val telephonyManager = Songa.instance.getSystemService(Context.TELEPHONY_SERVICE)
                as TelephonyManager

        // Network country ISO lowercased; a stored GeoLocation replaces it with its own country
        // value as stored.
        countryCode = telephonyManager.networkCountryIso.toLowerCase()
        carrier = telephonyManager.networkOperatorName

        // Closed in the finally block after all three reports and sendMusicLogs. The network
        // callbacks run later but do not use this instance.
        val realm = Realm.getInstance(Songa.realmConfiguration)
        try {
        // Only the first GeoLocation row is used.
        val locationData = realm.where(GeoLocation::class.java).findFirst()
        if (locationData != null) {
            city = locationData.city
            longitude = locationData.longitude.toString()
            latitude = locationData.latitude.toString()
            countryCode = locationData.country
        }

        // Uses the current connection type.
        networkType = ReportsUtil.networkType

        // The create helpers return the slot's report even when no user is stored, in which case
        // the report goes out without user, location or network fields.
        val trackReport = createStreamedTrackReport(networkType, latitude, longitude, city, countryCode, carrier)
        if (trackReport != null) {
            // Online state is checked again for each report kind.
            if (NetworkHelper.isOnline(Songa.instance) && sendNow) {
                // The request runs on the io scheduler and results come back on the main thread,
                // so slot clearing and queuing in preferences happen on the main thread.
                apiService.sendReport(trackReport)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ report ->
                        Timber.tag("Report").e(Gson().toJson(report))
                        // A track started meanwhile has put its own report in the slot; that one stays.
                        if (Reporting.getInstance().trackReport === trackReport) Reporting.getInstance().trackReport = null
                    }) { throwable ->
                        logError(throwable, "reporting track")
                        // Identity check so a report created while this one was in flight is left
                        // in the slot.
                        if (Reporting.getInstance().trackReport === trackReport) Reporting.getInstance().trackReport = null
                        saveToStorage(trackReport)
                    }
            } else {
                // The slot is not cleared on this path, so the report stays in Reporting after it
                // is queued.
                saveToStorage(trackReport)
            }
        }

        // Same send-or-queue flow as the streamed report, using the local-track slot.
        val localTrackReport = createLocalTrackReport(networkType, latitude, longitude, city, countryCode, carrier)
        if (localTrackReport != null) {
            if (NetworkHelper.isOnline(Songa.instance) && sendNow) {
                apiService.sendReport(localTrackReport)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ if (Reporting.getInstance().localTrackReport === localTrackReport) Reporting.getInstance().localTrackReport = null },
                        { throwable ->
                            logError(throwable, "reporting track")
                            if (Reporting.getInstance().localTrackReport === localTrackReport) Reporting.getInstance().localTrackReport = null
                            saveToStorage(localTrackReport)
                        })
            } else {
                saveToStorage(localTrackReport)
            }
        }

        // Same send-or-queue flow, using the FM slot and its setter.
        val fmReport = createFMReport(networkType, latitude, longitude, city, countryCode, carrier)
        if (fmReport != null) {
            if (NetworkHelper.isOnline(Songa.instance) && sendNow) {
                apiService.sendReport(fmReport)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ if (Reporting.getInstance().fmReport === fmReport) Reporting.getInstance().setFMReport(null) },
                        { throwable ->
                            logError(throwable, "reporting fm station")
                            if (Reporting.getInstance().fmReport === fmReport) Reporting.getInstance().setFMReport(null)
                            saveToStorage(fmReport)
                        })
            } else {
                saveToStorage(fmReport)
            }
        }

        // Runs whether or not anything was sent, and regardless of sendNow.
        sendMusicLogs()
        } finally {
            realm.close()
        }
    }

    /**
     * Fills the slot's report only when both a report and a stored user exist, and returns the
     * slot's report either way. With latitude "1.5" and longitude "2.0", coordinates become
     * "1.5,2.0".
     */
    private fun createLocalTrackReport(networkType: String, latitude: String, longitude: String, city: String, country: String, carrier: String): LocalTrackReport? {
        val localTrackReport = Reporting.getInstance().localTrackReport
        if (localTrackReport != null && GsonUtils.getRagUser() != null) {
            val ragUser = GsonUtils.getRagUser()
            // Uses safe calls, so a user object without an inner user leaves userId null here.
            localTrackReport.userId = ragUser?.user?.id
            localTrackReport.country = country
            localTrackReport.carrier = carrier
            localTrackReport.coordinates = "$latitude,$longitude"
            localTrackReport.setScreenSource(Songa.instance.source)
            localTrackReport.setNetworkType(networkType)
            localTrackReport.city = city
        }

        return localTrackReport
    }

    /**
     * Same fill rule as createLocalTrackReport. The screen source is set by the report's own
     * no-argument setter, not from Songa.instance.source.
     */
    private fun createFMReport(networkType: String, latitude: String, longitude: String, city: String, country: String, carrier: String): FMReport? {
        val fmReport = Reporting.getInstance().fmReport
        if (fmReport != null && GsonUtils.getRagUser() != null) {
            val ragUser = GsonUtils.getRagUser()
            fmReport.userId = ragUser!!.user.id
            fmReport.country = country
            fmReport.carrier = carrier
            fmReport.setScreenSource()
            fmReport.city = city
            fmReport.coordinates = "$latitude,$longitude"
            fmReport.setNetworkType(networkType)
        }

        return fmReport
    }

    /**
     * Same fill rule, writing the current screen source straight onto the streamed report.
     */
    private fun createStreamedTrackReport(networkType: String, latitude: String, longitude: String, city: String, country: String, carrier: String): TrackReport? {
        val trackReport = Reporting.getInstance().trackReport
        if (trackReport != null && GsonUtils.getRagUser() != null) {
            val ragUser = GsonUtils.getRagUser()
            trackReport.userId = ragUser!!.user.id
            trackReport.country = country
            trackReport.carrier = carrier
            trackReport.coordinates = "$latitude,$longitude"
            trackReport.screenSource = Songa.instance.source
            trackReport.setNetworkType(networkType)
            trackReport.city = city
        }

        return trackReport
    }

    /**
     * Routes a report to the list for its runtime type. Any other Reports subtype is silently
     * dropped.
     */
    private fun saveToStorage(reports: Reports) {
        if (reports is TrackReport) {
            val report = reports as TrackReport?
            addTrackReport(report!!)
        } else if (reports is LocalTrackReport) {
            val report = reports as LocalTrackReport?
            addLocalTrackReport(report!!)
        } else if (reports is FMReport) {
            val report = reports as FMReport?
            addFMReport(report!!)
        }
    }

    /**
     * Logs the message followed by the throwable's localized message, with the throwable attached.
     */
    internal fun logError(throwable: Throwable, message: String) {
        Timber.e(throwable, "%s %s", message, throwable.localizedMessage)
    }

    /**
     * Does nothing unless a sticky NowPlayingEvent has been posted. The play is logged to
     * analytics first, and a non-Track item has its sticky event removed right after.
     */
    private fun sendMusicLogs() {
        if (EventBus.getDefault().getStickyEvent(NowPlayingEvent::class.java) != null) {
            val nowPlaying = EventBus.getDefault().getStickyEvent(NowPlayingEvent::class.java).now
            val analyticsUtil = AnalyticsUtil(Songa.instance)
            analyticsUtil.logPlays(nowPlaying)
            if (nowPlaying !is Track) EventBus.getDefault().removeStickyEvent(NowPlayingEvent::class.java)

            if (nowPlaying is Track) {
                // Re-reads the sticky event instead of reusing `nowPlaying`. Both refer to the same
                // now-playing value.
                val firstTrack = EventBus.getDefault().getStickyEvent(NowPlayingEvent::class.java).now as Track
                try {
                    // use closes this Realm instance when the block ends, including when the
                    // transaction throws.
                    Realm.getInstance(Songa.realmConfiguration).use { realm ->
                        realm
                            .executeTransaction { realm ->
                                val profileData = realm.where(ProfileData::class.java).findFirst()
                                if (profileData == null) {
                                    val newProfile = ProfileData()
                                    // With no stored user, the transaction ends without writing,
                                    // yet the success log and sticky removal below still run.
                                    val ragUser = GsonUtils.getRagUser() ?: return@executeTransaction
                                    newProfile.id = ragUser.user.id
                                    val tracks = RealmList<Track>()
                                    tracks.add(firstTrack)
                                    newProfile.tracks = tracks
                                    realm.copyToRealmOrUpdate(newProfile)
                                } else {
                                    // Inserts at index 0, so the most recent play comes first in
                                    // the profile's track list.
                                    profileData.tracks.add(0, firstTrack)
                                    realm.copyToRealmOrUpdate(profileData)
                                }
                            }
                        Timber.e("Track saved successfully to recents")
                        // Removing the sticky event stops the same play from being recorded again.
                        // It happens only after the transaction succeeds. Non-Track items have
                        // the event removed right after logging.
                        EventBus.getDefault().removeStickyEvent(NowPlayingEvent::class.java)
                    }

                } catch (e: RealmException) {
                    // Only RealmException is caught. The sticky event is then left in place, so a
                    // later call to sendMusicLogs tries to save the same play again.
                    logError(e, "onSaveTrackToActivity")
                }

            }
        }
    }
}
