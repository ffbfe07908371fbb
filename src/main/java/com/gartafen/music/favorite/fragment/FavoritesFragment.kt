/*
 * Lists one kind of favorite (tracks, albums, artists, playlists or stations), chosen by the key
 * passed to newInstance. onViewCreated reads the first stored Favorite from Realm, detaches a
 * copy, and hands the matching list to one show method, which either fills the RecyclerView or
 * shows an empty message. For tracks the list is also kept in tracks, so that sticky download and
 * key-fetch events, delivered on the main thread while the fragment is started, can mark ongoing
 * work on its rows. The Realm instance lives from the first view creation until onDestroy.
 */
package com.gartafen.music.favorite.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.gartafen.music.Constants
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.album.adapter.AlbumsAdapter
import com.gartafen.music.album.model.Album
import com.gartafen.music.artist.adapter.ArtistsAdapter
import com.gartafen.music.artist.model.Artist
import com.gartafen.music.download.util.DownloadUtil
import com.gartafen.music.events.DownloadEvent
import com.gartafen.music.events.KeyFetchEvent
import com.gartafen.music.favorite.model.Favorite
import com.gartafen.music.playlist.adapter.PlaylistsAdapter
import com.gartafen.music.playlist.model.Playlist
import com.gartafen.music.radio.adapter.StationsAdapter
import com.gartafen.music.radio.model.Station
import com.gartafen.music.track.adapter.TracksAdapter
import com.gartafen.music.track.model.Track
import com.gartafen.music.utils.AnalyticsUtil
import com.gartafen.music.view.DividerItemDecoration
import io.realm.Realm
import io.realm.RealmList
import kotlinx.android.synthetic.main.local.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.bundleOf

class FavoritesFragment : Fragment() {

    companion object {
        /**
         * Argument key under which newInstance stores the favorite kind and onViewCreated reads it
         * back.
         */
        private const val TYPE = "what"

        fun newInstance(what: String): FavoritesFragment {
            val fragment = FavoritesFragment()
            fragment.arguments = bundleOf(TYPE to what)
            return fragment
        }
    }

    /**
     * Opened on first access and closed in onDestroy. The lazy value keeps returning that same
     * closed instance afterwards, which is why every use checks isClosed.
     */
    private val realm by lazy { Realm.getInstance(Songa.realmConfiguration) }
    /**
     * Set only by showTracks; it stays null on the other tabs, and it is what the event handlers
     * pass to DownloadUtil.
     */
    private var tracks: RealmList<Track>? = null

