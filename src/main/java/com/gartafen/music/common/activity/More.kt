/*
 * Shows a full list of one kind of item (tracks, playlists, FM stations, artists, albums or
 * genres) that arrives as a serialized string in the launching intent. onCreate reads the TYPE and
 * DATA extras and matches TYPE against the companion constants to pick a show method. Each show
 * method parses the string with GsonUtils, sets a layout manager and attaches the matching
 * adapter. For tracks, download and key-fetch progress is laid over the rows, both from the last
 * sticky EventBus events and from events delivered between onStart and onStop.
 */
package com.gartafen.music.common.activity

import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.activity.BaseActivity
import com.gartafen.music.album.adapter.AlbumsAdapter
import com.gartafen.music.album.model.Album
import com.gartafen.music.artist.adapter.ArtistsAdapter
import com.gartafen.music.artist.model.Artist
import com.gartafen.music.download.util.DownloadUtil
import com.gartafen.music.events.DownloadEvent
import com.gartafen.music.events.KeyFetchEvent
import com.gartafen.music.genre.adapter.GenresAdapter
import com.gartafen.music.genre.model.Genre
import com.gartafen.music.playlist.adapter.PlaylistsAdapter
import com.gartafen.music.playlist.model.Playlist
import com.gartafen.music.radio.adapter.StationsAdapter
import com.gartafen.music.radio.model.Station
import com.gartafen.music.track.adapter.TracksAdapter
import com.gartafen.music.track.model.Track
import com.gartafen.music.utils.GsonUtils
import com.gartafen.music.view.DividerItemDecoration
import io.reactivex.Completable
import io.realm.RealmList
import kotlinx.android.synthetic.main.recylerview_with_loader_layout.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class More : BaseActivity() {

    private var type: String? = null
    /**
     * Raw DATA extra; when null, every show method skips building its list and the RecyclerView
     * stays empty.
     */
    private var content: String? = null
    private var playlists: RealmList<Playlist>? = null
    private var artists: RealmList<Artist>? = null
    private var stations: RealmList<Station>? = null
    private var albums: RealmList<Album>? = null
    private var genres: RealmList<Genre>? = null
    /**
     * Only showTracks assigns this, so for every other type the event handlers pass null tracks to
     * DownloadUtil.
     */
    internal var tracks: RealmList<Track>? = null


    /**
     * Because the subscription is sticky, the last DownloadEvent posted before registering in
     * onStart is delivered right away, on the main thread so the views can be touched.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onDownloadEvent(downloadEvent: DownloadEvent) {
        // A closed realm means the activity is being torn down, so view updates are skipped.
        if (!realm.isClosed) {
            DownloadUtil.showOngoingDownloads(downloadEvent, recyclerView, tracks)
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onKeyFetchEvent(keyFetchEvent: KeyFetchEvent) {
        if (!realm.isClosed) {
            DownloadUtil.showOngoingKeyFetch(keyFetchEvent, findViewById<RecyclerView>(R.id.recyclerView)!!, tracks)
        }
    }

    /**
     * When the component is null, injection is skipped without an error.
     */
    override fun inject() {
        val component = Songa.getInstance().appComponent()
        component?.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.recylerview_with_loader_layout)
        ButterKnife.bind(this)

        // The toolbar has to become the support action bar first; before that, supportActionBar is
        // null and the calls below do nothing.
        setSupportActionBar(findViewById(R.id.toolbar) as Toolbar)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The data comes with the intent and nothing is fetched, so the loader is hidden at once.
        val loader = findViewById<ProgressBar>(R.id.loadingIndicator) as ProgressBar?
        loader?.visibility = View.GONE

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView) as RecyclerView?
        recyclerView?.visibility = View.VISIBLE

        type = intent.getStringExtra(TYPE)
        // This raw title is replaced by a string resource in whichever show method runs; if type
        // matches no constant, the raw title stays and no list is built.
        supportActionBar?.title = type
        content = intent.getStringExtra(DATA)

        // Exact string match: "FM Stations" selects showStations, while "Stations" matches
        // nothing.
        when (type) {
            TRACKS -> showTracks()
            PLAYLISTS -> showPlaylists()
            STATIONS -> showStations()
            ARTISTS -> showArtists()
            ALBUMS -> showAlbums()
            GENRES -> showGenres()
        }

        logActivity()

    }

    private fun showGenres() {
        supportActionBar?.setTitle(R.string.genres)
        content?.let {
            // Genres, albums, playlists and artists use a two-column grid; tracks and stations use
            // a divided vertical list.
            recyclerView?.layoutManager = GridLayoutManager(this, 2)
            genres = GsonUtils.getGenres(it)
            val adapter = GenresAdapter(this, genres!!)
            recyclerView?.adapter = adapter
        }
    }

    private fun showTracks() {
        supportActionBar?.setTitle(R.string.tracks)
        content?.let {
            // With no scheduler given, the action runs synchronously on the main thread when
            // subscribed, and the completion lambda runs right after it.
            Completable.fromAction {
                recyclerView?.layoutManager = LinearLayoutManager(this)
                recyclerView?.addItemDecoration(DividerItemDecoration(this))
                tracks = GsonUtils.getTracks(it)
                val adapter = TracksAdapter(this, tracks, "More Tracks")
                recyclerView?.adapter = adapter
            }.subscribe {
                //Wait for adapter to be refreshed before checking for ongoing downloads
                Handler().postDelayed({
                    //Skip if the realm was closed in the meantime, e.g. because the activity has been closed
                    if (!realm.isClosed) {
                        // getStickyEvent returns the last event of that class posted, or null if
                        // none was, and that value is handed on as is.
                        DownloadUtil.showOngoingDownloads(EventBus.getDefault().getStickyEvent(DownloadEvent::class.java), recyclerView, tracks)
                        DownloadUtil.showOngoingKeyFetch(EventBus.getDefault().getStickyEvent(KeyFetchEvent::class.java), recyclerView, tracks)
                    }
                }, 1000)
            }
        }
    }

    private fun showAlbums() {
        supportActionBar?.setTitle(R.string.albums)
        content?.let {
            recyclerView?.layoutManager = GridLayoutManager(this, 2)
            albums = GsonUtils.getAlbums(it)
            // Albums pass the album_layout item layout to their adapter.
            val adapter = AlbumsAdapter(this, albums!!, R.layout.album_layout)
            recyclerView?.adapter = adapter
        }
    }

    private fun showPlaylists() {
        supportActionBar?.setTitle(R.string.playlists)
        content?.let {
            recyclerView?.layoutManager = GridLayoutManager(this, 2)
            playlists = GsonUtils.getPlaylists(it)
            val adapter = PlaylistsAdapter(this, playlists!!)
            recyclerView?.adapter = adapter
        }
    }

    private fun showArtists() {
        supportActionBar?.setTitle(R.string.artists)
        content?.let {
            recyclerView?.layoutManager = GridLayoutManager(this, 2)
            artists = GsonUtils.getArtists(it)
            // Artists use the large card layout for their grid cells.
            val adapter = ArtistsAdapter(this, artists!!, R.layout.large_artist_card)
            recyclerView?.adapter = adapter
        }
    }

    private fun showStations() {
        supportActionBar?.setTitle(R.string.stations)
        content?.let {
            recyclerView?.layoutManager = LinearLayoutManager(this)
            recyclerView?.addItemDecoration(DividerItemDecoration(this))
            stations = GsonUtils.getStations(it)
            val adapter = StationsAdapter(this, stations!!, R.layout.station_list_item)
            recyclerView?.adapter = adapter
        }
    }


    /**
     * The toolbar's up arrow behaves like the back button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            item.itemId == android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onStart() {
        super.onStart()
        // Registering here is what triggers delivery of the sticky events to the two handlers.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        // Unregistering before super.onStop stops handlers from updating rows while the activity
        // is not visible.
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    private fun logActivity() {
        // The timeline text embeds the raw type, for example "Viewed more FM Stations".
        analyticsUtil?.addToTimeline("Viewed more $type")
        analyticsUtil?.logActivity(More::class.java.simpleName)
    }

    companion object {

        /**
         * TYPE and DATA are intent extra keys; the remaining constants are the TYPE values that
         * onCreate matches.
         */
        const val TYPE = "item_type"
        const val DATA = "data"
        const val TRACKS = "Tracks"
        const val PLAYLISTS = "Playlists"
        const val STATIONS = "FM Stations"
        const val ARTISTS = "Artists"
        const val ALBUMS = "Albums"
        const val GENRES = "Genres"
    }

}
