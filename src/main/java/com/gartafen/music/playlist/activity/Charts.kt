/*
 * Shows a chart playlist. When the device is online it loads the chart by id from a
 * ChartsViewModel, preferring a deep-link id over the chart id; otherwise it shows the error
 * layout. A loaded chart with tracks fills the header, the track pager, the update time and the
 * download controls. An empty chart shows a content-unavailable message. Tapping the error layout
 * hides it, shows the loading indicator and runs the fetch again.
 */
package com.gartafen.music.playlist.activity

import android.graphics.Color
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
import com.gartafen.music.viewmodel.ChartsViewModel
import com.gartafen.music.viewmodel.ViewModelFactory
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import timber.log.Timber

class Charts : BasePlaylistActivity() {

    private var chartId: String? = null
    private var isFromDownloads: Boolean = false

    override fun inject() {
        Songa.getInstance().appComponent()?.inject(this)
    }

    /**
     * Retry path: it shows the loading indicator and fetches again, and the observer in getTracks
     * hides the indicator once the chart arrives.
     */
    @OnClick(R.id.error_layout)
    fun onClickRetry() {
        errorLayout.visibility = View.GONE
        loadingIndicator.visibility = View.VISIBLE
        fetchChartTracks()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.album)

        ButterKnife.bind(this)
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        actionBar?.setHomeButtonEnabled(true)
        actionBar?.setDisplayHomeAsUpEnabled(true)
        numberOfTracks.visibility = View.GONE

        val intent = intent
        if (intent != null) {
            chartId = intent.getStringExtra(CHART_ID)
            deepLinkId = intent.getStringExtra(DEEPLINK_ID)
            // When true, the pager shows only downloaded tracks and the download button stays
            // hidden.
            isFromDownloads = intent.getBooleanExtra("is_download", false)
            // Loads the follow count for the chart: a deep-link id takes precedence over the chart id.
            FollowUtil.getPlaylistFollowCount((deepLinkId ?: chartId)!!)
        }
        setTypefaces()

        analyticsUtil?.let {
            // Falls back to a fixed label because playlist is normally still unset this early.
            val chartName = playlist?.name ?: "Chart Activity"
            it.recordScreenView(chartName)
        }

        fetchChartTracks()
    }

    private fun fetchChartTracks() {
        if (NetworkHelper.isOnline(this)) {
            // Stored in the inherited id field as well as passed on; the !! throws if neither
            // extra was supplied.
            id = if (deepLinkId != null) deepLinkId else chartId
            getTracks(id!!)
        } else {
            toggleViews()
            errorText.text = getString(R.string.no_internet)
        }
    }

    private fun getTracks(id: String) {
        // ViewModelProviders returns the same ChartsViewModel for this activity once created, so
        // the factory's id applies only on first creation. Each call adds another observer to the
        // chart LiveData.
        ViewModelProviders.of(this, ViewModelFactory(id))
                .get(ChartsViewModel::class.java)
                .getChart().observe(this, Observer { playlist ->
                    if (playlist != null) {
                        this.playlist = playlist
                        logActivity(playlist)
                        if (playlist.tracks.isNotEmpty()) showChart(playlist)
                        else {
                            toggleViews()
                            errorText.text = getString(R.string.content_unavailable)
                        }
                    }
                })
    }

    private fun showChart(playlist: Playlist) {
        errorLayout.visibility = View.GONE
        loadingIndicator.visibility = View.GONE
        coordinatorLayout.visibility = View.VISIBLE
        name.text = playlist.name
        tracks = playlist.tracks
        supportActionBar?.title = getString(R.string.chart)
        setArtwork(playlist)
        // For example, with ten chart tracks of which three are downloaded, the pager shows three
        // in download mode and all ten otherwise.
        val tracksToDisplay = if (isFromDownloads) {
            DownloadUtil.getDownloadedTrackList(playlist.tracks)
        } else {
            playlist.tracks
        }
        setUpViewPager(tracksToDisplay, playlist.description)
        setUpdateDate(playlist.updatedAt)
        analyticsUtil?.logPlaylist(playlist)
        setFavoriteButtonColor()
        // The download state is shown only for a non-empty, online listing.
        if (!tracksToDisplay.isEmpty() && !isFromDownloads) showDownloadState(playlist.tracks) else {
            download.visibility = View.GONE
        }
        // Resumes progress tracking if a download was already running when the chart opened.
        if (DownloadUtil.isDownloadHappening()) startDownloadMonitor()
    }

    private fun setUpdateDate(updateDate: String?) {
        if (updateDate != null) {
            try {
                // Expects timestamps with milliseconds and no zone suffix; any other form throws
                // ParseException, and the update line is then left unchanged.
                val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault()).parse(updateDate)
                val result = DateUtils.getRelativeTimeSpanString(date.time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS)
                // The relative span is counted in minutes from now. A result equal to the epoch
                // date text is replaced by the "a few seconds" string.
                performer.text = String.format(getString(R.string.updated) + " %s", if (result == "Jan 1, 1970") getString(R.string.a_few_seconds) else result)
                performer.setTextColor(Color.WHITE)
            } catch (e: ParseException) {
                Timber.e(e)
            }

        }
    }

    private fun logActivity(playlist: Playlist) {
        analyticsUtil?.addToTimeline("Viewed " + playlist.name)
        analyticsUtil?.logActivity(Charts::class.java.simpleName, playlist.name, playlist.id)
    }

    companion object {
        /**
         * Intent extra keys; callers must use these constants because the key strings are matched
         * exactly.
         */
        const val CHART_ID = "chardId"
        const val DEEPLINK_ID = "deepLinkId"
    }
}