    /**
     * Because the subscription is sticky, the latest DownloadEvent is also delivered right at
     * registration in onStart, after onViewCreated has run.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onDownloadEvent(downloadEvent: DownloadEvent) {
        if (!realm.isClosed) {
            DownloadUtil.showOngoingDownloads(downloadEvent, recyclerView, tracks)
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onKeyfetchEvent(keyFetchEvent: KeyFetchEvent) {
        if (!realm.isClosed) {
            DownloadUtil.showOngoingKeyFetch(keyFetchEvent, recyclerView, tracks)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.local, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the key is missing or no Favorite is stored, no show method runs and the views stay
        // as the layout inflated them; an unknown key has the same result.
        val what = arguments?.getString(TYPE)
        if (!realm.isClosed) {
            // copyFromRealm yields a detached copy, so the lists handed to the adapters are plain
            // in-memory data and stay readable whatever later happens to the Realm instance.
            val favoriteList = realm.where(Favorite::class.java).findFirst()?.let {
                realm.copyFromRealm(it)
            }
            if (what != null && favoriteList != null) {
                if (what == Constants.TRACK) {
                    showTracks(favoriteList.tracks)
                } else if (what == Constants.ALBUM) {
                    // For example, Constants.ALBUM shows favoriteList.albums as a two-column grid;
                    // five albums fill three rows, with the last row holding one card.
                    showAlbums(favoriteList.albums)
                } else if (what == Constants.ARTIST) {
                    showArtists(favoriteList.artists)
                } else if (what == Constants.PLAYLIST) {
                    showPlaylists(favoriteList.playlists)
                } else if (what == Constants.STATION) {
                    showStations(favoriteList.stations)
                }
            }

            // Logged whenever the Realm is open, including when nothing was shown.
            AnalyticsUtil(activity as AppCompatActivity).apply {
                addToTimeline("Viewed my favorites")
                logFragment(FavoritesFragment::class.java.simpleName)
            }
        }
    }

    private fun showTracks(trackList: RealmList<Track>) {
        // An empty list shows the empty-tracks message instead and does not set tracks.
        if (!trackList.isEmpty()) {
            tracks = trackList
            showViews(true)
            // Tracks use a single-column list with dividers, unlike the two-column grids used for
            // the other kinds.
            recyclerView.layoutManager = LinearLayoutManager(activity)
            val adapter = TracksAdapter(activity, trackList, "Favorites")
            recyclerView.adapter = adapter
            recyclerView.addItemDecoration(DividerItemDecoration(activity as AppCompatActivity))
            // After one second the current sticky events are re-applied to the rows, unless the view
            // was destroyed in the meantime (the thread's shared realm may still be open then).
            Handler().postDelayed({
                if (!realm.isClosed && view != null) {
                    val downloadEvent = EventBus.getDefault().getStickyEvent(DownloadEvent::class.java)
                    DownloadUtil.showOngoingDownloads(downloadEvent, recyclerView, trackList)
                    val keyFetchEvent = EventBus.getDefault().getStickyEvent(KeyFetchEvent::class.java)
                    DownloadUtil.showOngoingKeyFetch(keyFetchEvent, recyclerView!!, trackList)
                }
            }, 1000)
        } else {
            showEmpty(getString(R.string.empty_tracks))
        }
    }

    private fun showAlbums(albums: RealmList<Album>) {
        if (!albums.isEmpty()) {
            showViews(true)
            recyclerView.layoutManager = GridLayoutManager(activity, 2)
            val albumsAdapter = AlbumsAdapter(activity as AppCompatActivity, albums, R.layout.album_layout)
            recyclerView.adapter = albumsAdapter
        } else {
            showEmpty(getString(R.string.empty_albums))
        }
    }

    private fun showArtists(artists: RealmList<Artist>) {
        if (!artists.isEmpty()) {
            showViews(true)
            recyclerView!!.layoutManager = GridLayoutManager(activity, 2)
            val artistsAdapter = ArtistsAdapter(activity as AppCompatActivity, artists, R.layout.large_artist_card)
            recyclerView!!.adapter = artistsAdapter
        } else {
            showEmpty(getString(R.string.empty_artists))
        }
    }

    private fun showPlaylists(playlists: RealmList<Playlist>) {
        if (!playlists.isEmpty()) {
            showViews(true)
            recyclerView!!.layoutManager = GridLayoutManager(activity, 2)
            val playlistsAdapter = PlaylistsAdapter(activity as AppCompatActivity, playlists, R.layout.large_playlist_card)
            recyclerView!!.adapter = playlistsAdapter
        } else {
            showEmpty(getString(R.string.empty_playlists))
        }
    }

    private fun showStations(stations: RealmList<Station>) {
        if (!stations.isEmpty()) {
            showViews(true)
            recyclerView!!.layoutManager = GridLayoutManager(activity, 2)
            val stationsAdapter = StationsAdapter(activity as AppCompatActivity, stations, R.layout.stations_card)
            recyclerView!!.adapter = stationsAdapter
        } else {
            showEmpty(getString(R.string.empty_stations))
        }
    }

    /**
     * true hides the loading indicator and shows the list; false does the reverse. Both use safe
     * calls, so a missing view is skipped.
     */
    private fun showViews(show: Boolean) {
        loadingIndicator?.visibility = if (show) View.GONE else View.VISIBLE
        recyclerView?.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun showEmpty(message: String) {
        loadingIndicator?.visibility = View.GONE
        recyclerView?.visibility = View.GONE
        empty?.visibility = View.VISIBLE
        empty?.text = message
    }

    override fun onStart() {
        super.onStart()
        // Registration delivers the latest sticky DownloadEvent and KeyFetchEvent; unregistering
        // in onStop stops the updates while the fragment is stopped.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Reading realm runs the lazy initializer if nothing touched it earlier, so close always
        // acts on an opened instance; afterwards the isClosed checks in the handlers and in the
        // delayed track refresh turn true.
        realm?.close()
        super.onDestroy()
    }
}
