/*
 * Shows one playlist's tracks in a list and offers a bottom-sheet menu for each track. newInstance
 * puts the playlist id, name and serialized track content into the arguments. onCreateView reads
 * them back into fields and prepares the RecyclerView, and onResume builds the adapter over
 * trackList. While the fragment is started, EventBus events update the rows, and onResume replays
 * the sticky download and key-fetch events after a delay. Tapping a row opens PlaylistTrackDialog
 * with this fragment as its target. When a track is removed there, the dialog calls
 * onActivityResult with request code 0 and the row position, and that row is dropped from
 * trackList.
 */
package com.gartafen.music.playlist.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnItemClick

import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.activity.BaseActivity
import com.gartafen.music.artist.activity.ArtistPage
import com.gartafen.music.artist.model.Artist
import com.gartafen.music.common.adapter.PopupAdapter
import com.gartafen.music.dialog.CollectionsDialog
import com.gartafen.music.download.util.DownloadUtil
import com.gartafen.music.events.DownloadEvent
import com.gartafen.music.events.KeyFetchEvent
import com.gartafen.music.events.TrackDeletionEvent
import com.gartafen.music.favorite.util.SyncUtil
import com.gartafen.music.interfaces.OnItemClickListener
import com.gartafen.music.module.GlideApp
import com.gartafen.music.playlist.adapter.PlaylistTracksAdapter
import com.gartafen.music.playlist.model.Playlist
import com.gartafen.music.service.FetcherService
import com.gartafen.music.track.model.Track
import com.gartafen.music.utils.FontUtils
import com.gartafen.music.utils.GsonUtils
import com.gartafen.music.view.DividerItemDecoration

import io.realm.Realm
import io.realm.RealmList
import io.realm.exceptions.RealmException

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.bundleOf
import org.jetbrains.anko.internals.AnkoInternals
import org.parceler.Parcels

import timber.log.Timber

/**
 * Lifecycle order matters here: onCreateView binds views and fills the fields, onStart registers
 * for events, and onResume attaches the adapter.
 */
class PlaylistOverview : Fragment() {


    /**
     * Bound by ButterKnife in onCreateView; the event handlers and onResume use it, so it must be
     * bound before onStart registers the fragment.
     */
    @BindView(R.id.tracks)
    lateinit var tracks: RecyclerView

    /**
     * Playlist name from the arguments; the adapter falls back to "Playlist" when it is null.
     */
    private var source: String? = null
    /**
     * One list is shared by the adapter, the DownloadUtil calls and the removal in
     * onActivityResult, so adapter positions are indexes into this list.
     */
    private var trackList: RealmList<Track>? = null
    /**
     * Stays null until the first onResume, which is why the callbacks check it before use.
     */
    private var playlistTracksAdapter: PlaylistTracksAdapter? = null
    /**
     * Passed to the dialog so it can look up the Realm Playlist by id.
     */
    private var playlistId: String? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTrackDeletionEvent(trackDeletionEvent: TrackDeletionEvent) {
        playlistTracksAdapter?.notifyDataSetChanged()
    }

