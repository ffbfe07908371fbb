/*
 * Answers download questions about tracks, albums and playlists by reading the Downloads and
 * PendingDownloads records in Realm and the sticky DownloadEvent and KeyFetchEvent on the default
 * EventBus. downloadTracks writes the pending queue. It starts DownloadJob when no download is
 * under way and otherwise appends to the existing queue. removeTrackFromDownloads undoes a
 * download by removing the track from Downloads and deleting its DrmKey and stored file. The show
 * methods turn events into visibility changes on a track's TracksViewHolder, but only while that
 * row is inside the visible range of the list. Every Realm access opens its own instance and
 * closes it through use.
 */
package com.gartafen.music.download.util

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.billing.util.EntitlementUtil
import com.gartafen.music.download.job.DownloadJob
import com.gartafen.music.download.model.Downloads
import com.gartafen.music.download.model.DrmKey
import com.gartafen.music.download.model.PendingDownloads
import com.gartafen.music.download.util.DownloadState.*
import com.gartafen.music.events.DownloadEvent
import com.gartafen.music.events.KeyFetchEvent
import com.gartafen.music.events.TrackDeletionEvent
import com.gartafen.music.events.UpgradeEvent
import com.gartafen.music.track.model.Track
import com.gartafen.music.utils.GsonUtils
import com.gartafen.music.viewholders.TracksViewHolder
import io.realm.Realm
import io.realm.RealmList
import io.realm.exceptions.RealmException
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import java.io.File
import java.util.Collections

object DownloadUtil {

    /**
     * True only when a sticky DownloadEvent exists and its state is PREPARING, DOWNLOADING or
     * COMPLETED, so COMPLETED still counts as in progress. FAILED, DOWNLOADED, any other state or
     * no sticky event give false.
     */
    fun isDownloadHappening(): Boolean {
        val downloadEvent = EventBus.getDefault().getStickyEvent(DownloadEvent::class.java)
        return downloadEvent != null &&
                (downloadEvent.downloadState == STATE_PREPARING
                        || downloadEvent.downloadState == STATE_DOWNLOADING
                        || downloadEvent.downloadState == STATE_COMPLETED)
    }

    /**
     * Checks only the first Downloads record. Any album with a matching id sets the flag, so
     * duplicates change nothing. A RealmException is logged and gives false.
     */
    fun albumDownloaded(albumId: String): Boolean {
        var downloaded = false
        try {
            Realm.getInstance(Songa.realmConfiguration).use { realm ->
                val downloads = realm.where(Downloads::class.java).findFirst()
                if (downloads != null && downloads.albums != null) {
                    if (downloads.albums.isNotEmpty()) {
                        for (album in downloads.albums.filter { it.id == albumId }) {
                            downloaded = true
                        }
                    }
                }
            }
        } catch (e: RealmException) {
            Timber.e(e)
        }

        return downloaded
    }

    /**
     * A null playlistId returns false without opening Realm; otherwise the check matches
     * albumDownloaded, but against the playlists list.
     */
    fun playlistDownloaded(playlistId: String?): Boolean {
        var downloaded = false
        try {
            if (playlistId != null) {
                Realm.getInstance(Songa.realmConfiguration).use { realm ->
                    val downloads = realm.where(Downloads::class.java).findFirst()
                    if (downloads != null && downloads.playlists != null) {
                        if (downloads.playlists.isNotEmpty()) {
                            for (track in downloads.playlists.filter { it.id == playlistId }) {
                                downloaded = true
                            }
                        }
                    }
                }
            }
        } catch (e: RealmException) {
            Timber.e(e)
        }

        return downloaded
    }

    /**
     * True when at least one given track also appears in Downloads.tracks; Collections.disjoint
     * compares with equals. Unlike most queries here, a RealmException is not caught and reaches
     * the caller.
     */
    fun hasItemsDownloaded(tracks: RealmList<Track>?): Boolean {
        var downloaded = false
        if (tracks != null && tracks.isNotEmpty()) {
            Realm.getInstance(Songa.realmConfiguration).use { realm ->
                val downloads = realm.where(Downloads::class.java).findFirst()
                if (downloads != null &&
                        downloads.tracks != null &&
                        downloads.tracks.isNotEmpty() &&
                        !Collections.disjoint(downloads.tracks, tracks)) {
                    downloaded = true
                }
            }
        }
        return downloaded
    }

