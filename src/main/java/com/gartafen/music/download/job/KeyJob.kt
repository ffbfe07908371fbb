/*
 * Works through a stored queue of tracks awaiting offline DRM licenses, one track at a time, as a
 * background job. initKeyFetch reads the first pending track and its stream URL from Realm.
 * initializePlayer prepares a paused ExoPlayer whose Widevine session manager either downloads a
 * new license or queries a stored one. When the player reports ready, saveRequestKey stores the
 * key set id in base64, and addToDownloads records the track. removeFromPendingKeyFetch then drops
 * the track and calls initKeyFetch again, so success and failure both move on to the next track.
 * The player, current track, session manager and Wi‑Fi lock are held in fields shared across these
 * steps.
 */
package com.gartafen.music.download.job

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import com.evernote.android.job.Job
import com.evernote.android.job.JobRequest
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto
import com.google.android.exoplayer2.drm.FrameworkMediaDrm
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback
import com.google.android.exoplayer2.drm.UnsupportedDrmException
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.util.Util
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.download.model.Downloads
import com.gartafen.music.download.model.DrmKey
import com.gartafen.music.download.model.PendingKeyFetch
import com.gartafen.music.download.util.DownloadState
import com.gartafen.music.events.KeyFetchEvent
import com.gartafen.music.network.ErrorHandler
import com.gartafen.music.network.RestClient
import com.gartafen.music.network.RestInterface
import com.gartafen.music.reporting.model.DownloadReport
import com.gartafen.music.track.model.Track
import com.gartafen.music.utils.AnalyticsUtil
import com.gartafen.music.utils.EventLogger
import com.gartafen.music.utils.GsonUtils
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import io.realm.RealmList
import io.realm.exceptions.RealmException
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.UUID
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class KeyJob : Job(), Player.EventListener {
    /**
     * Non-null only between the build in initializePlayer and releasePlayer; a null value makes
     * the next initializePlayer build a fresh player and session manager.
     */
    private var player: SimpleExoPlayer? = null
    internal var track: Track? = null
    private var eventLogger: EventLogger? = null
    /**
     * Kept so saveRequestKey can read the offline key set id after the player reaches the ready
     * state.
     */
    internal var defaultDrmSessionManager: DefaultDrmSessionManager<FrameworkMediaCrypto>? = null
    private var mainHandler: Handler? = null
    private var mediaDataSourceFactory: DataSource.Factory? = null
    /**
     * Set when a new player is built and cleared once a source is prepared, so each player
     * instance is prepared at most once.
     */
    private var playerNeedsSource: Boolean = false
    private var wifiLock: WifiManager.WifiLock? = null

    /**
     * Created on first use, which is the first download report; later reports reuse the same
     * instance.
     */
    private val restInterface: RestInterface by lazy {
        RestClient.client.create(RestInterface::class.java)
    }


    companion object {

        /**
         * Used as the job tag when scheduling, so it has to match whatever tag creates this job.
         */
        val TAG: String = KeyJob::class.java.simpleName

        /**
         * Shared by every instance; passed only to the data source factories built with
         * useBandwidthMeter true.
         */
        private val BANDWIDTH_METER = DefaultBandwidthMeter()

        private val DEFAULT_COOKIE_MANAGER: CookieManager = CookieManager()

        init {
            // Cookies are accepted only from the server that set them; onRunJob installs this
            // manager as the process-wide default.
            DEFAULT_COOKIE_MANAGER.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
        }

        /**
         * Schedules a single run to start immediately; that run processes the whole pending queue
         * by re-entering initKeyFetch after each track.
         */
        fun startKeyJob() {
            JobRequest.Builder(TAG)
                .startNow()
                .build()
                .schedule()
        }
    }

    /**
     * Returns SUCCESS as soon as the first fetch has been started. The rest of the work is driven
     * by player callbacks (onPlayerStateChanged, onPlayerError), which continue after this method
     * returns.
     */
    override fun onRunJob(params: Params): Result {
        // Must be set before initKeyFetch, since buildMediaSource passes this factory to every
        // media source.
        mediaDataSourceFactory = buildDataSourceFactory(true)
        // Replaces the default only when it differs, so repeated runs leave an already installed
        // manager alone.
        if (CookieManager.getDefault() != DEFAULT_COOKIE_MANAGER) {
            CookieManager.setDefault(DEFAULT_COOKIE_MANAGER)
        }
        // A new full-mode lock is created on every run and replaces any earlier reference. It must
        // exist before initKeyFetch, which acquires it.
        wifiLock =
                (Songa.instance.applicationContext.getSystemService(Context.WIFI_SERVICE) as
                        WifiManager).createWifiLock(
                        WifiManager.WIFI_MODE_FULL,
                        "download_lock"
                )
        initKeyFetch()
        return Result.SUCCESS
    }

    private fun initKeyFetch() {
        // The lock is acquired at most once and released in onCancel or once the queue is empty.
        if (wifiLock != null && !wifiLock!!.isHeld) {
            wifiLock!!.acquire()
        }
        mainHandler = Handler(Looper.getMainLooper())
        try {
            Realm.getInstance(Songa.Companion.realmConfiguration).use { realm ->
                val fetch = realm.where(PendingKeyFetch::class.java).findFirst()
                // Only the first PendingKeyFetch object is read, and only its first track is
                // handled per pass. A missing object or an empty list means the queue is done.
                if (fetch != null && !fetch.tracks.isEmpty()) {
                    // An unmanaged copy is needed because the Realm closes at the end of this use
                    // block, while the track is read later from player callbacks.
                    track = realm.copyFromRealm(fetch.tracks.first()!!)
                    if (track != null) {

                        val key = realm.where(DrmKey::class.java)
                            .equalTo("trackId", track!!.id)
                            .findFirst()

                        // The stream URL comes from the track's DrmKey record. If there is no
                        // record, or its stream is null, nothing is started for this track.
                        if (key != null && key.stream != null) {

                            // Posted sticky, so subscribers that register later still see that
                            // this track is fetching its key.
                            EventBus.getDefault()
                                .postSticky(
                                    KeyFetchEvent(
                                        track!!,
                                        DownloadState.STATE_FETCHING_KEY
                                    )
                                )
                            initializePlayer(Uri.parse(key.stream))

                        }
                    } else
                        EventBus.getDefault().removeStickyEvent(KeyFetchEvent::class.java)

                } else {
                    // Clears any leftover sticky progress event once nothing is pending.
                    EventBus.getDefault().removeStickyEvent(KeyFetchEvent::class.java)
                    if (wifiLock != null && wifiLock!!.isHeld) wifiLock!!.release()
                }
            }
        } catch (e: RealmException) {
            Timber.e(e, e.localizedMessage)
        }
    }

    @SuppressLint("SwitchIntDef")
    private fun initializePlayer(contentUri: Uri?) {
        try {
            if (player == null) {
                val drmSessionManager: DrmSessionManager<FrameworkMediaCrypto>?
                if (C.WIDEVINE_UUID != null) {
                    // The current user's id is appended directly to the license URL taken from
                    // resources.
                    val drmLicenseUrl =
                        Songa.instance.getString(R.string.drm_license_url) +
                                GsonUtils.getRagUser()?.user?.id
                    try {
                        drmSessionManager = buildDrmSessionManager(C.WIDEVINE_UUID!!, drmLicenseUrl)
                    } catch (e: UnsupportedDrmException) {
                        // Maps the DRM failure to a message. The early return leaves the player
                        // unbuilt and does not touch the pending queue.
                        val errorStringId =
                            if (e.reason == UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME)
                                R.string.error_drm_unsupported_scheme
                            else
                                R.string.error_drm_unknown
                        Timber.tag(TAG).e(Songa.instance.getString(errorStringId))
                        return
                    }
                } else {
                    drmSessionManager = null
                }

                // The session manager is handed to the renderers, which use it to obtain the
                // license while the encrypted stream loads.
                @Suppress("DEPRECATION") val renderersFactory =
                    DefaultRenderersFactory(Songa.instance, drmSessionManager)
                val videoTrackSelectionFactory = AdaptiveTrackSelection.Factory(BANDWIDTH_METER)
                val trackSelector = DefaultTrackSelector(videoTrackSelectionFactory)
                eventLogger = EventLogger(trackSelector)
                player = ExoPlayerFactory.newSimpleInstance(
                    renderersFactory, trackSelector
                )
                player?.addListener(this)
                player?.addListener(eventLogger)
                player?.addMetadataOutput(eventLogger)
                // Nothing is played. The player only loads far enough to reach STATE_READY, which
                // triggers saveRequestKey through onPlayerStateChanged.
                player?.playWhenReady = false
                playerNeedsSource = true
            }
            if (playerNeedsSource && contentUri != null) {
                Log.e("Stream", contentUri.toString())
                // An empty extension means the content type is inferred from the URI's last path
                // segment.
                val mediaSource = buildMediaSource(contentUri, "")
                player?.prepare(mediaSource, false, false)
                playerNeedsSource = false
            }
        } catch (e: Exception) {
            Log.e(
                TAG,
                e.message,
                e
            )
            log("Error fetching key from player. Skipping to next")
            releasePlayer()
            removeFromPendingKeyFetch(track!!)
        }
    }

    private fun buildDrmSessionManager(
        uuid: UUID,
        licenseURL: String
    ): DrmSessionManager<FrameworkMediaCrypto> {
        val drmCallback =
            HttpMediaDrmCallback(licenseURL, buildHttpDataSourceFactory(false))

        // Built with the job's mainHandler and the eventLogger value current at this point. On the
        // first build that value is still null, because initializePlayer assigns eventLogger only
        // after this call.
        defaultDrmSessionManager = DefaultDrmSessionManager(
            uuid, FrameworkMediaDrm.newInstance(uuid), drmCallback, null,
            mainHandler, eventLogger
        )

        // With a stored key, MODE_QUERY reuses the existing offline key set. Without one,
        // MODE_DOWNLOAD asks the license server for a new one.
        if (track != null) {

            val drmKey: String? = getDRMKey(track!!.id)

            if (drmKey != null) {
                // The stored value is the base64 text written by saveRequestKey, decoded back to
                // the raw key set id bytes.
                val keySetId = android.util.Base64.decode(drmKey, android.util.Base64.DEFAULT)
                defaultDrmSessionManager?.setMode(
                    DefaultDrmSessionManager.MODE_QUERY,
                    keySetId
                )
                log("OfflineKeySet already defined, using the existing one")
            } else {
                defaultDrmSessionManager?.setMode(DefaultDrmSessionManager.MODE_DOWNLOAD, null)
                log("Offline key not defined, retrieving a new licence")
            }
        }
        return defaultDrmSessionManager as DefaultDrmSessionManager<FrameworkMediaCrypto>
    }

    /**
     * Returns the stored base64 offline key for the track id. Returns null when there is no
     * record, no key, or a RealmException was logged.
     */
    private fun getDRMKey(id: String): String? {
        var key: String? = null

        try {
            Realm.getInstance(Songa.realmConfiguration).use { realm ->

                val drmKey: DrmKey? = realm
                    .where(DrmKey::class.java)
                    .equalTo("trackId", id)
                    .findFirst()

                if (drmKey != null)
                    key = drmKey.offlineKey
            }
        } catch (e: RealmException) {
            Log.e(TAG, e.message, e)
        }

        return key
    }

    @SuppressLint("SwitchIntDef")
    private fun buildMediaSource(uri: Uri, overrideExtension: String): MediaSource {

        // For example, a last path segment of "song.mpd" gives TYPE_DASH and "list.m3u8" gives
        // TYPE_HLS. A segment like "Manifest.ism" gives a type with no branch below and reaches
        // the throw.
        val type: Int = Util.inferContentType(
            if (!TextUtils.isEmpty(overrideExtension))
                ".$overrideExtension"
            else
                uri.lastPathSegment
        )

        val mediaSource: MediaSource

        when (type) {
            // The DASH manifest is fetched through a factory without the bandwidth meter. Its
            // chunks go through mediaDataSourceFactory, which uses the meter.
            C.TYPE_DASH -> mediaSource =
                DashMediaSource(
                    uri, buildDataSourceFactory(false),
                    DefaultDashChunkSource.Factory(mediaDataSourceFactory),
                    mainHandler, eventLogger
                )

            C.TYPE_HLS -> mediaSource = HlsMediaSource(
                uri,
                mediaDataSourceFactory,
                mainHandler,
                eventLogger
            )
            C.TYPE_OTHER -> mediaSource = ExtractorMediaSource(
                uri,
                mediaDataSourceFactory,
                DefaultExtractorsFactory(),
                mainHandler,
                eventLogger
            )
            else -> throw IllegalStateException("Unsupported type: $type")
        }

        return mediaSource
    }

    /**
     * Delegates to the application object, passing the shared meter only when asked.
     */
    private fun buildDataSourceFactory(useBandwidthMeter: Boolean): DataSource.Factory {
        return Songa.instance.buildDataSourceFactory(if (useBandwidthMeter) BANDWIDTH_METER else null)
    }

    /**
     * Called with false for license requests, so license traffic is not measured by the shared
     * meter.
     */
    private fun buildHttpDataSourceFactory(useBandwidthMeter: Boolean): HttpDataSource.Factory {
        return Songa.instance.buildHttpDataSourceFactory(if (useBandwidthMeter) BANDWIDTH_METER else null)
    }

    /**
     * Builds a message only for renderer decoder failures and source failures. In every case, the
     * method then releases the player, reports the track as failed and moves on.
     */
    override fun onPlayerError(error: ExoPlaybackException?) {

        var errorString: String? = null

        if (error != null && error.type == ExoPlaybackException.TYPE_RENDERER) {
            val cause = error.rendererException
            if (cause is MediaCodecRenderer.DecoderInitializationException) {
                // Special case for decoder initialization failures.
                if (cause.decoderName == null) {
                    // A null decoder name means no decoder could be chosen. The cause separates a
                    // failed decoder query from a missing secure or plain decoder for the MIME
                    // type.
                    if (cause.cause is MediaCodecUtil.DecoderQueryException) {
                        errorString = Songa.instance.getString(R.string.error_querying_decoders)
                    } else if (cause.secureDecoderRequired) {
                        errorString = Songa.instance.getString(R.string.error_no_secure_decoder, cause.mimeType)
                    } else {
                        errorString = Songa.instance.getString(R.string.error_no_decoder, cause.mimeType)
                    }
                } else {
                    errorString = Songa.instance.getString(R.string.error_instantiating_decoder, cause.decoderName)
                }
            }
        } else if (error != null && error.type == ExoPlaybackException.TYPE_SOURCE) {
            errorString = Songa.instance.getString(R.string.error_retrieving_key)
        }

        if (errorString != null)
            Log.e(TAG, errorString)

        log("Player encountered error")
        releasePlayer()
        // Current subscribers receive the FAILED state. removeFromPendingKeyFetch below then
        // removes the sticky copy of KeyFetchEvent.
        EventBus.getDefault()
            .postSticky(
                KeyFetchEvent(
                    track!!,
                    DownloadState.STATE_FAILED
                )
            )

        removeFromPendingKeyFetch(track!!)
    }

    override fun onRepeatModeChanged(repeatMode: Int) {

    }

    override fun onPositionDiscontinuity() {

    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters?) {

    }

    override fun onTracksChanged(trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {

    }

    /**
     * Only the ready state matters here. saveRequestKey itself checks that an offline key set id
     * exists before saving anything.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        if (playbackState == Player.STATE_READY) {
            saveRequestKey()
        }
    }

    override fun onTimelineChanged(timeline: Timeline?, manifest: Any?) {

    }

    override fun onLoadingChanged(isLoading: Boolean) {

    }

    /**
     * Runs only when the session manager reports an offline key set id. If there is none, the
     * player is kept and the queue does not advance from here.
     */
    private fun saveRequestKey() {

        if (defaultDrmSessionManager?.getOfflineLicenseKeySetId() != null) {
            try {
                Realm.getInstance(Songa.realmConfiguration).use { realm ->

                    val key = realm.where(DrmKey::class.java)
                        .equalTo("trackId", track?.id)
                        .findFirst()

                    // Reuses the track's existing DrmKey when found; otherwise it creates one
                    // keyed by the track id. Either way, the key set id is stored as base64 text.
                    realm.executeTransaction {

                        val drmKey: DrmKey = key ?: run {
                            val k = DrmKey()
                            k.trackId = track?.id
                            return@run k
                        }


                        drmKey.offlineKey = android.util.Base64.encodeToString(
                            defaultDrmSessionManager?.getOfflineLicenseKeySetId(),
                            android.util.Base64.DEFAULT
                        )

                        it.copyToRealmOrUpdate(drmKey)

                        log("Key retrieved and saved")
                    }
                }
            } catch (e: IllegalStateException) {
                Timber.e(e)
            } finally {
                // The finally block runs even if the save failed, so the track is always moved on
                // to addToDownloads.
                if (player != null)
                    releasePlayer()

                addToDownloads()
            }
        }
    }

    /**
     * Nulling the fields lets initializePlayer build a new player and logger for the next track.
     * defaultDrmSessionManager is left as is until the next build replaces it.
     */
    private fun releasePlayer() {
        if (player != null) {
            player?.release()
            player = null
            eventLogger = null
        }
    }

    /**
     * Keeps a single Downloads object, creating it with a new list on first use. The track is
     * added only if the list does not already contain it.
     */
    private fun addToDownloads() {
        try {
            Realm.getInstance(Songa.realmConfiguration).use { realm ->
                val downloads = realm.where(Downloads::class.java).findFirst()
                // A mutable holder, so the transaction lambda can assign the object that it then
                // writes back.
                var downloadsRef = Ref.ObjectRef<Downloads?>()

                realm.executeTransaction {
                    if (downloads != null) {
                        downloadsRef.element = downloads
                        if (!downloadsRef.element!!.tracks.contains(track))
                            downloadsRef.element!!.tracks.add(track)
                    } else {
                        downloadsRef.element = Downloads()
                        downloadsRef.element?.tracks = RealmList()
                        downloadsRef.element?.tracks?.add(track)
                    }
                    it.copyToRealmOrUpdate(downloadsRef.element)
                }
            }

            // Posted only when the transaction did not throw. The finally steps below run either
            // way.
            EventBus.getDefault()
                .postSticky(
                    KeyFetchEvent(
                        track!!,
                        DownloadState.STATE_DOWNLOADED
                    )
                )
        } catch (e: IllegalStateException) {
            Timber.e(e)
        } finally {
            // This call ends in goToNext, which starts the next queued fetch.
            removeFromPendingKeyFetch(track!!)
            postDownloadReport(track!!.id)

            AnalyticsUtil(Songa.instance).logDownloadedItem(track)
        }
    }


    /**
     * Whatever happens here, the finally block calls goToNext. A chain of immediate failures
     * therefore runs through initKeyFetch, initializePlayer and back here as nested calls.
     */
    private fun removeFromPendingKeyFetch(track: Track) {
        try {
            Realm.getInstance(Songa.realmConfiguration).use { realm ->

                val pendingList = realm.where(PendingKeyFetch::class.java).findFirst()!!

                realm.executeTransaction {
                    pendingList.tracks.remove(track)
                    it.copyToRealmOrUpdate(pendingList)
                }

                EventBus.getDefault().removeStickyEvent(KeyFetchEvent::class.java)

                log("Removed from pending list")

                // This is only logged; initKeyFetch, reached through goToNext, is what releases
                // the lock on an empty queue.
                if (pendingList.tracks.isEmpty()) {
                    log("Download queue is empty")
                }
            }
        } catch (e: IllegalStateException) {
            Timber.e(e)
        } finally {
            goToNext()
        }
    }

    /**
     * Fire-and-forget on the io scheduler; the subscription result is discarded. Success is
     * ignored, and errors go to ErrorHandler.
     */
    @SuppressLint("CheckResult")
    private fun postDownloadReport(contentId: String) {
        val downloadReport = DownloadReport(contentId)
        restInterface.postDownloadReport(downloadReport)
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                },
                {
                    ErrorHandler.showError(it)
                }
            )
    }


    private fun goToNext() {
        initKeyFetch()
    }

    /**
     * Everything is logged at error level. When a throwable is given, only the throwable is logged
     * and the message is dropped.
     */
    fun log(message: String, throwable: Throwable? = null) {
        when {
            throwable != null -> Timber.e(throwable)
            else -> Timber.e(message)
        }
    }

    /**
     * Releases the player and the Wi‑Fi lock but leaves the pending queue untouched, so remaining
     * tracks stay queued.
     */
    override fun onCancel() {
        super.onCancel()
        releasePlayer()
        if (wifiLock != null && wifiLock!!.isHeld) wifiLock!!.release()
    }
}