    /**
     * Sticky, so the last DownloadEvent arrives as soon as register runs in onStart, which is
     * before onResume creates the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onDownloadEvent(downloadEvent: DownloadEvent) {
        DownloadUtil.showOngoingDownloads(downloadEvent, tracks, trackList)
    }

    /**
     * Same sticky delivery as onDownloadEvent, but for key fetching.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onKeyfetchEvent(keyFetchEvent: KeyFetchEvent) {
        DownloadUtil.showOngoingKeyFetch(keyFetchEvent, tracks, trackList)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val fragmentView = inflater.inflate(R.layout.playlist_overview, container, false)
        ButterKnife.bind(this, fragmentView)

        val arguments = this.arguments
        // newInstance always sets all three keys; CONTENT must be non-null or the !! throws.
        if (arguments != null) {
            playlistId = arguments.getString(ID)
            source = arguments.getString(PLAYLIST_NAME)
            // The stored content string is turned into Track objects by GsonUtils.getTracks.
            trackList = GsonUtils.getTracks(arguments.getString(CONTENT)!!)

        }

        tracks.layoutManager = LinearLayoutManager(activity)
        // With nested scrolling off, this list does not pass its scroll events on to an enclosing
        // nested-scrolling parent.
        tracks.isNestedScrollingEnabled = false
        // This cast needs a host that is an AppCompatActivity.
        tracks.addItemDecoration(DividerItemDecoration(activity as AppCompatActivity))

        return fragmentView
    }


    /**
     * A new adapter is built on every resume over the same trackList, so removals made earlier
     * stay applied.
     */
    override fun onResume() {
        super.onResume()

        if (activity != null) {
            val activity = activity as AppCompatActivity
            // trackList!! needs onCreateView to have parsed the arguments first.
            playlistTracksAdapter = PlaylistTracksAdapter(activity, trackList!!,
                    source ?: "Playlist",
                    object : OnItemClickListener {
                        override fun onItemClick(track: Track) {
                            val tracksDialog = PlaylistTrackDialog.newInstance(track, playlistId)
                            // Request code 0 is the value onActivityResult checks when the dialog
                            // reports a removal.
                            tracksDialog.setTargetFragment(this@PlaylistOverview, 0)
                            tracksDialog.show((this@PlaylistOverview.activity as AppCompatActivity).supportFragmentManager, "Playlist Dialog")
                        }
                    })
            tracks.adapter = playlistTracksAdapter

            // The Handler posts to the current (main) looper. After 1000 ms it replays the sticky
            // events, so rows that are already shown pick up ongoing download and key-fetch
            // progress.
            Handler().postDelayed({

                val downloadEvent = EventBus.getDefault().getStickyEvent(DownloadEvent::class.java)
                DownloadUtil.showOngoingDownloads(downloadEvent, tracks,
                        trackList)
                DownloadUtil.showOngoingKeyFetch(EventBus.getDefault().getStickyEvent(KeyFetchEvent::class.java),
                        tracks, trackList)

            }, 1000)


        }
    }

    override fun onStart() {
        super.onStart()
        // Subscriptions are live only between onStart and onStop.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * The dialog calls this directly rather than through the activity result flow. data must carry
     * a "pos" extra, or the !! calls throw.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        //playlist track was removed
        if (requestCode == 0) {
            if (playlistTracksAdapter != null) {
                // The adapter shows trackList, so the row leaves it before the removal is announced.
                trackList?.removeAt(data!!.extras!!.getInt("pos"))
                // Only the removed row animates out, and the rows below it shift up by one. For
                // example, removing pos 2 of 5 moves old rows 3 and 4 to 2 and 3.
                playlistTracksAdapter!!.notifyItemRemoved(data!!.extras!!.getInt("pos"))
            }

        }
    }

    /**
     * Per-track action menu shown as a bottom sheet. Its Realm instance is opened on first use and
     * closed in onDestroyView.
     */
    class PlaylistTrackDialog : BottomSheetDialogFragment() {
        @BindView(R.id.list)
        lateinit var list: ListView
        @BindView(butterknife.R.id.title)
        lateinit var title: TextView
        @BindView(R.id.artist)
        lateinit var artist: TextView
        @BindView(R.id.art)
        lateinit var art: ImageView