    /**
     * Keeps the input order and returns the caller's own Track objects in a new unmanaged list.
     * For example, input [A, B, C] with downloads [C, A] gives [A, C]. With no Downloads record
     * the result is empty.
     */
    fun getDownloadedTrackList(tracks: RealmList<Track>): RealmList<Track> {
        val downloadedListTracks = RealmList<Track>()

        Realm.getInstance(Songa.realmConfiguration).use { realm ->
            val downloads = realm.where(Downloads::class.java).findFirst()
            if (downloads != null && downloads.tracks != null && downloads.tracks.isNotEmpty()) {
                for (t in tracks) {
                    if (downloads.tracks.contains(t)) {
                        downloadedListTracks.add(t)
                    }
                }
            }
        }

        return downloadedListTracks
    }

    /**
     * Matches by the "id" field through a query on the downloaded list, so it needs no Track
     * instance, only its id.
     */
    fun trackDownloaded(trackId: String): Boolean {
        var downloaded = false
        try {
            Realm.getInstance(Songa.realmConfiguration).use { realm ->
                val downloads = realm.where(Downloads::class.java).findFirst()
                if (downloads != null && downloads.tracks != null) {
                    if (downloads.tracks.isNotEmpty() &&
                            downloads.tracks.where().equalTo("id", trackId).findAll().isNotEmpty()) {
                        downloaded = true
                    }
                }
            }
        } catch (e: RealmException) {
            Timber.e(e)
        }

        return downloaded
    }

    /**
     * Unlike the id overload, this one relies on contains, which compares the given object against
     * the stored list.
     */
    fun trackDownloaded(track: Track): Boolean {
        var downloaded = false
        try {
            Realm.getInstance(Songa.realmConfiguration).use { realm ->
                val downloads = realm.where(Downloads::class.java).findFirst()
                if (downloads != null && downloads.tracks != null) {
                    downloaded = downloads.tracks.contains(track)
                }
            }
        } catch (e: RealmException) {
            Timber.e(e)
        }

        return downloaded
    }

