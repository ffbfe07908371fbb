/*
 * Runs as a background job that works through a persisted download queue one track at a time,
 * starting from its head. For the head track it does one of three things: queues the track for key
 * fetching, drops it if it is already downloaded, or fetches a link from the REST API. A fetched
 * link leads to a zip download with notification updates, then an unzip, and the extracted mpd
 * path is saved as the offline stream in Realm. Finished, skipped and failed tracks leave the
 * queue through removeFromPendingDownloads, which calls initializeDownloads again while tracks
 * remain, so one job run drains the whole queue. State is broadcast as sticky DownloadEvents, and
 * the `track` field carries the current track from the download into the unzip and save steps.
 */
package com.gartafen.music.download.job

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Environment
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.DownloadListener
import com.evernote.android.job.Job
import com.evernote.android.job.JobRequest
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.download.model.DrmKey
import com.gartafen.music.download.model.PendingDownloads
import com.gartafen.music.download.model.PendingKeyFetch
import com.gartafen.music.download.util.DownloadState
import com.gartafen.music.download.util.DownloadUtil
import com.gartafen.music.events.DownloadEvent
import com.gartafen.music.network.RestClient
import com.gartafen.music.network.RestInterface
import com.gartafen.music.network.TokenAuthenticator
import com.gartafen.music.playback.PlaybackUtil
import com.gartafen.music.track.model.Track
import com.gartafen.music.utils.GsonUtils
import com.gartafen.music.utils.UnzipUtility
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import io.realm.RealmList
import io.realm.exceptions.RealmException
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

class DownloadJob : Job() {

    /**
     * Set by buildNotification and reused by the complete and failed updates; it stays null until
     * the first link fetch, so those updates are skipped through the safe calls.
     */
    private var notificationBuilder: NotificationCompat.Builder? = null
    private var notificationManager: NotificationManager? = null
    /**
     * Download percentage from 0 to 100, recomputed on each progress callback with integer
     * division.
     */
    private var progress: Long = 0
    private var percentage: Int = 0
    private val restClient: RestInterface by lazy { RestClient.client.create(RestInterface::class.java) }
    private val disposable: CompositeDisposable = CompositeDisposable()
    /**
     * Detached copy of the queue head being processed; unzipFile and saveOfflineStream read this
     * field instead of taking the track as a parameter, so it must still hold the downloading
     * track when they run.
     */
    internal var track: Track? = null


    /**
     * Returns SUCCESS as soon as initializeDownloads returns, while the link fetch and download go
     * on asynchronously, so the result says nothing about whether any download succeeded.
     */
    override fun onRunJob(params: Params): Result {
        initializeDownloads()
        return Result.SUCCESS
    }

    private fun initializeDownloads() {

        try {

            val realm = Realm.getInstance(Songa.realmConfiguration)
            realm.use {

                // A single PendingDownloads object holds the whole queue, and only its first track
                // is handled per call.
                val currentDownloads = it.where(PendingDownloads::class.java).findFirst()
                // A missing or empty queue clears the sticky DownloadEvent so late subscribers do
                // not see a stale state.
                if (currentDownloads == null || currentDownloads.tracks.isEmpty()) {
                    EventBus.getDefault().removeStickyEvent(DownloadEvent::class.java)
                    log("No tracks to download")
                    return@use
                }

                // copyFromRealm makes an unmanaged copy, which is still usable after this Realm is
                // closed and on the Rx and download callback threads.
                track = it.copyFromRealm(currentDownloads.tracks.first()!!)
                if (track == null) {
                    return@use
                }

                // This `return` leaves initializeDownloads entirely, because `use` is inline;
                // `use` still closes the Realm on the way out.
                if(PlaybackUtil.isNotPlayable(track!!)){
                    removeFromPendingDownloads(track!!)
                    return
                }

                when {
                    // Completable.fromAction has no scheduler here, so the track is added to the
                    // key fetch list synchronously on this thread, and only after that is it
                    // removed from the queue.
                    DownloadUtil.needsKeyRetrieval(track!!.id) -> {
                        log("Track downloaded, fetching key for ${track!!.title}}")
                        Completable.fromAction { addToKeyFetchList(track!!) }
                            .subscribe { removeFromPendingDownloads(track!!) }
                    }
                    DownloadUtil.trackDownloaded(track!!) -> {
                        log("${track!!.title} already downloaded, removing from pending downloads")
                        removeFromPendingDownloads(track!!)
                    }
                    else -> {
                        log("Starting download for ${track!!.title}")
                        getDownloadLink(track!!)
                    }
                }
            }
        } catch (e: RealmException) {
            log(e.localizedMessage, e)
        }

    }