        /**
         * Realm-managed playlist whose id matches; it is null when nothing matches.
         */
        internal var playlist: Playlist? = null
        private var id: String? = null
        private var track: Track? = null
        /**
         * String resource ids in display order; onItemClick indexes this same list by the clicked
         * position.
         */
        private var options: ArrayList<Int> = ArrayList()
        /**
         * Created lazily, on the first access in onCreateView.
         */
        private val realm: Realm by lazy {
            Realm.getInstance(Songa.realmConfiguration)
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            val fragmentView = inflater.inflate(R.layout.popup_dialog_layout, container, false)
            ButterKnife.bind(this, fragmentView)

            // arguments!! means the dialog must be created through newInstance.
            track = Parcels.unwrap(arguments!!.getParcelable(TRACK))

            playlist = realm.where(Playlist::class.java)
                    .equalTo("id", arguments!!.getString(ID)).findFirst()

            title.text = track?.title
            artist.text = track?.artist

            title.typeface = FontUtils.mediumTypeface
            artist.typeface = FontUtils.regularTypeface

            // Art is loaded only when there is at least one artwork entry, using the first entry's
            // small image. Otherwise the layout's default image stays.
            if (track!!.artwork != null && !track!!.artwork.isEmpty()) {
                GlideApp.with(this)
                        .load(track!!.artwork.first()?.small)
                        .centerCrop().placeholder(R.drawable.no_cover)
                        .into(art)
            }

            options = menuOptions()
            list.adapter = PopupAdapter(activity as AppCompatActivity, getMenuFromIds(options))

            return fragmentView
        }

        /**
         * Labels keep the order of the ids, so list positions line up with options.
         */
        private fun getMenuFromIds(ids: ArrayList<Int>): ArrayList<String> {
            val menu = ArrayList<String>()

            for (id in ids) {
                menu.add(getString(id))
            }

            return menu
        }

        /**
         * Builds 4 or 5 entries. download appears only for a track whose stream exists, does not
         * start with "content" and is not downloaded yet. It is followed by share, go_to_artist,
         * either remove or add, and start_artist_radio.
         */
        private fun menuOptions(): ArrayList<Int> {
            var removeFromPlaylist = false
            val playlist = playlist
            // The current user owns the playlist when its creator equals ragUser's user id. If
            // there is no user or no creator, the menu offers add instead of remove.
            if (GsonUtils.ragUser != null && playlist != null && playlist.creator != null) {
                removeFromPlaylist = playlist.creator == GsonUtils.ragUser!!.user.id
            }

            val ids = ArrayList<Int>()

            if (track != null && (track!!.stream != null)
                    && !track!!.stream!!.startsWith("content")
                    && !DownloadUtil.trackDownloaded(track!!.id)) {
                ids.add(R.string.download)
            }

            ids.add(R.string.share)
            ids.add(R.string.go_to_artist)

            if (removeFromPlaylist)
                ids.add(R.string.remove_from_playlist)
            else
                ids.add(R.string.add_to_playlist)
            ids.add(R.string.start_artist_radio)

            return ids
        }

        override fun onDestroyView() {
            super.onDestroyView()
            // This closes the instance that the lazy delegate opened.
            realm.close()
        }

