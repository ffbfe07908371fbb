/*
 * Lists one kind of download in a RecyclerView, chosen by the type string that newInstance stores
 * in the arguments. onViewCreated first queries the Realm Downloads table. If it has rows, it
 * observes the LiveData of the ViewModel for that type; otherwise it shows the empty message. Each
 * observer hides the loading indicator, sets a list or two-column grid layout and installs a new
 * adapter. The Realm instance opens lazily on first use and is closed in onDestroy.
 */
package com.gartafen.music.download.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.gartafen.music.Constants
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.album.adapter.AlbumsAdapter
import com.gartafen.music.download.model.Downloads
import com.gartafen.music.playlist.adapter.PlaylistsAdapter
import com.gartafen.music.track.adapter.RealmTracksAdapter
import com.gartafen.music.utils.AnalyticsUtil
import com.gartafen.music.view.DividerItemDecoration
import com.gartafen.music.viewmodel.DownloadedAlbumsViewModel
import com.gartafen.music.viewmodel.DownloadedPlaylistsViewModel
import com.gartafen.music.viewmodel.DownloadedTracksViewModel
import io.realm.Realm

/*
 * Lists the downloaded tracks, albums or playlists, depending on the
 * download type passed in the arguments, or an empty view if there are none.
 */
class DownloadsFragment: androidx.fragment.app.Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.local, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view);

        // Null when the fragment was created without newInstance, which leads to the empty view.
        val downloadType = arguments?.getString(DOWNLOAD_TYPE)

        // This query is the first use of the lazy realm, so the instance opens here. A type other
        // than the three constants matches no branch and leaves the views as inflated.
        if (downloadType != null && !realm.where(Downloads::class.java).findAll().isEmpty()) {
            if (downloadType == Constants.TRACK) {
                attachTracksViewModel()
            } else if (downloadType == Constants.ALBUM) {
                attachAlbumsViewModel()
            } else if (downloadType == Constants.PLAYLIST) {
                attachPlaylistsViewModel()
            }
        } else {
            showEmptyView()
        }

        logActivity()

    }

    private fun attachTracksViewModel() {
        // ViewModelProviders.of(this) scopes the ViewModel to the fragment, so it survives
        // configuration changes and the observer reattaches to the same LiveData.
        val tracksViewModel = ViewModelProviders.of(this).get(DownloadedTracksViewModel::class.java)
        val downloadedTracks = tracksViewModel.tracks

        // Observed with the fragment view as lifecycle owner. Each non-empty emission installs a fresh
        // adapter, and an empty one swaps the list for the empty view.
        downloadedTracks?.observe(viewLifecycleOwner,
                Observer { tracks ->
                    if (tracks != null && !tracks.isEmpty()) {
                        toggleViews()
                        requireView().findViewById<RecyclerView>(R.id.recyclerView)?.layoutManager = LinearLayoutManager(activity)
                        // The divider is added only when the list has none, because every
                        // non-empty emission reaches this line and would otherwise stack dividers.
                        requireView().findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.itemDecorationCount == 0 }?.addItemDecoration(DividerItemDecoration(activity!!))
                        // Each emission builds a new adapter around the latest tracks instead of
                        // updating the previous one.
                        val adapter = RealmTracksAdapter(activity!!, tracks, true, true, "Downloads", R.layout.track_list_item)
                        requireView().findViewById<RecyclerView>(R.id.recyclerView)?.adapter = adapter
                    } else {
                        showEmptyView()
                    }
                })
    }

    private fun attachAlbumsViewModel() {
        val albumsViewModel = ViewModelProviders.of(this).get(DownloadedAlbumsViewModel::class.java)
        val downloadedAlbums = albumsViewModel.getAlbums()

        downloadedAlbums?.observe(viewLifecycleOwner,
                Observer { albums ->
                    if (albums != null && !albums.isEmpty()) {
                        toggleViews()
                        // Albums use a two-column grid; the layout manager is replaced on every
                        // non-empty emission.
                        requireView().findViewById<RecyclerView>(R.id.recyclerView)?.layoutManager = androidx.recyclerview.widget.GridLayoutManager(activity, 2)
                        val adapter = AlbumsAdapter(activity!!, albums, R.layout.album_layout, true)
                        requireView().findViewById<RecyclerView>(R.id.recyclerView)?.adapter = adapter
                    } else {
                        showEmptyView()
                    }
                })
    }

    private fun attachPlaylistsViewModel() {
        val albumsViewModel = ViewModelProviders.of(this).get(DownloadedPlaylistsViewModel::class.java)
        val downloadedPlaylists = albumsViewModel.playlists

        downloadedPlaylists?.observe(viewLifecycleOwner,
                Observer { albums ->
                    if (albums != null && !albums.isEmpty()) {
                        toggleViews()
                        requireView().findViewById<RecyclerView>(R.id.recyclerView)?.layoutManager = androidx.recyclerview.widget.GridLayoutManager(activity, 2)
                        // Playlists share the two-column grid with albums but use the small
                        // playlist card layout.
                        val adapter = PlaylistsAdapter(activity!!, albums, R.layout.small_playlist_card, isFromDownloads = true)
                        requireView().findViewById<RecyclerView>(R.id.recyclerView)?.adapter = adapter
                    } else {
                        showEmptyView()
                    }
                })
    }

    /**
     * Used both when there is nothing to list at all and when an observed result turns empty; it
     * hides the list and loader and sets the message text.
     */
    private fun showEmptyView() {
        requireView().findViewById<ProgressBar>(R.id.loadingIndicator)?.visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.recyclerView)?.visibility = View.GONE
        requireView().findViewById<TextView>(R.id.empty)?.visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.empty)?.text = getString(R.string.downloaded_files_appear_here)
    }

    /**
     * Hides the loading indicator and reveals the list; it runs before each adapter is installed.
     */
    private fun toggleViews() {
        requireView().findViewById<ProgressBar>(R.id.loadingIndicator)?.visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.recyclerView)?.visibility = View.VISIBLE
    }

    private fun logActivity() {
        // A new AnalyticsUtil is built from the host activity on each call, so the host must be an
        // AppCompatActivity or the cast throws.
        val analyticsUtil = AnalyticsUtil(activity as AppCompatActivity)
        analyticsUtil.addToTimeline("Viewed downloads")
        analyticsUtil.logFragment(DownloadsFragment::class.java.simpleName)
    }

    /**
     * Opened on first access, normally the query in onViewCreated; lazy keeps a single instance
     * per fragment.
     */
    private val realm: Realm by lazy {
        Realm.getInstance(Songa.realmConfiguration)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The instance is tied to the fragment rather than its view; if realm was never read
        // before, this access opens it and then closes it.
        realm.close()
    }

    companion object {

        /*
        Creates the fragment listing the downloads of the given type.
        */
        fun newInstance(type: String): DownloadsFragment {
            val args = Bundle()
            args.putString(DOWNLOAD_TYPE, type)
            val fragment = DownloadsFragment()
            fragment.arguments = args
            return fragment
        }


        /**
         * Argument key written by newInstance and read in onViewCreated.
         */
        const val DOWNLOAD_TYPE = "type"

    }

}