    @SuppressLint("CheckResult")
    private fun getDownloadLink(track: Track) {

        buildNotification(track)
        updateDownloadState(DownloadState.STATE_PREPARING, track)
        // The request is subscribed on Schedulers.io(), so download() and handleFailedDownload run
        // on an IO thread. A response with a null url is treated as a failure.
        restClient.getDownloadableFile(track.id)
            .subscribeOn(Schedulers.io())
            .subscribe({
                it.url?.let { link ->
                    log("Download link retrieved $link")
                    download(link, track)
                } ?: handleFailedDownload(track)
            }, {
                log("Error fetching download link : ${it.localizedMessage}", it)
                handleFailedDownload(track)

            })
    }


    private fun download(link: String, track: Track) {
        val downloadDir = getWritableDir()
        // The zip is named after the track id and saved in the same directory the unzip later
        // extracts into.
        val downloadFileName = "${track.id}.zip"

        val downloadTag = track.title
        AndroidNetworking.download(link, downloadDir, downloadFileName)
            .setTag(downloadTag)
            .setPriority(Priority.HIGH)
            .setOkHttpClient(getDownloadClient())
            .build()
            .setDownloadProgressListener { bytesDownloaded, totalBytes ->
                progress = bytesDownloaded * 100 / totalBytes
                // Only post progress at every 20 percent step
                if (progress % 20 == 0L) {
                    // For example, 200 of 1000 bytes gives 20 and is posted, while 450 gives 45
                    // and is skipped. A step is missed entirely if no callback lands exactly on a
                    // multiple of 20.
                    updateDownloadState(DownloadState.STATE_DOWNLOADING, track, progress.toInt())
                }

            }
            .startDownload(object : DownloadListener {
                // COMPLETED is posted before unzipping, so it means the bytes are on disk, not
                // that the offline stream has been saved.
                override fun onDownloadComplete() {
                    updateDownloadState(DownloadState.STATE_COMPLETED, track, percentage)
                    showDownloadCompleteNotification()
                    unzipFile(track.id, File(downloadDir, downloadFileName).absolutePath)
                }

                override fun onError(error: ANError) {
                    handleFailedDownload(track)
                }
            })
    }

    /**
     * Extracts next to the zip. If several entries end in "mpd", forEach keeps the last one. No
     * mpd entry or an IOException counts as a failed download, and the finally block deletes the
     * zip in every case.
     */
    private fun unzipFile(id: String, zippedFilePath: String) {
        var mpdPath = ""
        try {
            val unzipLocation = getWritableDir()
            UnzipUtility().unzip(zippedFilePath, unzipLocation)
                .filter { it.endsWith("mpd") }
                .forEach { s -> mpdPath = s }

            if (mpdPath.isNotEmpty())
                // Runs synchronously; the track is removed from the queue only after
                // saveOfflineStream returns normally.
                Completable.fromAction { saveOfflineStream(id, mpdPath) }
                        .subscribe { track?.let { removeFromPendingDownloads(it) } }
            else
                track?.let { handleFailedDownload(it) }
        } catch (e: IOException) {
            log(e.localizedMessage, e)
            track?.let { handleFailedDownload(it) }
        } finally {
            deleteZippedFile(zippedFilePath)
        }

    }