        @OnItemClick(R.id.list)
        fun onItemClick(position: Int) {
            if (track != null) {
                // The clicked position maps to the options list saved when the popup was filled
                // in onCreateView.
                val option = options[position]
                when (option) {
                    R.string.add_to_playlist -> {
                        val collection = CollectionsDialog.newInstance(track!!)
                        collection.show((activity as AppCompatActivity).supportFragmentManager, "CollectionsDialog")
                    }

                    R.string.remove_from_playlist -> {
                        // Removing the last track deletes the whole playlist instead of leaving it
                        // empty, and deletePlaylist then finishes the activity.
                        if (playlist!!.tracks.size == 1) {
                            deletePlaylist()
                        } else {
                            realm.executeTransaction {
                                // The loop walks backwards so that removeAt never shifts indexes
                                // it has yet to visit. Every copy of the track is removed and
                                // reported with its own index. For example, with [A,B,A] and
                                // removing A, index 2 goes first and then index 0.
                                var i = playlist!!.tracks.size - 1
                                while (i >= 0) {
                                    if (TextUtils.equals(track!!.id, playlist!!.tracks[i]?.id)) {
                                        playlist!!.tracks.removeAt(i)
                                        targetFragment!!.onActivityResult(
                                                targetRequestCode,
                                                Activity.RESULT_OK,
                                                Intent().putExtra("pos", i)
                                        )
                                    }

                                    i--
                                }
                                // Writes the edited playlist back inside the same transaction.
                                it.copyToRealmOrUpdate(playlist!!)
                            }
                        }

                        Toast.makeText(activity, getString(R.string.track_removed_from_playlist), Toast.LENGTH_SHORT).show()
                    }
                    R.string.go_to_artist -> {
                        // Only id and name are filled in, and the Artist is passed to ArtistPage
                        // under the "artist" extra.
                        val artist = Artist()
                        artist.id = track!!.artistId
                        artist.name = track!!.artist
                        AnkoInternals.internalStartActivity(requireActivity(), ArtistPage::class.java,
                                arrayOf("artist" to Parcels.wrap(artist)))
                    }
                    R.string.download -> {
                        // The one track is wrapped in a list because downloadTracks takes a
                        // RealmList.
                        val tracks = RealmList<Track>().apply {
                            add(track)
                        }
                        DownloadUtil.downloadTracks(activity as AppCompatActivity, tracks)
                        Toast.makeText(activity, getString(R.string.download_starting), Toast.LENGTH_SHORT).show()
                    }

                    R.string.start_artist_radio -> {
                        Toast.makeText(requireActivity(), R.string.start_artist_radio, Toast.LENGTH_SHORT).show()
                        // Skipped when the dialog is no longer attached to an activity
                        activity?.apply {
                            startService(
                                    Intent(this, FetcherService::class.java)
                                            .setAction(FetcherService.START_ARTIST_RADIO)
                                            .putExtra(FetcherService.ID, track!!.artistId)
                                            .putExtra(FetcherService.FROM_FEATURED_CONTENT, true)
                            )
                        }
                    }

                    R.string.share -> {
                        // The track is shared only when a link-share dialog can be shown; the cast
                        // needs a host that is a BaseActivity.
                        if (ShareDialog.canShow(ShareLinkContent::class.java)) {
                            val baseActivity = activity as BaseActivity
                            baseActivity.shareTrack(track!!)
                        }
                    }
                }
            }

            // Every tap closes the sheet, including when track is null and nothing was done.
            dismiss()
        }

        /**
         * Sync deletion runs first, then local deletion in a separate Realm instance that use
         * closes. The finally block finishes the activity whether or not the local delete threw.
         */
        private fun deletePlaylist() {
            SyncUtil.deletePlaylist(activity as AppCompatActivity, playlist!!.id)

            try {
                Realm.getInstance(Songa.realmConfiguration).use { realm -> realm.executeTransaction { playlist!!.deleteFromRealm() } }
            } catch (ex: RealmException) {
                Timber.e(ex)
            } finally {
                activity?.finish()
            }

        }

        companion object {
            private const val TRACK = "track"
            private const val ID = "id"

            /**
             * playlistId may be null; it is stored under ID and used for the Realm lookup in
             * onCreateView.
             */
            fun newInstance(track: Track, playlistId: String?): PlaylistTrackDialog {
                return PlaylistTrackDialog().apply {
                    arguments = bundleOf(TRACK to Parcels.wrap(track), ID to playlistId)
                }
            }
        }
    }

    companion object {
        /**
         * These keys are read back in onCreateView; ID has the same text as the dialog's key, but
         * the two live in separate bundles.
         */
        const val ID = "id"
        const val PLAYLIST_NAME = "name"
        const val CONTENT = "content"

        /**
         * content is the serialized track list that GsonUtils.getTracks parses in onCreateView.
         */
        fun newInstance(id: String, playlistName: String?, content: String) = PlaylistOverview().apply {
            arguments = bundleOf(ID to id, PLAYLIST_NAME to playlistName, CONTENT to content)
        }
    }
}
