/*
 * Shows the results of one search query in five sections: tracks, artists, albums, stations and
 * playlists. onCreate reads the "query" extra and sets up one list and adapter per section, then
 * handleIntent checks connectivity and, for an ACTION_SEARCH intent, saves the query as a recent
 * suggestion and calls initiateSearch. That method sends a SearchTerm to the REST service off the
 * main thread and routes the reply either to an empty-state message or to showResults. Each show
 * method keeps the full list in a field, lists at most five rows and reveals an "all" control,
 * whose click turns the full list into JSON and opens More. Sticky EventBus events, received
 * between onStart and onStop, mark download and key-fetch progress on the track rows.
 */
package com.gartafen.music.search.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife

import com.google.gson.Gson
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.activity.BaseActivity
import com.gartafen.music.album.adapter.AlbumsAdapter
import com.gartafen.music.album.model.Album
import com.gartafen.music.artist.adapter.ArtistsAdapter
import com.gartafen.music.artist.model.Artist
import com.gartafen.music.common.activity.More
import com.gartafen.music.download.util.DownloadUtil
import com.gartafen.music.events.DownloadEvent
import com.gartafen.music.events.KeyFetchEvent
import com.gartafen.music.network.ErrorHandler
import com.gartafen.music.network.NetworkHelper
import com.gartafen.music.network.RestClient
import com.gartafen.music.network.RestInterface
import com.gartafen.music.playlist.adapter.PlaylistsAdapter
import com.gartafen.music.playlist.model.Playlist
import com.gartafen.music.radio.adapter.StationsAdapter
import com.gartafen.music.radio.model.Station
import com.gartafen.music.search.model.SearchResult
import com.gartafen.music.search.model.SearchTerm
import com.gartafen.music.search.util.SearchSuggestionsProvider
import com.gartafen.music.search.util.SuggestionsProvider
import com.gartafen.music.track.adapter.TracksAdapter
import com.gartafen.music.track.model.Track
import com.gartafen.music.utils.FontUtils
import com.gartafen.music.view.DividerItemDecoration

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.realm.RealmList

import kotlinx.android.synthetic.main.search.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.startActivity

class Search : BaseActivity(), View.OnClickListener {

    /**
     * Taken from the intent's "query" extra, then used as the toolbar title, the analytics value
     * and the search term; each ACTION_SEARCH intent replaces it.
     */
    private var searchQuery: String? = null

    /**
     * The full, untrimmed track list from the latest result, kept so the "all" click can pass
     * every track to More and so download and key-fetch events can match rows; it stays null until
     * a search returns tracks.
     */
    private var songs: RealmList<Track>? = null

    /**
     * Like songs, these hold the full lists for the other four sections, each set by its matching
     * show method; onClick checks them for null before opening More.
     */
    private var singers: RealmList<Artist>? = null

    private var albumList : RealmList<Album>? = null

    private var radios : RealmList<Station>? = null

    private var collections: RealmList<Playlist>? = null

    /**
     * Holds the current search subscription so that a newer search or onDestroy can dispose it
     * before a stale reply reaches the views.
     */
    private var searchDisposable: Disposable? = null

    /**
     * One adapter per section, each created once in initAdapters; every search replaces the data
     * through setData and notifyDataSetChanged instead of making new adapters.
     */
    private var tracksAdapter: TracksAdapter? = null
    private var artistAdapter : ArtistsAdapter? = null
    private var albumsAdapter : AlbumsAdapter? = null
    private var stationsAdapter : StationsAdapter? = null
    private var playlistsAdapter : PlaylistsAdapter? = null

    /**
     * Created on first use, which is the first search, and then reused for every later query.
     */
    private val restInterface : RestInterface by lazy {
        RestClient.client.create(RestInterface::class.java)
    }

    override fun inject() {
        // The safe call means no injection happens when appComponent() returns null.
        Songa.instance.appComponent()?.inject(this)
    }

