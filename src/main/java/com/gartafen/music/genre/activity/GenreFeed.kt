/*
 * Shows a paginated, two-column grid of tracks for one genre, whose name and id come in as intent
 * extras. onCreate reads the extras, sets up the toolbar and analytics, then calls
 * fetchGenreTracks. That method checks connectivity and then calls loadGenre, which creates an
 * empty track list, binds an adapter to it and installs a pagination callback. Each page request
 * runs on the IO scheduler; its results are appended to the shared list on the main thread and the
 * adapter is refreshed. A failed request, an EventBus ErrorEvent or having no connection all lead
 * to toggleViews showing the error layout, and the retry button starts the fetch again.
 */
package com.gartafen.music.genre.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import butterknife.ButterKnife
import com.hendraanggrian.widget.PaginatedRecyclerView
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.activity.BaseActivity
import com.gartafen.music.events.ErrorEvent
import com.gartafen.music.network.NetworkHelper
import com.gartafen.music.network.RestClient
import com.gartafen.music.network.RestInterface
import com.gartafen.music.track.adapter.TrackCardAdapter
import com.gartafen.music.track.model.Track
import com.gartafen.music.utils.FontUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.realm.RealmList
import kotlinx.android.synthetic.main.load_more.*
import org.apache.commons.lang3.text.WordUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GenreFeed : BaseActivity(), View.OnClickListener {
    /**
     * Backing list shared with tracksAdapter: pages are appended to this same instance in place.
     * loadGenre replaces it with a fresh list on every call, including a retry.
     */
    private var tracks: RealmList<Track>? = null
    private var tracksAdapter: TrackCardAdapter? = null
    private var genreName: String? = null
    private var genreId: String? = null

    private val restInterface: RestInterface by lazy {
        RestClient.getClient().create(RestInterface::class.java)
    }
    /**
     * Holds every page subscription so that onDestroy can dispose them all at once.
     */
    private val disposables = CompositeDisposable()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onErrorEvent(errorEvent: ErrorEvent) {
        toggleViews()
        // With a null message the error layout still appears, but it keeps whatever text it showed
        // before.
        val message = errorEvent.message ?: return
        errorText.text = message
    }

    override fun inject() {
        Songa.instance.appComponent()?.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.load_more)
        ButterKnife.bind(this)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        genreName = intent.getStringExtra(GENRE_NAME)
        genreId = intent.getStringExtra(GENRE_ID)

        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = WordUtils.capitalizeFully(genreName)
        retry.setOnClickListener(this)
        // Both extras are required here: a missing one makes the !! throw whenever analyticsUtil
        // is non-null.
        analyticsUtil?.recordScreenView(genreName!!)
        analyticsUtil?.logGenre(genreId!!, genreName!!)

        fetchGenreTracks()
        logActivity()
    }

    private fun fetchGenreTracks() {
        if (NetworkHelper.isOnline(this)) {
            // If genreId is null, nothing is requested and the loading indicator stays visible.
            genreId?.let { loadGenre(it) }
        } else {
            toggleViews()
            errorText.text = getString(R.string.no_internet)
        }
    }
    private fun setRecyclerGridLayout() {
        recyclerView.setAdapter(tracksAdapter)
        recyclerView.setLayoutManager(GridLayoutManager(this, 2))
    }

    @SuppressLint("CheckResult")
    private fun loadGenre(genreId: String) {
        // A new empty list on each call lets a retry start from an empty grid instead of adding
        // onto earlier pages.
        tracks = RealmList<Track>()

        tracksAdapter = TrackCardAdapter(this, tracks!!, genreName!!, R.layout.large_track_card, true)
        setRecyclerGridLayout()

        recyclerView.setPagination(object : PaginatedRecyclerView.Pagination() {
            override fun onPaginate(page: Int) {
                disposables.add(restInterface.loadGenreTracks(genreId, page)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ data ->
                            if (data.isNotEmpty()) {
                                // A non-empty page reveals the grid and reports loading as
                                // complete before its items are appended and the adapter is
                                // refreshed.
                                showViews()
                                notifyLoadingCompleted()
                                tracks?.addAll(data)
                                tracksAdapter?.notifyDataSetChanged()
                            } else {
                                showViews()
                                // An empty page is taken as the end of the genre's tracks, so no
                                // further pages are requested.
                                notifyPaginationFinished()
                            }
                        },
                                {
                                    // A failed request also ends pagination. Only a retry, which
                                    // installs a new Pagination through loadGenre, resumes
                                    // loading.
                                    notifyPaginationFinished()
                                    toggleViews()
                                    errorText.text = getString(R.string.unexpected_error)
                                }
                        ))
            }
        })
    }

    private fun showViews() {
        loadingIndicator.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
    }

    /**
     * Always switches to the error state: the loading indicator and the grid are hidden and the
     * error layout is shown.
     */
    private fun toggleViews() {
        loadingIndicator.visibility = View.GONE
        recyclerView.visibility = View.GONE
        errorLayout.visibility = View.VISIBLE
        errorText.typeface = FontUtils.getRegularTypeface()
    }

    override fun onClick(v: View?) {
        val viewId = v?.id
        if (viewId == R.id.retry) {
            // The grid stays hidden after a retry until a non-empty page calls showViews.
            errorLayout.visibility = View.GONE
            loadingIndicator.visibility = View.VISIBLE
            fetchGenreTracks()
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration lasts only from onStart to onStop, so ErrorEvents posted while the activity
        // is stopped are not delivered here.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun logActivity() {
        analyticsUtil?.addToTimeline("Viewed " + genreName)
        analyticsUtil?.logActivity(GenreFeed::class.java.simpleName, genreName, genreId)
    }

    companion object {
        const val GENRE_NAME = "genre_name"
        /**
         * Intent extra key for the genre id. Callers must also set GENRE_NAME.
         */
        const val GENRE_ID = "id"
    }
}
