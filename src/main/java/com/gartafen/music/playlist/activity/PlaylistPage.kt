/*
 * Shows one playlist's tracks, fetched by id from the intent or a deep link. onCreate reads the
 * ids and calls fetchPlaylistTracks, which needs connectivity and observes a PlaylistViewModel;
 * each loaded value either reaches showPlaylist or leaves an error message. showPlaylist fills the
 * header, the view pager, the update date and the download controls. The retry button hides the
 * error and runs the same fetch again. The views and the id, deepLinkId, playlist and tracks
 * fields are inherited from BasePlaylistActivity and shared by these methods.
 */
package com.gartafen.music.playlist.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import butterknife.ButterKnife
import butterknife.OnClick
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.download.util.DownloadUtil
import com.gartafen.music.network.NetworkHelper
import com.gartafen.music.playlist.model.Playlist
import com.gartafen.music.utils.FollowUtil
import com.gartafen.music.viewmodel.PlaylistViewModel
import com.gartafen.music.viewmodel.ViewModelFactory
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import timber.log.Timber

class PlaylistPage : BasePlaylistActivity() {

    private var playlistId: String? = null
    /**
     * Set from the "is_download" extra. When true, only downloaded tracks are listed and the
     * download button is hidden.
     */
    private var isFromDownload: Boolean = false

    @OnClick(R.id.retry)
    fun onClickRetry() {
        // Restores the loading state before refetching, so the error layout does not stay visible
        // while the request runs.
        errorLayout.visibility = View.GONE
        loadingIndicator.visibility = View.VISIBLE
        fetchPlaylistTracks()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.album)
        ButterKnife.bind(this)
        setSupportActionBar(toolbar)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            relativeLayout.isNestedScrollingEnabled = false
        }
        numberOfTracks.visibility = View.GONE
        if (intent != null) {
            playlistId = intent.getStringExtra(PLAYLIST_ID)
            deepLinkId = intent.getStringExtra(DEEP_LINK_ID)
            isFromDownload = intent.getBooleanExtra("is_download", false)
        }

        setTypefaces()

        // Uses the playlist's name when one is already set. Otherwise it falls back to the fixed
        // screen name.
        analyticsUtil?.run {
            val screenName = playlist?.name ?: "Playlist Activity"
            recordScreenView(screenName)
        }

        fetchPlaylistTracks()
    }

    override fun inject() {
        val component = Songa.instance.appComponent()
        component?.inject(this)
    }

    private fun fetchPlaylistTracks() {
        if (NetworkHelper.isOnline(this)) {
            // A deep-link id takes precedence over the playlist id. At least one of them must be
            // non-null for the !! calls below.
            id = if (deepLinkId != null) deepLinkId else playlistId
            getTracks(id!!)
            FollowUtil.getPlaylistFollowCount(id!!)

        } else {
            toggleViews()
            errorText.text = getString(R.string.no_internet)
        }

    }

    private fun getTracks(id: String) {
        val factory = ViewModelFactory(id)
        // ViewModelProviders caches the model per activity, so the factory's id only takes effect
        // the first time the model is created.
        val viewModel = ViewModelProviders.of(this, factory).get(PlaylistViewModel::class.java)
        viewModel.getPlaylist().observe(this, object : Observer<Playlist?> {
            override fun onChanged(playlist: Playlist?) {
                if (playlist != null) {
                    this@PlaylistPage.playlist = playlist
                    val tracks = playlist.tracks
                    when {
                        // A playlist with zero tracks is treated like a missing one and shows the
                        // no-content message. It is still logged below.
                        tracks.isNotEmpty() -> showPlaylist(playlist)
                        else -> {
                            toggleViews()
                            errorText.text = getString(R.string.no_content)
                        }
                    }
                    logActivity(playlist)
                } else {
                    toggleViews()
                    errorText.text = getString(R.string.no_content)
                }
            }
        })
    }

    private fun showPlaylist(playlist: Playlist) {
        errorLayout.visibility = View.GONE
        loadingIndicator.visibility = View.GONE
        coordinatorLayout.visibility = View.VISIBLE

        name.text = playlist.name
        tracks = playlist.tracks

        supportActionBar?.title = getString(R.string.playlist)

        setArtwork(playlist)

        // When opened from downloads, the pager gets only the tracks DownloadUtil reports as
        // downloaded. The header and download state still use the full track list.
        val items = when {
            isFromDownload -> DownloadUtil.getDownloadedTrackList(playlist.tracks)
            else -> playlist.tracks
        }
        setUpViewPager(items, playlist.description)
        setUpdateDate(playlist.updatedAt)
        analyticsUtil?.logPlaylist(playlist)

        setFavoriteButtonColor()

        when {
            !isFromDownload -> showDownloadState(playlist.tracks)
            else -> download.visibility = View.GONE
        }

        // Resumes progress monitoring if a download was already running when the page opened.
        if (DownloadUtil.isDownloadHappening()) {
            startDownloadMonitor()
        }
    }

    @SuppressLint("SimpleDateFormat")
    private fun setUpdateDate(dateString: String?) {
        if (dateString != null) {
            try {
                // The pattern requires milliseconds. A timestamp without the ".SSS" part throws
                // ParseException, which is caught below and leaves the performer text unchanged.
                val data = "yyyy-MM-dd'T'HH:mm:ss.SSS"
                val updatedAt = SimpleDateFormat(data, Locale.getDefault()).parse(dateString)
                // Produces a relative label at minute resolution, such as "5 minutes ago",
                // measured against the current time.
                val updateTS = DateUtils.getRelativeTimeSpanString(updatedAt.time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS)
                // Show a friendlier label instead of the epoch date text
                val update = String.format(getString(R.string.updated) + " %s", if (updateTS == "Jan 1, 1970") getString(R.string.a_few_seconds) else updateTS)
                performer.text = update
                performer.setTextColor(Color.WHITE)
            } catch (e: ParseException) {
                Timber.e(e)
            }
        }
    }

    private fun logActivity(playlist: Playlist) {
        // Reports the class's simple name, "PlaylistPage", as the activity context together with
        // the playlist's name and id.
        val context = PlaylistPage::class.java.simpleName
        analyticsUtil?.addToTimeline("Viewed " + playlist.name)
        analyticsUtil?.logActivity(context, playlist.name, playlist.id)
    }

    companion object {
        /**
         * Intent extra keys. CollectionsAdapter also uses PLAYLIST_ID when it opens
         * MyPlaylistPage.
         */
        const val PLAYLIST_ID = "playlistId"
        const val DEEP_LINK_ID = "deepLinkId"
    }
}