    /**
     * Null tracks do nothing. Without an active subscription, the method posts an UpgradeEvent and
     * writes nothing.
     */
    fun downloadTracks(context: Context, tracks: RealmList<Track>?) {
        if (tracks != null) {
            if (EntitlementUtil.getSubscriptionActive()) {
                try {
                    Realm.getInstance(Songa.realmConfiguration).use { realm ->
                        val results = realm.where(
                                PendingDownloads::class.java).findAll()!!
                        var selectedTracks = RealmList<Track>()
                        // On the standard plan only tracks with premium == 0 are queued, so
                        // [premium 0, 1, 0] keeps two tracks. Otherwise the caller's list is
                        // queued as is.
                        if (EntitlementUtil.isOnStandardPlan()) {
                            for (track in tracks) {
                                if (track.premium == 0) {
                                    selectedTracks.add(track)
                                }
                            }
                        } else {
                            selectedTracks = tracks
                        }

                        Timber.e("Size: ${selectedTracks.size}")

                        realm.executeTransaction {
                            // While a download is under way, the new tracks are appended to the
                            // existing pending record so queued tracks are kept, and the job is
                            // not started again.
                            if (isDownloadHappening()) {
                                //access the transaction and append tracks to the copy to be updated
                                val downloads = results.first()
                                downloads?.tracks?.addAll(selectedTracks)
                                realm.copyToRealmOrUpdate(results.first()!!)
                                val string = context.getString(R.string.download_queued)
                                Toast.makeText(context, string, Toast.LENGTH_SHORT).show()
                            } else {
                                //fill the pending download, creating it if none exists
                                val queuedTracks = RealmList<Track>()

                                val downloads: PendingDownloads
                                if (results.isEmpty()) {
                                    downloads = PendingDownloads()
                                    val ragUser = GsonUtils.getRagUser()
                                    downloads.setId(ragUser?.user?.id)
                                } else {
                                    downloads = results.first()!!
                                }

                                // Giving the record a fresh list drops any tracks it held before,
                                // so only the current selection is queued.
                                downloads.tracks = queuedTracks
                                downloads.tracks.addAll(selectedTracks)

                                // Inserts the new record or updates the existing one matched on
                                // its primary key. The write must come before
                                // DownloadJob.startDownload so the queue is in place.
                                realm.copyToRealmOrUpdate(downloads)
                                DownloadJob.startDownload()

                                val string = context.getString(R.string.download_starting)
                                Toast.makeText(context, string, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                } catch (e: RealmException) {
                    Timber.e(e)
                }
            } else {
                EventBus.getDefault().post(UpgradeEvent())
            }
        }
    }

    /**
     * Any exception is logged and ends the removal, including the one the !! throws when the track
     * has no DrmKey.
     */
    fun removeTrackFromDownloads(track: Track) {
        try {
            Realm.getInstance(Songa.realmConfiguration).use { realm ->
                val downloads = realm.where(Downloads::class.java).findFirst()

                val key = realm.where(DrmKey::class.java)
                        .equalTo("trackId", track.id)
                        .findFirst()!!

                // An unmanaged copy is taken so the stream path can still be read after the key is
                // deleted from Realm inside the transaction.
                val trackToBeDeleted = realm.copyFromRealm(key)

                //remove the track from the database
                if (downloads != null) {
                    realm.executeTransaction {
                        downloads.tracks.remove(track)
                        // The deletion event is posted inside the transaction, before the track
                        // list and key changes are committed.
                        EventBus.getDefault().post(TrackDeletionEvent())
                        realm.copyToRealmOrUpdate(downloads)

                        //delete the related key
                        key.deleteFromRealm()
                    }
                }

                //delete the file from the storage
                val file = File(trackToBeDeleted.getStream())
                // The file is deleted after the database work. If there is no Downloads record,
                // the key stays in Realm but the file is still removed.
                if (file.exists()) {
                    file.delete()
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * True only when a DrmKey exists for the id with a stream path but no offline key. No record,
     * a missing stream or a Realm error all give false. Returning inside use still closes the
     * instance.
     */
    fun needsKeyRetrieval(mediaId: String): Boolean {
        try {
            Realm.getInstance(Songa.realmConfiguration).use { realm ->
                val drmKey = realm.where(DrmKey::class.java)
                        .equalTo("trackId", mediaId)
                        .findFirst()
                return drmKey != null && drmKey.stream != null && drmKey.offlineKey == null
            }
        } catch (e: RealmException) {
            Timber.e(e)
        }

        return false
    }

    @Suppress("RedundantIf")
    fun showOngoingDownloads(downloadEvent : DownloadEvent?,
                             recyclerView: RecyclerView?,
                             tracks: RealmList<Track>?) {
        // Any null argument makes this a no-op.
        if (downloadEvent != null && tracks != null && recyclerView != null) {

            val state = downloadEvent.downloadState
            val currentDownload = downloadEvent.currentDownload

            var holder: TracksViewHolder? = null

            // If the list lacks the current download, holder stays null and every holder call
            // below does nothing.
            if (tracks.contains(currentDownload)) {
                holder = getViewHolder(currentDownload, recyclerView, tracks)
            }

            // Views are only touched while the track's row lies in the visible range; off-screen
            // rows are left as they are.
            if (isCurrentItemVisible(currentDownload, recyclerView, tracks)) {
                when (state) {
                    // update the views depending on the state of the tracks
                    // Loading the drm key
                    STATE_PREPARING -> {
                        holder?.progressBar?.visibility = View.GONE
                        holder?.downloadingIndicator?.visibility = View.VISIBLE
                    }

                    // Downloading the file
                    STATE_DOWNLOADING -> {
                        holder?.downloadingIndicator?.visibility = View.GONE
                        holder?.progressBar?.visibility = View.VISIBLE
                        // The progress value is copied straight from the event onto the bar.
                        holder?.progressBar?.progress = downloadEvent.progress
                    }

                    // Download is complete
                    STATE_COMPLETED -> {
                        // COMPLETED hides all three views, the same as FAILED; only DOWNLOADED
                        // shows the downloaded mark. Any state not listed is ignored by the when
                        // statement.
                        holder?.progressBar?.visibility = View.GONE
                        holder?.downloadingIndicator?.visibility = View.GONE
                        holder?.downloaded?.visibility = View.GONE
                    }

                    // Download failed
                    STATE_FAILED -> {
                        holder?.progressBar?.visibility = View.GONE
                        holder?.downloadingIndicator?.visibility = View.GONE
                        holder?.downloaded?.visibility = View.GONE
                    }

                    // Track is already downloaded
                    STATE_DOWNLOADED -> {
                        holder?.progressBar?.visibility = View.GONE
                        holder?.downloadingIndicator?.visibility = View.GONE
                        holder?.downloaded?.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Same flow as showOngoingDownloads, but driven by a KeyFetchEvent. Only FETCHING_KEY,
     * DOWNLOADED and FAILED change views. The recyclerView here is non-null, so only the event and
     * list are checked.
     */
    fun showOngoingKeyFetch(keyFetchEvent : KeyFetchEvent?,
                            recyclerView: RecyclerView,
                            tracks: RealmList<Track>?) {
        if (keyFetchEvent != null && tracks != null) {

            val state = keyFetchEvent.state
            val track = keyFetchEvent.track

            var holder: TracksViewHolder? = null

            if (tracks.contains(track)) {
                holder = getViewHolder(track, recyclerView, tracks)
            }

            if (isCurrentItemVisible(track, recyclerView, tracks)) {
                when (state) {
                    // update the views depending on the state of the tracks
                    // Loading the drm key
                    STATE_FETCHING_KEY -> {
                        holder?.progressBar?.visibility = View.GONE
                        holder?.downloadingIndicator?.visibility = View.VISIBLE
                    }

                    // Download is complete
                    STATE_DOWNLOADED -> {
                        holder?.progressBar?.visibility = View.GONE
                        holder?.downloadingIndicator?.visibility = View.GONE
                        holder?.downloaded?.visibility = View.VISIBLE
                    }

                    // Download failed
                    STATE_FAILED -> {
                        holder?.progressBar?.visibility = View.GONE
                        holder?.downloadingIndicator?.visibility = View.GONE
                        holder?.downloaded?.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * The list index is used as the adapter position, so this assumes the adapter shows tracks in
     * the same order. It returns null when no holder is bound at that position or the holder is of
     * another type.
     */
    private fun getViewHolder(
            track: Track,
            recyclerView: RecyclerView,
            tracks: RealmList<Track>
    ): TracksViewHolder? {
        val index = tracks.indexOf(track)
        val holder = recyclerView.findViewHolderForAdapterPosition(index)
        return holder as? TracksViewHolder
    }

    /**
     * Throws ClassCastException if the list does not use a LinearLayoutManager. Visibility is
     * inclusive at both ends, so with rows 3 to 8 visible, index 5 or 8 is visible and index 9 is
     * not.
     */
    private fun isCurrentItemVisible(
            currentDownload: Track?,
            recyclerView: RecyclerView,
            tracks: RealmList<Track>?
    ): Boolean {
        if (tracks != null) {
            val indexOfItem = tracks.indexOf(currentDownload)
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val first = layoutManager.findFirstVisibleItemPosition()
            val last = layoutManager.findLastVisibleItemPosition()
            return first <= indexOfItem && last >= indexOfItem
        }

        return false
    }

    fun hasTracksInCurrentDownloadQueue(tracks: RealmList<Track>?): Boolean {
        // Despite its name, this flag holds true when the given tracks and the pending queue share
        // at least one track.
        var disjoint = false
        try {
            Realm.getInstance(Songa.realmConfiguration).use { realm ->
                val pendingDownloads = realm.where(PendingDownloads::class.java).findFirst()
                if (pendingDownloads != null && pendingDownloads.tracks != null && tracks != null) {
                    disjoint = !Collections.disjoint(tracks, pendingDownloads.tracks)
                }
            }
        } catch (e: RealmException) {
            Timber.e(e)
        }

        return disjoint
    }

    /**
     * True when every given track is in Downloads.tracks, compared with equals. An empty input
     * list gives true whenever the Downloads record exists. A missing record, a null list or a
     * Realm error gives false.
     */
    fun areAllTracksDownloaded(tracks: RealmList<Track>?): Boolean {
        var notDownloadedPresent = false
        try {
            Realm.getInstance(Songa.realmConfiguration).use { realm ->
                val downloads = realm.where(Downloads::class.java).findFirst()
                if (downloads != null && downloads.tracks != null && tracks != null) {
                    notDownloadedPresent = downloads.tracks.containsAll(tracks)
                }
            }
        } catch (e: RealmException) {
            Timber.e(e)
        }

        return notDownloadedPresent
    }

    fun getDownloadStatusIcon(tracks: RealmList<Track>): Int {
        // The queue check wins, so a fully downloaded list with a track still queued during a
        // download shows download_icon. Only with no such overlap can ic_downloaded appear. This
        // can open Realm up to twice.
        return if (hasTracksInCurrentDownloadQueue(tracks) && isDownloadHappening()) {
            R.drawable.download_icon
        } else {
            if (areAllTracksDownloaded(tracks)) {
                R.drawable.ic_downloaded
            } else {
                R.drawable.download_icon
            }
        }
    }

    fun getDownloadStatusText(context: Context, tracks: RealmList<Track>): String {
        // Uses the same decision order as getDownloadStatusIcon, giving downloading, downloaded or
        // download text.
        return if (hasTracksInCurrentDownloadQueue(tracks) && isDownloadHappening()) {
            context.getString(R.string.downloading)
        } else {
            if (areAllTracksDownloaded(tracks)) {
                context.getString(R.string.downloaded)
            } else {
                context.getString(R.string.download)
            }
        }
    }

    /**
     * True when the track is the current download of the sticky DownloadEvent or the track of the
     * sticky KeyFetchEvent, whatever state either event is in.
     */
    fun isTrackDownloading(track: Track): Boolean {
        val downloadEvent = EventBus.getDefault().getStickyEvent(DownloadEvent::class.java)
        val keyFetchEvent = EventBus.getDefault().getStickyEvent(KeyFetchEvent::class.java)
        return (downloadEvent != null && downloadEvent.currentDownload == track)
                || (keyFetchEvent != null && keyFetchEvent.track == track)
    }
}
