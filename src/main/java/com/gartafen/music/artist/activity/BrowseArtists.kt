/*
 * Shows a paged list of artists fetched from the REST interface, switching between three screen
 * states: loading, content and error. onCreate sets up the toolbar and list, then starts
 * fetchArtists after a 500 ms delay. fetchArtists installs a fresh adapter and a pagination
 * callback that PaginatedRecyclerView calls for each page it needs. Each page request runs on the
 * IO scheduler, is delivered on the main thread, and is held in a CompositeDisposable that is
 * disposed in onDestroy. Error events arrive through EventBus only between onStart and onStop and
 * switch the screen to the error layout, whose retry button runs fetchArtists again.
 */
package com.gartafen.music.artist.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.hendraanggrian.widget.PaginatedRecyclerView
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.activity.BaseActivity
import com.gartafen.music.artist.adapter.ArtistsAdapter
import com.gartafen.music.artist.model.Artist
import com.gartafen.music.common.adapter.CustomLoadingAdapter
import com.gartafen.music.events.ErrorEvent
import com.gartafen.music.network.RestClient
import com.gartafen.music.network.RestInterface
import com.gartafen.music.view.DividerItemDecoration
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.realm.RealmList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BrowseArtists : BaseActivity() {


    /**
     * The service is built on first use and then reused for every page request.
     */
    private val restInterface: RestInterface by lazy { RestClient.getClient().create(RestInterface::class.java) }
    private var mAdapter: RecyclerView.Adapter<*>? = null
    /**
     * Holds every page subscription so that onDestroy can cancel requests still in flight.
     */
    private val disposables = CompositeDisposable()


    override fun inject() {
        val component = Songa.getInstance().appComponent()
        component?.inject(this)
    }

    /**
     * Runs on the main thread because it changes views. A message of null keeps whatever error
     * text is already shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onErrorEvent(errorEvent: ErrorEvent) {
        toggleViews()
        val message = errorEvent.message
        if (message != null)
            errorText.text = message
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.load_more)
        ButterKnife.bind(this)

        setUpToolbar()

        val recyclerView = findViewById<PaginatedRecyclerView>(R.id.recyclerView)
        recyclerView.setHasFixedSize(true)
        recyclerView.setLoadingAdapter(CustomLoadingAdapter())
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(DividerItemDecoration(this))

        // Retry shows only the spinner, then fetchArtists replaces the adapter with an empty list,
        // so earlier pages are not kept.
        retry.setOnClickListener {
            showLoadingView()
            fetchArtists()
        }

        // The Handler is created in onCreate on the main thread, so the delayed fetchArtists also
        // runs on the UI thread.
        Handler().postDelayed({
            fetchArtists()
        }, 500)

        analyticsUtil?.recordScreenView("Artists")
        logActivity()
    }

    private fun setUpToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.artists)
    }

    /**
     * Each of the three view-state helpers sets all three views, so exactly one state is visible
     * whatever the previous state was.
     */
    private fun toggleViews() {
        val loader = findViewById<ProgressBar>(R.id.loadingIndicator)
        loader.visibility = View.GONE
        val recyclerView = findViewById<PaginatedRecyclerView>(R.id.recyclerView)
        recyclerView.visibility = View.GONE
        errorLayout.visibility = View.VISIBLE
    }

    private fun showLoadingView() {
        val loader = findViewById<ProgressBar>(R.id.loadingIndicator)
        loader.visibility = View.VISIBLE
        val recyclerView = findViewById<PaginatedRecyclerView>(R.id.recyclerView)
        recyclerView.visibility = View.GONE
        errorLayout.visibility = View.GONE
    }

    private fun showViews() {
        errorLayout.visibility = View.GONE
        val loader = findViewById<ProgressBar>(R.id.loadingIndicator)
        loader.visibility = View.GONE
        val recyclerView = findViewById<PaginatedRecyclerView>(R.id.recyclerView)
        recyclerView.visibility = View.VISIBLE
    }

    @SuppressLint("CheckResult")
    private fun fetchArtists() {
        // A new list and adapter are made on each call, so a retry does not append to stale pages.
        // The pagination callback below adds to this list.
        val artistList = RealmList<Artist>()
        mAdapter = ArtistsAdapter(this, artistList, R.layout.artist_list_layout)
        findViewById<PaginatedRecyclerView>(R.id.recyclerView).adapter = mAdapter

        findViewById<PaginatedRecyclerView>(R.id.recyclerView).setPagination(object : PaginatedRecyclerView.Pagination() {
            // PaginatedRecyclerView calls this with the number of the page to load.
            override fun onPaginate(page: Int) {
                disposables.add(restInterface.getArtists(page)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ artists ->
                            showViews()
                            // A non-empty page is appended and its loading row ends. An empty page
                            // marks the end, so no further pages are requested.
                            if (artists.isNotEmpty()) {
                                notifyLoadingCompleted()
                                artistList.addAll(artists)
                                mAdapter?.notifyDataSetChanged()
                            } else {
                                notifyPaginationFinished()
                            }

                        }, {
                            // A failed request also ends pagination. In this class the error
                            // layout is shown only through onErrorEvent.
                            notifyPaginationFinished()
                        }))
            }

        })

    }

    override fun onStart() {
        super.onStart()
        // Events posted while the activity is stopped are not delivered here.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onDestroy() {
        // Cancels outstanding page requests so their callbacks do not touch the views of a
        // destroyed activity.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The toolbar's up arrow acts like the back button.
        return if (item?.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    private fun logActivity() {
        analyticsUtil?.addToTimeline("Browsed artists")
        analyticsUtil?.logActivity(BrowseArtists::class.java.simpleName)
    }
}