    /**
     * Inside one transaction, sets the DrmKey's stream path for this track, creating the key if it
     * is absent. It then appends the current track to the single PendingKeyFetch, creating that
     * with the stored user's id or a fixed fallback id.
     */
    private fun saveOfflineStream(trackId: String, offlinePath: String) {
        try {
            val realm = Realm.getInstance(Songa.realmConfiguration)
            realm.use {
                val drmKey = it.where(DrmKey::class.java).equalTo("trackId", trackId).findFirst()
                val pendingKeyFetch = it.where(PendingKeyFetch::class.java).findFirst()

                it.executeTransaction {
                    val key = drmKey ?: DrmKey()
                    // A new key also needs its trackId, because the lookup above matched on
                    // trackId; an existing key only gets its stream path replaced.
                    if(drmKey == null){
                        key.trackId = trackId
                        key.stream = offlinePath
                    }
                    else{
                        key.stream = offlinePath
                    }

                    it.copyToRealmOrUpdate(key)
                    log("Offline stream saved to Realm")
                    val keyFetch = pendingKeyFetch ?: PendingKeyFetch()

                    if (pendingKeyFetch == null) {
                        keyFetch.setId(GsonUtils.getRagUser()?.user?.id ?: "Songa")
                        val tracks = RealmList<Track?>()
                        tracks.add(track)
                        keyFetch.tracks = tracks
                    } else {
                        keyFetch.tracks.add(track)
                    }

                    it.copyToRealmOrUpdate(keyFetch)
                }

                // Called after executeTransaction returns, so the key fetch list has been
                // committed before KeyJob is scheduled.
                startKeyJob()
            }
        } catch (e: IllegalStateException) {
            log(e.localizedMessage, e)
        }

    }

    /**
     * Errors are only logged, so a zip that cannot be deleted never fails the track.
     */
    private fun deleteZippedFile(path: String) {
        try {
            val zippedFile = File(path)
            if (zippedFile.exists()) {
                zippedFile.delete()
            }
        } catch (e: Exception) {
            log(e.localizedMessage, e)
        }

    }


    private fun getWritableDir(): String {

        // Uses the Music subdirectory of the app-specific external storage; getExternalFilesDirs
        // returns null entries for volumes that are unavailable, and index 0 is the primary one.
        val directoryType = Environment.DIRECTORY_MUSIC
        val dirs = ContextCompat.getExternalFilesDirs(Songa.instance, directoryType)
        // Fall back to the secondary storage, then internal app storage, when the primary one is unavailable
        val externalDir = if (dirs[0] != null) dirs[0] else dirs.getOrNull(1) ?: Songa.instance.filesDir
        return externalDir.absolutePath
    }

    /**
     * Assumes the queue object exists. After the removal is committed, it either clears the sticky
     * event and cancels the notification when the queue is empty, or starts the next track.
     * Skipped tracks are removed synchronously, so a run of them nests one initializeDownloads
     * call per track.
     */
    internal fun removeFromPendingDownloads(track: Track) {
        try {
            Realm.getInstance(Songa.realmConfiguration).use {
                val pendingDownloads = it.where(PendingDownloads::class.java).findFirst()!!
                it.executeTransaction { r ->
                    pendingDownloads.tracks.remove(track)
                    r.copyToRealmOrUpdate(pendingDownloads)
                }
                if (pendingDownloads.tracks.isEmpty()) {
                    log("Download queue is empty")
                    EventBus.getDefault().removeStickyEvent(DownloadEvent::class.java)
                    notificationManager?.cancel(NOTIFICATION_ID)
                } else {
                    initializeDownloads()
                }
            }
        } catch (e: IllegalStateException) {
            Timber.e(e)
        }
    }

    /**
     * Appends to the single key fetch list. KeyJob is scheduled only when the list was absent or
     * empty; adding to a non-empty list does not schedule it. In this method, startKeyJob runs
     * inside the transaction.
     */
    internal fun addToKeyFetchList(track: Track) {

        try {
            val realm = Realm.getInstance(Songa.realmConfiguration)

            realm.use {
                val pendingKeyFetch = it.where(PendingKeyFetch::class.java).findFirst()
                it.executeTransaction { r ->
                    if (pendingKeyFetch == null) {
                        val newPendingKey = PendingKeyFetch()
                        newPendingKey.setId(GsonUtils.getRagUser()?.user?.id)
                        val tracks = RealmList<Track>()
                        tracks.add(track)
                        newPendingKey.tracks = tracks
                        r.copyToRealmOrUpdate(newPendingKey)
                        startKeyJob()
                    } else if (pendingKeyFetch.tracks.isEmpty()) {
                        pendingKeyFetch.tracks.add(track)
                        r.copyToRealmOrUpdate(pendingKeyFetch)
                        startKeyJob()
                    } else {
                        pendingKeyFetch.tracks.add(track)
                        r.copyToRealmOrUpdate(pendingKeyFetch)
                    }
                }
            }

        } catch (e: IllegalStateException) {
            log(e.localizedMessage, e)
        }

    }