    /**
     * Because the event is sticky, the latest DownloadEvent posted before registration is
     * delivered as soon as onStart registers; the realm check skips the update once the activity's
     * realm is closed, and songs may still be null if no search has returned.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onDownloadEvent(downloadEvent: DownloadEvent) {
        if (!realm.isClosed) {
            DownloadUtil.showOngoingDownloads(downloadEvent, singles, songs)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onKeyFetchEvent(keyFetchEvent: KeyFetchEvent) {
        if (!realm.isClosed) {
            val singlesRecyclerView = findViewById<RecyclerView>(R.id.singles)
            DownloadUtil.showOngoingKeyFetch(keyFetchEvent, singlesRecyclerView, songs)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.search)

        ButterKnife.bind(this)

        // The title is set from this extra even when the intent is not ACTION_SEARCH; in that case
        // handleIntent starts no search and the loading state stays as the layout defines it.
        searchQuery = intent.getStringExtra("query")

        setSupportActionBar(toolbar)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = searchQuery

        // The adapters must exist before handleIntent, because the search reply calls setData on
        // them.
        initAdapters()

        // Lets the scroll view's child stretch to fill the screen when the result sections are
        // short.
        nestedScrollView.isFillViewport = true

        handleIntent(intent)

        analyticsUtil?.recordScreenView(Search::class.java.simpleName)

        // A tap on retry goes through onClick, which runs handleIntent again with the current
        // intent.
        retry.setOnClickListener(this@Search)

        logActivity()
    }

    private fun initAdapters() {
        // One decoration instance is shared by all five lists. In each list nested scrolling is
        // turned off so the outer NestedScrollView scrolls every section together, and
        // setHasFixedSize tells RecyclerView that changes to the items do not resize the list
        // itself.
        val dividerItemDecoration = DividerItemDecoration(this)
        singles.layoutManager = LinearLayoutManager(this)
        singles.addItemDecoration(dividerItemDecoration)
        singles.isNestedScrollingEnabled = false
        singles.setHasFixedSize(true)

        val artists = findViewById<RecyclerView>(R.id.artists)
        artists.layoutManager = LinearLayoutManager(this)
        artists.addItemDecoration(dividerItemDecoration)
        artists.isNestedScrollingEnabled = false
        artists.setHasFixedSize(true)

        val albums = findViewById<RecyclerView>(R.id.albums)
        albums.layoutManager = LinearLayoutManager(this)
        albums.addItemDecoration(dividerItemDecoration)
        albums.isNestedScrollingEnabled = false
        albums.setHasFixedSize(true)

        val stations = findViewById<RecyclerView>(R.id.stations)
        stations.layoutManager = LinearLayoutManager(this)
        stations.addItemDecoration(dividerItemDecoration)
        stations.isNestedScrollingEnabled = false
        stations.setHasFixedSize(true)

        val playlists = findViewById<RecyclerView>(R.id.playlists)
        playlists.layoutManager = LinearLayoutManager(this)
        playlists.addItemDecoration(dividerItemDecoration)
        playlists.isNestedScrollingEnabled = false
        playlists.setHasFixedSize(true)

        tracksAdapter = TracksAdapter(this, "Search")
        singles.adapter = tracksAdapter

        artistAdapter = ArtistsAdapter(this, R.layout.artist_list_layout)
        artists.adapter = artistAdapter

        albumsAdapter = AlbumsAdapter(this, R.layout.album_list_layout)
        albums.adapter = albumsAdapter

        stationsAdapter = StationsAdapter(this)
        stations.adapter = stationsAdapter

        playlistsAdapter = PlaylistsAdapter(this, R.layout.playlist_list_layout)
        playlists.adapter = playlistsAdapter
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes the retry path, which reads intent, use the new query; the visibility
        // reset leaves only the spinner showing until showResults makes the scroll view visible
        // again.
        setIntent(intent)
        loadingIndicator.visibility = View.VISIBLE
        errorLayout.visibility = View.GONE
        nestedScrollView.visibility = View.GONE
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        errorLayout.visibility = View.GONE
        // Only ACTION_SEARCH intents start a search. When the device is offline, a no-internet
        // message with retry is shown instead and no request is made.
        if (NetworkHelper.isOnline(this)) {
            if (Intent.ACTION_SEARCH == intent.action) {
                searchQuery = intent.getStringExtra("query")

                supportActionBar?.title = searchQuery

                analyticsUtil?.logSearch(searchQuery!!)

                val authority = SuggestionsProvider.AUTHORITY
                val mode = SuggestionsProvider.MODE
                val suggestions = SearchSuggestionsProvider(this, authority, mode, 10)

                suggestions.saveRecentQuery(searchQuery, null)

                searchQuery?.let { initiateSearch(it) }
            }
        } else {
            loadingIndicator.visibility = View.GONE
            errorLayout.visibility = View.VISIBLE
            retry.visibility = View.VISIBLE
            errorText.typeface = FontUtils.regularTypeface
            errorText.text = getString(R.string.no_internet)
        }
    }

    /**
     * The Disposable from subscribe is kept and disposed in onDestroy. The request runs
     * on the io scheduler, and results are handled on the main thread.
     */
    @SuppressLint("CheckResult")
    private fun initiateSearch(query: String) {
        // Disposing the previous subscription first means only the latest query can update the
        // views; for example, a retry while the first request is still pending cancels that
        // request.
        searchDisposable?.dispose()
        searchDisposable = restInterface.performSearch(SearchTerm(query))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ searchResult ->
                if (searchResult != null) {
                    // Empty-state branch. Unlike the offline and error paths, retry and the
                    // headphones image are hidden here, leaving only the no-results text.
                    if (hasNoResults(searchResult)) {
                        loadingIndicator.visibility = View.GONE
                        errorLayout.visibility = View.VISIBLE
                        errorText.typeface = FontUtils.regularTypeface
                        errorText.text = getString(R.string.no_results)
                        findViewById<ImageView>(R.id.headphones)?.visibility = View.GONE
                        retry.visibility = View.GONE
                    } else {
                        showResults(searchResult)
                    }
                }
            }, { error ->
                ErrorHandler.showError(error)
                loadingIndicator.visibility = View.GONE
                errorLayout.visibility = View.VISIBLE
                errorText.text = getString(R.string.unexpected_error)
                retry.visibility = View.VISIBLE
            })
    }

    /**
     * A section is shown only when its list is non-empty; otherwise its layout is hidden. This
     * matters after onNewIntent, because a section left visible by a previous search would
     * otherwise stay on screen.
     */
    private fun showResults(searchResult: SearchResult) {
        nestedScrollView.visibility = View.VISIBLE
        if (!searchResult.tracks.isEmpty()) {
            showTracks(searchResult.tracks)
        } else {
            singles_layout.visibility = View.GONE
        }
        if (!searchResult.artists.isEmpty()) {
            showArtists(searchResult.artists)
        } else {
            artists_layout.visibility = View.GONE
        }
        if (!searchResult.albums.isEmpty()) {
            showAlbums(searchResult.albums)
        } else {
            albums_layout.visibility = View.GONE
        }
        if (!searchResult.stations.isEmpty()) {
            showStations(searchResult.stations)
        } else {
            stations_layout.visibility = View.GONE
        }
        if (!searchResult.playlists.isEmpty()) {
            showPlaylists(searchResult.playlists)
        } else {
            playlists_layout.visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {

        // Each branch turns the full stored list, not the five displayed rows, into JSON under
        // "data" and labels it with "item_type"; the null checks ignore taps that come before a
        // result has set the list.
        val gson = Gson()

        when {
            v?.id == R.id.all_singles && songs != null -> {
                startActivity<More>(
                        Pair("data", gson.toJson(songs)),
                        Pair("item_type", "Tracks")
                )
            }
            v?.id == R.id.all_artists && singers != null -> {
                startActivity<More>(
                        Pair("data", gson.toJson(singers)),
                        Pair("item_type", "Artists")
                )
            }
            v?.id == R.id.all_albums && albumList != null -> {
                startActivity<More>(
                        Pair("data", gson.toJson(albumList)),
                        Pair("item_type", "Albums")
                )
            }
            v?.id == R.id.all_stations && radios != null -> {
                startActivity<More>(
                        Pair("data", gson.toJson(radios)),
                        Pair("item_type", "FM Stations")
                )
            }
            v?.id == R.id.all_playlists && collections != null-> {
                startActivity<More>(
                        Pair("data", gson.toJson(collections)),
                        Pair("item_type", "Playlists")
                )
            }
            v?.id == R.id.retry -> {
                // Reuses the activity's current intent, which onNewIntent keeps up to date, so a
                // retry repeats the latest query.
                val intent = intent
                handleIntent(intent)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registering here delivers any sticky download or key-fetch event while the screen is
        // visible; the subscription is removed in onStop before super.onStop.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onDestroy() {
        // Disposing stops a pending reply from touching the views of a destroyed activity.
        searchDisposable?.dispose()
        super.onDestroy()
    }

    private fun showTracks(trackList: RealmList<Track>) {

        // Example: with 12 tracks, songs keeps all 12, the adapter gets the first 5 and
        // all_singles appears; with 5 or fewer tracks, the same list object goes straight to the
        // adapter.
        this.songs = trackList

        val songList : RealmList<Track>

        // Only the first five results are listed; the full list opens via "all".
        if (trackList.size > 5) {
            songList = RealmList()
            songList.addAll(trackList.take(5))
            all_singles.visibility = View.VISIBLE
            all_singles.setOnClickListener(this@Search)
        } else {
            songList = trackList
        }

        tracksAdapter?.setData(songList)
        tracksAdapter?.notifyDataSetChanged()

        loadingIndicator.visibility = View.GONE
        singles_layout.visibility = View.VISIBLE

        // One second later, if the realm is open and a sticky DownloadEvent exists, progress is
        // applied to the displayed songList rather than the full songs list.
        Handler().postDelayed({
            if (!realm.isClosed) {
                if (EventBus.getDefault().getStickyEvent(DownloadEvent::class.java) != null) {
                    val event = EventBus.getDefault().getStickyEvent(DownloadEvent::class.java)
                    DownloadUtil.showOngoingDownloads(event, singles, songList)
                }
            }
        }, 1000)
    }

    /**
     * Keeps the full list and trims the adapter's copy to five, as showTracks does. The caret is
     * added only on API 21 and up because Resources.getDrawable(int, Theme) exists only from that
     * level.
     */
    private fun showArtists(artistList: RealmList<Artist>) {

        this.singers = artistList

        var singerList : RealmList<Artist>? = null

        if (artistList.size > 5) {
            singerList = RealmList()
            singerList.addAll(artistList.take(5))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                all_artists.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    resources.getDrawable(R.drawable.ic_right_caret, null), null)
            }
            all_artists.visibility = View.VISIBLE
            all_artists.setOnClickListener(this@Search)
        }

        if (singerList != null) {
            artistAdapter?.setData(singerList)
        } else {
            artistAdapter?.setData(artistList)

        }
        artistAdapter?.notifyDataSetChanged()

        loadingIndicator.visibility = View.GONE
        artists_layout.visibility = View.VISIBLE
    }
    private fun showPlaylists(playlists: RealmList<Playlist>) {
        this.collections = playlists

        // This local shadows the collections field: inside this method the name means the trimmed
        // copy, while the field, set through this.collections, keeps the full list that onClick
        // sends.
        var collections : RealmList<Playlist>? = null

        if (playlists.size > 5) {
            collections = RealmList()
            collections.addAll(playlists.take(5))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                all_playlists.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    resources.getDrawable(R.drawable.ic_right_caret, null), null)
            }
            all_playlists.visibility = View.VISIBLE
            all_playlists.setOnClickListener(this@Search)
        }

        if (collections != null) {
            playlistsAdapter?.setData(collections)
        } else {
            playlistsAdapter?.setData(playlists)
        }
        playlistsAdapter?.notifyDataSetChanged()

        loadingIndicator.visibility = View.GONE
        playlists_layout.visibility = View.VISIBLE
    }

    private fun showAlbums(albums: RealmList<Album>) {
        this.albumList = albums

        // This local shadows the albumList field, which this.albumList has already set to the full
        // list; the local holds only the first five albums, or null when five or fewer came back.
        var albumList : RealmList<Album>? = null

        if (albums.size > 5) {
            albumList = RealmList()
            albumList.addAll(albums.take(5))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                all_albums.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    resources.getDrawable(R.drawable.ic_right_caret, null), null)
            }
            all_albums.visibility = View.VISIBLE
            all_albums.setOnClickListener(this@Search)
        }

        if (albumList != null) {
            albumsAdapter?.setData(albumList)
        } else {
            albumsAdapter?.setData(albums)

        }
        albumsAdapter?.notifyDataSetChanged()

        loadingIndicator.visibility = View.GONE
        albums_layout.visibility = View.VISIBLE
    }

    private fun showStations(stations: RealmList<Station>) {
        radios = stations

        var stationList : RealmList<Station>? = null

        if (stations.size > 5) {
            stationList = RealmList()
            // subList returns a view, but addAll copies its elements into the new RealmList, so
            // the result matches the take(5) used by the other sections.
            stationList.addAll(stations.subList(0, 5))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                all_stations.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        resources.getDrawable(R.drawable.ic_right_caret, null), null)
            }
            all_stations.visibility = View.VISIBLE
            all_stations.setOnClickListener(this@Search)
        }

        if (stationList != null) {
            stationsAdapter?.setData(stationList)
        } else {
            stationsAdapter?.setData(stations)
        }

        stationsAdapter?.notifyDataSetChanged()
        loadingIndicator.visibility = View.GONE
        stations_layout.visibility = View.VISIBLE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            // The toolbar's up arrow acts as back, returning to the previous screen.
            item.itemId == android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * True only when all five lists are empty; for example, one station with nothing else gives
     * false, and showResults then shows just the stations section.
     */
    private fun hasNoResults(searchResult: SearchResult): Boolean {
        return searchResult.tracks.isEmpty() && searchResult.artists.isEmpty() &&
                searchResult.albums.isEmpty() && searchResult.stations.isEmpty() &&
                searchResult.playlists.isEmpty()
    }

    /**
     * Runs only from onCreate, so queries that arrive later through onNewIntent are recorded only
     * by logSearch in handleIntent.
     */
    private fun logActivity() {
        analyticsUtil?.addToTimeline("Searched for $searchQuery")
        analyticsUtil?.logActivity(Search::class.java.simpleName, searchQuery)
    }
}
