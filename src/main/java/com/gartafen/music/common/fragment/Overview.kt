/*
 * Shows the tracks and albums of a Wrapper passed in through the fragment arguments, with a "see
 * all" link that opens More with the full track list serialized to JSON. newInstance packs the
 * Wrapper and an optional provider name into the arguments. onCreateView binds the views and
 * unpacks trackList, albumList and source. onResume then builds the adapters through setItems and,
 * after a delay, replays sticky download and key-fetch events onto the track rows. Event
 * subscriptions last from onStart to onStop, and the lazily obtained Realm is closed in onDestroy.
 */
package com.gartafen.music.common.fragment

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.google.gson.Gson
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.album.adapter.AlbumsAdapter
import com.gartafen.music.album.model.Album
import com.gartafen.music.common.activity.More
import com.gartafen.music.common.model.Wrapper
import com.gartafen.music.download.util.DownloadUtil
import com.gartafen.music.events.DownloadEvent
import com.gartafen.music.events.KeyFetchEvent
import com.gartafen.music.events.TrackDeletionEvent
import com.gartafen.music.track.adapter.TracksAdapter
import com.gartafen.music.track.model.Track
import com.gartafen.music.view.DividerItemDecoration

import io.realm.Realm
import io.realm.RealmList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.startActivity
import org.parceler.Parcels

class Overview : Fragment() {
    @BindView(R.id.tracks)
    lateinit var tracks: RecyclerView

    @BindView(R.id.albums)
    lateinit var albums: RecyclerView

    /**
     * Holds the full list from the wrapper; the adapter may show only a slice of it, but the
     * download helpers and the More screen always get this full list.
     */
    private var trackList: RealmList<Track>? = null
    private var trackListAdapter: TracksAdapter? = null
    private var albumList: RealmList<Album>? = null

    /**
     * Chooses how setItems builds the track adapter; any value other than ARTIST or ALBUM leaves
     * the tracks list without an adapter.
     */
    private var source: Int = 0

    companion object {
        private var DATA = "data"
        private var PROVIDER = "provider"
        private val SCREEN_SOURCE = "screen_source"

        const val ARTIST = 1
        const val ALBUM = 2
        const val PLAYLIST = 3

        /**
         * Parceler wraps the Wrapper so it can travel in the Bundle; a null provider leaves the
         * provider label in its layout state.
         */
        fun newInstance(wrapper: Wrapper, provider: String?): Overview {
            val b = Bundle()
            val fragment = Overview()
            b.putParcelable(DATA, Parcels.wrap(wrapper))
            b.putString(PROVIDER, provider)
            fragment.arguments = b
            return fragment
        }
    }

    @BindView(R.id.allTracks)
    lateinit var allTracks: TextView

    @BindView(R.id.allAlbums)
    lateinit var allAlbums: TextView

    @BindView(R.id.provider)
    lateinit var provider: TextView

    @BindView(R.id.albumsLayout)
    lateinit var albumsLayout: LinearLayout

    private val realm: Realm by lazy { Realm.getInstance(Songa.getRealmConfiguration()) }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTrackDeletionEvent(trackDeletionEvent: TrackDeletionEvent) {
        // Stays null until setItems has run with a non-empty list and an ARTIST or ALBUM source.
        if (trackListAdapter != null)
            this.trackListAdapter!!.notifyDataSetChanged()
    }