    /**
     * When a throwable is given, only the throwable is logged and the message is dropped;
     * everything is logged at error level.
     */
    internal fun log(message: String, throwable: Throwable? = null) {
        if (throwable != null) {
            Timber.e(throwable)
        } else {
            Timber.e(message)
        }
    }

    internal fun startKeyJob() {
        KeyJob.startKeyJob()
    }

    /**
     * The channel must exist before notifying on Android O and later, because the builder targets
     * CHANNEL_ID. setOnlyAlertOnce keeps later updates to the same notification from alerting
     * again.
     */
    private fun buildNotification(track: Track) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel()
        }

        notificationManager =
                Songa.instance.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        notificationBuilder = NotificationCompat.Builder(Songa.instance, CHANNEL_ID)
            .setOnlyAlertOnce(true)
            .setContentTitle("${track.title} - ${track.artist}")
            .setContentText(Songa.instance.getString(R.string.downloading))
            .setSmallIcon(R.drawable.ic_stat_playing)
            .setProgress(0, 0, false)

        notificationManager?.notify(NOTIFICATION_ID, notificationBuilder?.build())
    }

    private fun showDownloadCompleteNotification() {
        disposable.clear()
        notificationBuilder?.setContentText("Download complete")?.setProgress(0, 0, false)
        notificationManager?.notify(NOTIFICATION_ID, notificationBuilder?.build())
    }

    /**
     * Only the text changes, so the notification keeps the title of the track that failed.
     */
    private fun showDownloadFailedNotification() {
        notificationBuilder?.setContentText("Download failed")
        notificationManager?.notify(NOTIFICATION_ID, notificationBuilder?.build())
    }

    @TargetApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel() {

        notificationManager =
                Songa.instance.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // IMPORTANCE_LOW shows the notification without sound.
        val notificationChannel = NotificationChannel(CHANNEL_ID, "downloads", NotificationManager.IMPORTANCE_LOW)
        notificationChannel.description = "Displays progress of current download"
        notificationChannel.setShowBadge(false)
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        notificationManager?.createNotificationChannel(notificationChannel)
    }

    private fun updateDownloadState(
            downloadState: DownloadState,
            currentDownload: Track,
            progress: Int = 0) {
        // Sticky posting keeps the latest state available to subscribers that register later;
        // progress is 0 unless a percentage is passed.
        EventBus.getDefault().postSticky(DownloadEvent(downloadState, currentDownload, progress))
    }

    /**
     * Failure order matters: FAILED is posted and the notification updated first, then removal
     * moves the queue on to the next track.
     */
    private fun handleFailedDownload(track: Track) {
        updateDownloadState(DownloadState.STATE_FAILED, track)
        showDownloadFailedNotification()
        disposable.clear()
        removeFromPendingDownloads(track)
    }

    /**
     * A new client is built per download. The interceptor reads the stored user's access token on
     * each request and throws if no user is stored. TokenAuthenticator is consulted by OkHttp on
     * 401 responses, and caching is turned off.
     */
    private fun getDownloadClient(): OkHttpClient {
        val client = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val original = chain.request()
                val token = GsonUtils.getRagUser()!!.accessToken ?: ""
                val request = original.newBuilder()
                    .addHeader("Authorization", "Bearer $token")
                    .addHeader("Content-Type", "application/json")
                    .build()
                chain.proceed(request)
            }
            .authenticator(TokenAuthenticator())
            .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
            .cache(null)
            .build()

        return client
    }

    /**
     * Clears the sticky download state and the progress notification when the job is cancelled.
     */
    override fun onCancel() {
        super.onCancel()
        EventBus.getDefault().removeStickyEvent(DownloadEvent::class.java)
        notificationManager?.cancel(NOTIFICATION_ID)
    }


    companion object {
        /**
         * Used as the job tag when scheduling.
         */
        val TAG = DownloadJob::class.java.simpleName
        const val CHANNEL_ID = "download_notification"
        /**
         * A fixed id, so every update replaces one notification instead of adding new ones.
         */
        const val NOTIFICATION_ID = 12

        /**
         * Schedules one immediate run of this job under TAG.
         */
        fun startDownload() {
            JobRequest.Builder(TAG)
                .startNow()
                .build()
                .schedule()
        }
    }
}
