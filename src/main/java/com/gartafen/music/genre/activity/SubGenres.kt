/*
 * Shows the child genres of one genre in a two-column grid, or opens that genre's feed when it has
 * none. onCreate parses the genre from the JSON GENRE extra, sets up the toolbar and analytics,
 * then calls fetchSubgenres. That method checks connectivity: when online it observes the view
 * model's genreData keyed by the genre id, and when offline it switches to the error layout. Error
 * events from EventBus, received only between onStart and onStop, also switch to the error layout,
 * and the retry button switches back to the loading state and fetches again.
 */
package com.gartafen.music.genre.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.activity.BaseActivity
import com.gartafen.music.events.ErrorEvent
import com.gartafen.music.genre.adapter.GenresAdapter
import com.gartafen.music.genre.model.Genre
import com.gartafen.music.network.NetworkHelper
import com.gartafen.music.utils.FontUtils
import com.gartafen.music.utils.GsonUtils
import com.gartafen.music.viewmodel.GenreDataViewModel
import com.gartafen.music.viewmodel.ViewModelFactory
import org.apache.commons.lang3.text.WordUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.internals.AnkoInternals

class SubGenres : BaseActivity(), View.OnClickListener {

    /**
     * All three are set once in onCreate from the parsed extra; genreId is the key handed to the
     * view model.
     */
    private var genreName: String? = null
    private var genreId: String? = null
    private var genre: Genre? = null

    /**
     * This is delivered on the main thread because it changes views, and only while the activity
     * is registered between onStart and onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onErrorEvent(errorEvent: ErrorEvent) {
        toggleViews()
        // A null message keeps whatever text errorText already shows.
        errorEvent.message?.let { errorText.setText(it) }
    }

    override fun inject() {
        Songa.instance.appComponent()?.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sub_genres)
        ButterKnife.bind(this)

        // The extra holds JSON, which GenresAdapter builds with Gson.toJson when a top-level genre
        // card is tapped.
        genre = GsonUtils.getGenre(intent.getStringExtra(GENRE))
        genreName = genre?.name
        genreId = genre?.id

        setSupportActionBar(findViewById(R.id.toolbar))

        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = WordUtils.capitalizeFully(genreName)

        // The activity is the retry listener, and onClick dispatches by view id.
        retry.setOnClickListener(this)

        analyticsUtil?.recordScreenView(genreName!!)
        analyticsUtil?.logGenre(genreId!!, genreName!!)

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = GridLayoutManager(this, 2)

        fetchSubgenres()

        logActivity()
    }

    private fun fetchSubgenres() {
        // Connectivity is checked before any observer is attached, so offline the error layout
        // appears with the no-internet text and nothing is requested.
        if (NetworkHelper.isOnline(this)) {
            loadSubGenres()
        } else {
            toggleViews()
            errorText.text = getString(R.string.no_internet)
        }
    }

    private fun loadSubGenres() {
        // If genreId is null, nothing loads and the progress bar stays visible.
        genreId?.let { id ->
            ViewModelProviders.of(this, ViewModelFactory(id))
                    .get(GenreDataViewModel::class.java)
                    .genreData
                    .observe(this, Observer<Genre> { genre ->
                        genre?.let {
                            // Null emissions are skipped, which leaves the spinner showing.
                            showViews()

                            // With subgenres present, the adapter is built with isSubGenre true,
                            // so tapping a card opens GenreFeed rather than another SubGenres
                            // screen.
                            if(!genre.subgenres.isEmpty()) {
                                val adapter = GenresAdapter(this, genre.subgenres, R.layout.genres_card_layout, true)
                                val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
                                recyclerView.adapter = adapter
                            } else {
                                // No subgenres: go straight to the genre's feed
                                startActivity(AnkoInternals.createIntent(this, GenreFeed::class.java,
                                        arrayOf("genre_name" to genre.name, "id" to genre.id)))
                            }
                        }
                    })
        }
    }

    /**
     * This only swaps the spinner for the grid and leaves the error layout alone, because the
     * retry path has already hidden it.
     */
    private fun showViews() {
        val progressBar = findViewById<ProgressBar>(R.id.loadingIndicator)
        progressBar.visibility = View.GONE

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.visibility = View.VISIBLE
    }

    /**
     * Whatever the current state, this always ends in the error state: the spinner and grid are
     * hidden and the error layout is shown.
     */
    private fun toggleViews() {
        val progressBar = findViewById<ProgressBar>(R.id.loadingIndicator)
        progressBar.visibility = View.GONE

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.visibility = View.GONE

        errorLayout.visibility = View.VISIBLE
        errorText.typeface = FontUtils.getRegularTypeface()
    }

    companion object {
        /**
         * GenresAdapter passes the literal key "genre", which must stay equal to this constant.
         */
        const val GENRE = "genre"
    }

    /**
     * On retry the grid stays hidden until data arrives and showViews runs.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.retry -> {
                errorLayout.visibility = View.GONE
                val progressBar = findViewById<ProgressBar>(R.id.loadingIndicator)
                progressBar.visibility = View.VISIBLE

                fetchSubgenres()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // This registration is paired with the unregister in onStop, so error events only reach a
        // started activity.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            // The toolbar's up arrow behaves like the back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(menuItem)
        }
    }

    /**
     * This records a timeline entry and an activity entry; both read the genre's name and id,
     * which may be null.
     */
    private fun logActivity() {
        analyticsUtil?.addToTimeline("Viewed $genreName subgenres")
        analyticsUtil?.logActivity(SubGenres::class.java.simpleName, this.genre?.name, this.genre?.id)
    }
}