    /**
     * Because it is sticky, the last posted DownloadEvent is delivered as soon as onStart
     * registers, possibly before onResume has set an adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onDownloadEvent(downloadEvent: DownloadEvent) {
        // Row updates are skipped once onDestroy has closed the Realm.
        if (!realm.isClosed) {
            DownloadUtil.showOngoingDownloads(downloadEvent, tracks, trackList)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onKeyFetchEvent(keyFetchEvent: KeyFetchEvent) {
        if (!realm.isClosed) {
            DownloadUtil.showOngoingKeyFetch(keyFetchEvent, tracks, trackList)
        }
    }

    @OnClick(R.id.allTracks, R.id.allAlbums)
    fun showMore(view: View) {
        when (view.id) {
            R.id.allTracks -> {
                if (trackList != null) {
                    // Serializes the whole list, not the ten-item slice, so More receives every
                    // track.
                    val listJson = Gson().toJson(trackList)
                    requireActivity().startActivity<More>("data" to listJson, "item_type" to "Tracks")
                }
            }
            R.id.allAlbums -> {
                if (albumList != null) {
                    val listJson = Gson().toJson(albumList)
                    requireActivity().startActivity<More>("data" to listJson, "item_type" to "Albums")
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.overview, container, false)
        ButterKnife.bind(this, view)

        tracks.layoutManager = LinearLayoutManager(activity)
        tracks.isNestedScrollingEnabled = false
        tracks.setHasFixedSize(true)
        tracks.addItemDecoration(DividerItemDecoration(activity!!))

        albums.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        albums.isNestedScrollingEnabled = false

        // Throws if the fragment has no arguments; newInstance always sets them.
        val wrapper = Parcels.unwrap<Wrapper>(arguments!!.getParcelable(DATA))
        trackList = wrapper.tracks
        albumList = wrapper.albums
        source = wrapper.source

        // The albums link starts hidden, and only the tracks link is ever made visible, by
        // initShowMoreButton.
        allAlbums.visibility = View.GONE
        setProvider()
        initShowMoreButton()
        return view
    }

    private fun setProvider() {
        val args = arguments
        args?.let {
            val providerName: String? = args.getString(PROVIDER)
            providerName?.let {
                provider.visibility = View.VISIBLE
                provider.text = String.format("%s %s", getString(R.string.copyright), providerName)
            }
        }
    }

    private fun initShowMoreButton() {
        if (trackList != null) {
            // The link appears only above ten tracks, matching the ten-row slice that setItems
            // builds for ARTIST: 11 tracks show it, 10 do not.
            if (trackList!!.size > 10) {
                // The caret is added only on API 21 and up, where the getDrawable overload that
                // takes a theme exists.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    allTracks.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.ic_right_caret, null), null)
                }
                allTracks.visibility = View.VISIBLE
            }
        }
    }

    private fun setItems(source: Int) {
        // Throws if the wrapper carried no track list.
        if (!trackList!!.isEmpty()) {
            val track = trackList!!.first()
            // The first track's artist is passed for every row.
            val artistName: String? = track?.artist
            when (source) {
                ARTIST -> {
                    val slicedTracks = RealmList<Track>()
                    // With 25 tracks the first 10 are kept; with 7 all are kept. Copying through
                    // an ArrayList gives a new RealmList rather than a view of trackList.
                    val items = if (trackList!!.size > 10) trackList!!.subList(0, 10) else trackList!!
                    slicedTracks.addAll(ArrayList(items))
                    trackListAdapter = TracksAdapter(activity, slicedTracks, artistName)
                    tracks.adapter = trackListAdapter
                }
                ALBUM -> {
                    trackListAdapter = TracksAdapter(activity, trackList, artistName)
                    tracks.adapter = trackListAdapter
                    // ALBUM shows every track, so the link is hidden again even if
                    // initShowMoreButton showed it.
                    allTracks.visibility = View.GONE
                }
            }
        }
        if (albumList != null && !albumList!!.isEmpty()) {
            albumsLayout.visibility = View.VISIBLE
            val adapter = AlbumsAdapter(activity!!, albumList!!, R.layout.album_card_layout)
            albums.adapter = adapter
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so new adapters replace the old ones each time.
        setItems(source)
        /**
         * Wait for list to completely render then shows download icon for ongoing downloads
         */
        val handler = Handler()
        // The one-second wait lets the RecyclerView lay out its rows before the helpers look them
        // up. The key-fetch event is replayed only when a DownloadEvent exists, and it may itself
        // be null.
        handler.postDelayed({
            val downloadEvent = EventBus.getDefault().getStickyEvent(DownloadEvent::class.java)
            downloadEvent?.let {
                if (!realm.isClosed) {
                    DownloadUtil.showOngoingDownloads(downloadEvent, tracks, trackList)
                    DownloadUtil.showOngoingKeyFetch(EventBus.getDefault().getStickyEvent(KeyFetchEvent::class.java), tracks, trackList)
                }
            }
        }, 1000)
    }

    override fun onStart() {
        super.onStart()
        // Registering here delivers sticky events at once, before onResume has built the adapter,
        // which is why onResume replays them.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reading realm here creates the instance if nothing touched it earlier, then closes it.
        if (realm != null) realm.close()
    }
}
