/*
 * Shows the signed-in user's playlists in a two-column grid. Each resume schedules a delayed
 * subscription to an asynchronous Realm query that filters on the creator id and sorts by name.
 * Each loaded result either becomes a new adapter or switches the screen to the empty message, and
 * both outcomes hide the loading indicator. onStop cancels the pending start and disposes the
 * subscription, so the query is live only between resume and stop.
 */
package com.gartafen.music.playlist.activity

import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import butterknife.ButterKnife
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.activity.BaseActivity
import com.gartafen.music.playlist.adapter.CollectionsAdapter
import com.gartafen.music.playlist.model.Playlist
import com.gartafen.music.utils.GsonUtils
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.realm.RealmResults
import kotlinx.android.synthetic.main.collections.*
import timber.log.Timber

class Collections : BaseActivity() {

    /**
     * Rebuilt on every non-empty emission, so it always wraps the latest result set.
     */
    private var playlistsAdapter: CollectionsAdapter? = null

    /**
     * Runs only the delayed subscribe posted in onResume, so clearing its queue cancels a start
     * that has not run yet.
     */
    private val handler = Handler()

    /**
     * Kept so that the next resume or onStop can end the previous query stream.
     */
    private var playlistsDisposable: Disposable? = null

    /**
     * Each read builds a new query. The isLoaded filter drops the first, not-yet-loaded emission
     * of findAllAsync, so an empty list here means there really are no playlists. The creator id
     * comes through a nullable chain and can be null.
     */
    private val playlists: Flowable<RealmResults<Playlist>>
        get() = realm.where(Playlist::class.java)
                .equalTo("creator", GsonUtils.ragUser?.user?.id).sort("name")
                .findAllAsync()
                .asFlowable()
                .filter { playlists -> playlists.isLoaded }
                .doOnNext { playlists -> if (playlists.isEmpty()) showEmptyMessage() }

    override fun inject() {
        Songa.getInstance().appComponent()?.inject(this)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.collections)
        ButterKnife.bind(this)
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setHomeButtonEnabled(true)
        }
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        if (supportActionBar != null) {
            supportActionBar!!.title = getString(R.string.my_playlist)
        }
        // Two columns per row.
        realm_recycler_view.layoutManager = GridLayoutManager(this, 2)
        if (analyticsUtil != null) {
            analyticsUtil!!.recordScreenView("My Playlists")
        }
        logActivity()
    }

    /**
     * Swaps in a fresh adapter and reveals the list in place of the loading indicator.
     */
    private fun setPlaylists(playlists: RealmResults<Playlist>) {
        playlistsAdapter = CollectionsAdapter(this, playlists, true, true)
        realm_recycler_view.adapter = playlistsAdapter
        loadingIndicator.visibility = View.GONE
        realm_recycler_view.visibility = View.VISIBLE
    }

    private fun showEmptyMessage() {
        loadingIndicator.visibility = View.GONE
        empty.visibility = View.VISIBLE
        empty.text = getString(R.string.no_playlists)
    }

    private fun logActivity() {
        if (analyticsUtil != null) {
            analyticsUtil!!.addToTimeline("Viewed my playlists")
        }
        if (analyticsUtil != null) {
            analyticsUtil!!.logActivity(Collections::class.java.simpleName)
        }
    }

    override fun onResume() {
        super.onResume()
        // Subscribes 500 ms after each resume, replacing any earlier query subscription.
        handler.removeCallbacksAndMessages(null)
        playlistsDisposable?.dispose()
        handler.postDelayed({
            playlistsDisposable = playlists.subscribe({ playlistRealmResults ->
                if (!playlistRealmResults.isEmpty()) {
                    setPlaylists(playlistRealmResults)
                } else {
                    showEmptyMessage()
                }
            }) { throwable -> Timber.e(throwable) }
        }, 500)
    }

    /**
     * Removing the queued callback first keeps a pending subscribe from running after stop and
     * opening a stream that nothing would dispose.
     */
    override fun onStop() {
        handler.removeCallbacksAndMessages(null)
        playlistsDisposable?.dispose()
        playlistsDisposable = null
        super.onStop()
    }

    /**
     * The toolbar's up arrow behaves like the back button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

}
