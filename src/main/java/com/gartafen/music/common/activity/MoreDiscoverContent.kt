/*
 * Shows a paginated list of tracks or playlists for one discover section, chosen by comparing the
 * string extra stored under SECTION with string resources. onCreate reads the section, uses it as
 * the toolbar title, and 300 ms later calls loadContent. loadContent builds a fresh list and
 * adapter, then attaches a Pagination whose onPaginate fetches one page on the io scheduler and
 * appends it on the main thread. Every request joins one CompositeDisposable, which onDestroy
 * disposes. Between onStart and onStop the activity receives EventBus download, key-fetch and
 * error events; the first two act only on a non-empty track list.
 */
package com.gartafen.music.common.activity

import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.hendraanggrian.widget.PaginatedRecyclerView
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.activity.BaseActivity
import com.gartafen.music.common.adapter.CustomLoadingAdapter
import com.gartafen.music.download.util.DownloadUtil
import com.gartafen.music.events.DownloadEvent
import com.gartafen.music.events.ErrorEvent
import com.gartafen.music.events.KeyFetchEvent
import com.gartafen.music.network.RestClient
import com.gartafen.music.network.RestInterface
import com.gartafen.music.playlist.adapter.PlaylistsAdapter
import com.gartafen.music.playlist.model.Playlist
import com.gartafen.music.track.adapter.TracksAdapter
import com.gartafen.music.track.model.Track
import com.gartafen.music.view.DividerItemDecoration
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.realm.RealmList
import kotlinx.android.synthetic.main.load_more.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MoreDiscoverContent : BaseActivity() {

    /**
     * Collects every page request so that onDestroy can cancel any that are still running.
     */
    private val disposable = CompositeDisposable()
    /**
     * Created on the first page request and reused for all later pages.
     */
    private val restInterface by lazy { RestClient.getClient().create(RestInterface::class.java) }
    /**
     * Null if the intent lacks the extra; then loadContent matches no branch and nothing is ever
     * requested.
     */
    private var content: String? = null
    /**
     * Shared with TracksAdapter, which reads it directly. Stays null in playlist sections, so the
     * download and key-fetch handlers do nothing there.
     */
    private var tracks: RealmList<Track>? = null
    /**
     * Shared with PlaylistsAdapter in the playlists and charts sections.
     */
    private var playlists: RealmList<Playlist>? = null

    /**
     * Holds whichever adapter the last init method installed; page callbacks refresh it after
     * appending.
     */
    private var mAdapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>? = null

    override fun inject() {
        Songa.getInstance().appComponent()?.inject(this)
    }

    /**
     * Sticky, so the last posted download event is delivered again when onStart registers. It is
     * ignored while the realm is closed or before any track has loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onDownloadEvent(downloadEvent: DownloadEvent) {
        if (!realm.isClosed) {
            if (tracks != null && !tracks!!.isEmpty()) {
                DownloadUtil.showOngoingDownloads(downloadEvent, recyclerView, tracks!!)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onKeyFetchEvent(keyFetchEvent: KeyFetchEvent) {
        if(!realm.isClosed) {
            if (tracks != null && !tracks!!.isEmpty()) {
                DownloadUtil.showOngoingKeyFetch(keyFetchEvent, recyclerView, tracks!!)
            }
        }
    }

    /**
     * Failed page requests do not reach this handler; only a posted ErrorEvent shows the error
     * layout. A null message leaves the previous error text in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onErrorEvent(errorEvent: ErrorEvent) {
        toggleViews()
        errorEvent.message?.let { errorText.text = it }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.load_more)
        ButterKnife.bind(this)

        content = intent.getStringExtra(SECTION)
        setUpToolbar()

        recyclerView.setHasFixedSize(true)
        recyclerView.setLoadingAdapter(CustomLoadingAdapter())
        // The first load is posted to the main thread 300 ms later instead of running inline.
        Handler().postDelayed({
            loadContent(content)
        }, 300)
        // loadContent rebuilds the adapter over a new empty list, so a retry starts paging again
        // from the beginning.
        retry.setOnClickListener {
            showLoadingView()
            loadContent(content)
        }

        logActivity()
    }

    /**
     * Each call swaps in a new empty list, discarding pages from an earlier attempt. The count
     * check keeps retries from adding a second divider.
     */
    private fun initRecyclerView() {
        tracks = RealmList()
        mAdapter = TracksAdapter(this@MoreDiscoverContent, tracks, content)
        recyclerView.adapter = mAdapter
        recyclerView.layoutManager = LinearLayoutManager(this@MoreDiscoverContent)
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(DividerItemDecoration(this@MoreDiscoverContent))
        }
    }

    /**
     * Two-column grid of large cards. No divider is added, unlike the track list.
     */
    private fun initGridRecycler(isChart: Boolean) {
        playlists = RealmList()
        mAdapter = PlaylistsAdapter(this@MoreDiscoverContent, playlists!!,
                R.layout.large_playlist_card, isChart)
        recyclerView.adapter = mAdapter
        recyclerView.layoutManager = GridLayoutManager(this@MoreDiscoverContent, 2)
    }

    /**
     * The section is compared with localized resource strings. An unknown section loads nothing,
     * and the loading indicator stays visible.
     */
    private fun loadContent(section: String?) {
        when (section) {
            getString(R.string.new_releases) -> {
                loadReleases()
                return
            }
            getString(R.string.most_recommeneded) -> {
                loadRecommended()
                return
            }
            getString(R.string.popular_this_week) -> {
                loadPopular()
                return
            }
            getString(R.string.trending) -> {
                loadTrending()
                return
            }
            getString(R.string.playlists) -> {
                loadPlaylists()
                return
            }
            // Charts reuse the playlist loader; isChart switches the endpoint to getCharts and is
            // also passed to the adapter.
            getString(R.string.charts) -> loadPlaylists(true)
        }
    }

    /**
     * Each non-empty page shows the list, tells the paginator loading is done, appends the page
     * and refreshes. An empty page or an error calls notifyPaginationFinished, which stops further
     * requests. Example: two pages of 20 tracks followed by an empty page leave 40 tracks and end
     * paging.
     */
    private fun loadReleases() {
        initRecyclerView()
        recyclerView.setPagination(object : PaginatedRecyclerView.Pagination() {
            override fun onPaginate(page: Int) {
                disposable.add(restInterface.getReleases(page)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            if (!it.isEmpty()) {
                                showViews()
                                notifyLoadingCompleted()
                                tracks?.addAll(it)
                                mAdapter?.notifyDataSetChanged()
                            } else {
                                notifyPaginationFinished()
                            }
                        }, {
                            notifyPaginationFinished()
                        }))
            }

        })
    }

    /**
     * Same flow as loadReleases, but fetched from getRecommendedTracks.
     */
    private fun loadRecommended() {
        initRecyclerView()
        recyclerView.setPagination(object : PaginatedRecyclerView.Pagination() {
            override fun onPaginate(page: Int) {
                disposable.add(restInterface.getRecommendedTracks(page)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            if(!it.isEmpty()) {
                                showViews()
                                notifyLoadingCompleted()
                                tracks?.addAll(it)
                                mAdapter?.notifyDataSetChanged()
                            }else{
                                notifyPaginationFinished()
                            }
                        }, {
                            notifyPaginationFinished()
                        }))
            }
        })
    }

    /**
     * Same flow as loadReleases, but fetched from getPopularTracks.
     */
    private fun loadPopular() {
        initRecyclerView()
        recyclerView.setPagination(object : PaginatedRecyclerView.Pagination() {
            override fun onPaginate(page: Int) {
                disposable.add(restInterface.getPopularTracks(page)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            if(!it.isEmpty()) {
                                showViews()
                                notifyLoadingCompleted()
                                tracks?.addAll(it)
                                mAdapter?.notifyDataSetChanged()
                            }else{
                                notifyPaginationFinished()
                            }
                        }, {
                            notifyPaginationFinished()
                        }))
            }
        })
    }

    /**
     * Same flow as loadReleases, but fetched from getAllTimeHits.
     */
    private fun loadTrending() {
        initRecyclerView()
        recyclerView.setPagination(object : PaginatedRecyclerView.Pagination() {
            override fun onPaginate(page: Int) {
                disposable.add(restInterface.getAllTimeHits(page)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            if(!it.isEmpty()) {
                                showViews()
                                notifyLoadingCompleted()
                                tracks?.addAll(it)
                                mAdapter?.notifyDataSetChanged()
                            }else{
                                notifyPaginationFinished()
                            }
                        }, {

                            notifyPaginationFinished()
                        }))
            }
        })
    }

    /**
     * The default false serves the playlists section; charts pass true.
     */
    private fun loadPlaylists(isChart: Boolean = false) {
        initGridRecycler(isChart)
        recyclerView.setPagination(object : PaginatedRecyclerView.Pagination() {
            override fun onPaginate(page: Int) {
                // The endpoint is chosen on every page call, but isChart is fixed for the lifetime
                // of this Pagination.
                val observable: Observable<RealmList<Playlist>> = (if (isChart) restInterface.getCharts(page) else restInterface.getPlaylists(page))
                disposable.add(observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            if(!it.isEmpty()) {
                                showViews()
                                notifyLoadingCompleted()
                                // Appends to the list shared with PlaylistsAdapter, so the adapter
                                // sees the new items before notifyDataSetChanged.
                                playlists?.addAll(it)
                                mAdapter?.notifyDataSetChanged()
                            }else{

                                notifyPaginationFinished()
                            }
                        }, {
                            notifyPaginationFinished()
                        }))
            }
        })
    }

    /**
     * The title is the raw section string, matching the text that selected the loader.
     */
    private fun setUpToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = content
    }

    /**
     * Called only by the retry button, before loadContent runs again.
     */
    private fun showLoadingView() {
        loadingIndicator.visibility = VISIBLE
        recyclerView.visibility = GONE
        errorLayout.visibility = GONE
    }

    /**
     * Hides the spinner and the list and shows the error layout; its only caller is onErrorEvent.
     */
    private fun toggleViews() {
        loadingIndicator.visibility = GONE
        recyclerView.visibility = GONE
        errorLayout.visibility = VISIBLE
    }

    /**
     * Leaves the error layout as it is; after a retry, showLoadingView has already hidden it.
     */
    private fun showViews() {
        loadingIndicator.visibility = GONE
        recyclerView.visibility = VISIBLE
    }

    override fun onStart() {
        super.onStart()
        // Registering here means non-sticky events posted while the activity is stopped are
        // missed.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        // Unregisters before super.onStop, mirroring the registration in onStart.
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onDestroy() {
        // Disposing cancels in-flight page requests, so their callbacks cannot touch views after
        // the activity is destroyed.
        disposable.dispose()
        super.onDestroy()
    }

    private fun logActivity() {
        // The timeline entry embeds the section name, or "null" if none was given.
        analyticsUtil?.addToTimeline("Viewed more $content")
        analyticsUtil?.logActivity(MoreDiscoverContent::class.java.simpleName)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The toolbar's up button behaves like the back button.
        if (item?.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Intent extra key. Its value must equal one of the section strings compared in
         * loadContent.
         */
        const val SECTION = "section"
    }
}
