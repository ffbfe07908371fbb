/*
 * Shows a two-column grid of artists, charts or playlists, picked by a type string passed in the
 * intent extra and fetched from the REST interface. onCreate reads the type and calls loadMore,
 * which sets the toolbar title and layout manager and subscribes to the matching request; on
 * success it sets a new adapter and swaps the loader for the list. All request subscriptions live
 * in one CompositeDisposable that is disposed in onDestroy. Between onStart and onStop the
 * activity is registered on EventBus for download, key-fetch and error events. An error event
 * shows the error layout, and its retry button runs loadMore again for the saved type.
 */
package com.gartafen.music.common.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import butterknife.ButterKnife
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.activity.BaseActivity
import com.gartafen.music.artist.adapter.ArtistsAdapter
import com.gartafen.music.network.ErrorHandler
import com.gartafen.music.network.RestClient
import com.gartafen.music.network.RestInterface
import com.gartafen.music.playlist.adapter.PlaylistsAdapter
import com.gartafen.music.download.util.DownloadUtil
import com.gartafen.music.events.DownloadEvent
import com.gartafen.music.events.ErrorEvent
import com.gartafen.music.events.KeyFetchEvent
import com.gartafen.music.track.model.Track
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.realm.RealmList
import kotlinx.android.synthetic.main.recylerview_with_loader_layout.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShowMore : BaseActivity() {

    /**
     * Lazy, so the REST proxy is only created on the first loadMore call.
     */
    private val restInterface by lazy {
        RestClient.client.create(RestInterface::class.java)
    }
    /**
     * Collects every request subscription, including ones added by retries, so they can all be
     * cancelled together.
     */
    private val disposable = CompositeDisposable()
    private var tracks: RealmList<Track>? = null
    /**
     * Kept so the retry button can repeat the same request.
     */
    private var type: String? = null

    companion object {
        const val TYPE = "item_type"
        const val ARTISTS = "Artists"
        const val PLAYLISTS = "Playlists"
        const val CHARTS = "Charts"
        const val ALBUMS = "Albums"
    }

    override fun inject() {
        Songa.instance.appComponent()?.inject(this)
    }

    /**
     * Sticky, so the last posted DownloadEvent is delivered as soon as the activity registers in
     * onStart. The realm check skips the update once the activity's Realm is closed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onDownloadEvent(downloadEvent: DownloadEvent) {
        if (!realm.isClosed) {
            DownloadUtil.showOngoingDownloads(downloadEvent, recyclerView, tracks)
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onKeyFetchEvent(keyFetchEvent: KeyFetchEvent) {
        if (!realm.isClosed) {
            DownloadUtil.showOngoingKeyFetch(keyFetchEvent, recyclerView, tracks)
        }
    }

    /**
     * Not sticky, so only errors posted while the activity is registered switch to the error
     * layout. A null message leaves the current error text as it is.
     */
    @Subscribe( threadMode = ThreadMode.MAIN)
    fun onErrorEvent(errorEvent: ErrorEvent){
        toggleViews()
        if(errorEvent.message != null){
            errorText.text = errorEvent.message
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.recylerview_with_loader_layout)
        ButterKnife.bind(this)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // This is null when the extra is absent; loadMore then matches no branch and the loader
        // stays on screen.
        type = intent.getStringExtra(TYPE)
        loadMore(type)

        // Retry undoes toggleViews only in part: it hides the error and shows the loader. The list
        // becomes visible again only in the success callback.
        retry.setOnClickListener {
            errorLayout.visibility = View.GONE
            loadingIndicator.visibility = View.VISIBLE
            type?.let { it1 -> loadMore(it1) }
        }
    }

    /**
     * Each branch runs its request on the io scheduler and handles the result on the main thread,
     * so adapter and visibility changes happen on the UI thread. For example, "Charts" sets the
     * charts title and a PlaylistsAdapter with the extra true flag. Any other value does nothing.
     */
    private fun loadMore(type: String?) {
        when (type) {
            ARTISTS -> {
                supportActionBar?.title = getString(R.string.artists)
                recyclerView.layoutManager = GridLayoutManager(this, 2)
                disposable.add(
                        restInterface.getMoreDiscoverArtists().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                            recyclerView.adapter = ArtistsAdapter(this, it, R.layout.large_artist_card )
                            loadingIndicator.visibility = View.GONE
                            recyclerView.visibility = View.VISIBLE

                        }, {
                            // This callback changes no views; the screen only changes if an
                            // ErrorEvent arrives.
                            ErrorHandler.showError(it)
                        }))
            }

            CHARTS -> {
                supportActionBar?.title = getString(R.string.charts)
                recyclerView.layoutManager = GridLayoutManager(this, 2)
                disposable.add(
                        restInterface.getMoreCharts().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                            recyclerView.adapter = PlaylistsAdapter(this, it, R.layout.large_playlist_card, true)
                            loadingIndicator.visibility = View.GONE
                            recyclerView.visibility = View.VISIBLE
                        }, {
                            ErrorHandler.showError(it)
                        }))
            }

            PLAYLISTS -> {
                supportActionBar?.title = getString(R.string.playlists)
                recyclerView.layoutManager = GridLayoutManager(this, 2)
                disposable.add(
                        restInterface.getMoreDiscoverPlaylists().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                            recyclerView.adapter = PlaylistsAdapter(this, it, R.layout.large_playlist_card)
                            loadingIndicator.visibility = View.GONE
                            recyclerView.visibility = View.VISIBLE
                        }, {
                            ErrorHandler.showError(it)
                        }))
            }
        }
    }

    /**
     * Called from onErrorEvent to leave only the error layout visible.
     */
    private fun toggleViews() {
        loadingIndicator.visibility = View.GONE
        recyclerView.visibility = View.GONE
        errorLayout.visibility = View.VISIBLE
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        // Unregistering before super.onStop means no events reach the activity once it has
        // stopped.
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The Up arrow behaves like the back button.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops pending results from reaching views after the activity is destroyed.
        disposable.dispose()
    }
}
