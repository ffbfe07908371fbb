/*
 * Shows one album screen, starting from an Album passed in the intent and then filling in its
 * tracks, track count and Overview/Biography tabs from AlbumViewModel, or from a direct REST call
 * when the user retries after an error. Favouriting toggles the album in the single Favorite Realm
 * object, changes the artist topic subscription and syncs favourites. Downloading hands the tracks
 * to DownloadUtil and then watches the PendingDownloads Realm object and the sticky DownloadEvent
 * to refresh the button, recording the album in Downloads once any track is on disk. The shared
 * fields album, tracks and pendingDownloads tie these paths together, and tracks stays null until
 * a load succeeds.
 */
package com.gartafen.music.album.activity

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import butterknife.ButterKnife

import com.bumptech.glide.Glide
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.activity.BaseActivity
import com.gartafen.music.album.model.Album
import com.gartafen.music.common.adapter.ViewPagerAdapter
import com.gartafen.music.common.fragment.Biography
import com.gartafen.music.common.fragment.Overview
import com.gartafen.music.common.model.Wrapper
import com.gartafen.music.dialog.ReportDialog
import com.gartafen.music.dialog.ShareContentDialog
import com.gartafen.music.download.model.Downloads
import com.gartafen.music.download.model.PendingDownloads
import com.gartafen.music.download.util.DownloadState
import com.gartafen.music.download.util.DownloadUtil
import com.gartafen.music.events.DownloadEvent
import com.gartafen.music.events.ErrorEvent
import com.gartafen.music.favorite.model.Favorite
import com.gartafen.music.favorite.util.SyncUtil
import com.gartafen.music.model.ProfileData
import com.gartafen.music.module.GlideApp
import com.gartafen.music.network.ErrorHandler
import com.gartafen.music.network.NetworkHelper
import com.gartafen.music.network.RestClient
import com.gartafen.music.network.RestInterface
import com.gartafen.music.playback.PlaybackUtil
import com.gartafen.music.search.util.SearchUtil
import com.gartafen.music.track.model.Track
import com.gartafen.music.utils.FirebaseUtil
import com.gartafen.music.utils.FontUtils
import com.gartafen.music.utils.PrefUtils
import com.gartafen.music.viewmodel.AlbumViewModel
import com.gartafen.music.viewmodel.ViewModelFactory

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmList
import io.realm.exceptions.RealmException

import kotlinx.android.synthetic.main.album.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.parceler.Parcels

import timber.log.Timber

/**
 * Registered as the click listener for all six buttons in addClickListeners, so a single onClick
 * dispatches on the view id.
 */
class AlbumPage : BaseActivity(), View.OnClickListener {

    /**
     * Created on first access, which only the retry path through getTracks reaches.
     */
    private val restInterface: RestInterface by lazy {
        RestClient.getClient().create(RestInterface::class.java) }

    /**
     * Holds the getTracks subscription; onDestroy disposes it so a late response is not delivered
     * to a destroyed screen.
     */
    private val disposable = CompositeDisposable()
    /**
     * Null until the view model observer or getTracks delivers a loaded album; play, mix, download
     * and the download monitor all check it first.
     */
    private var tracks: RealmList<Track>? = null
    /**
     * Kept so its change listeners can be removed before it is re-queried in startDownloadMonitor
     * and again in onDestroy.
     */
    private var pendingDownloads: PendingDownloads? = null
    /**
     * When true, the download button and track count are hidden and the Overview tab lists only
     * downloaded tracks.
     */
    private var isFromDownload: Boolean = false
    /**
     * Starts as the intent album and is replaced by a loaded album only when the intent copy has
     * no artist.
     */
    private var album: Album? = null

    public override fun inject() {
        Songa.getInstance().appComponent()?.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.album)
        ButterKnife.bind(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            relativeLayout.isNestedScrollingEnabled = false
        }
        // loadAlbum dereferences album!!.id, so the intent must carry this extra with an id.
        album = Parcels.unwrap(intent.getParcelableExtra(ALBUM))
        isFromDownload = intent.getBooleanExtra(IS_FROM_DOWNLOAD, false)

        setUpToolbar()
        name.text = album?.title
        performer.text = album?.artist

        // These steps use only the intent album; loadAlbum later overwrites the title, artist and
        // count with loaded data.
        setArtwork()
        setTypefaces()
        loadAlbum()
        setFavoriteButtonColor()

        followCount.visibility = View.GONE
        analyticsUtil?.recordScreenView(AlbumPage::class.java.simpleName)
        addClickListeners()
        logActivity()
    }

    private fun setUpToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = album?.title
    }

    private fun loadAlbum() {
        // The factory is given the album id, and ViewModelProviders returns the same view model
        // for this activity across configuration changes.
        val viewModel = ViewModelProviders.of(this, ViewModelFactory(album!!.id))
                .get(AlbumViewModel::class.java)
        // Null values are ignored, so the loading indicator stays until a real album arrives.
        viewModel.getAlbum().observe(this, Observer<Album> { album ->
            if (album != null) {
                // A page opened by id only (link, push, inbox) favourites the loaded album, with its artist
                if (this.album?.artist == null) this.album = album
                loadingIndicator.visibility = View.GONE
                coordinatorLayout.visibility = View.VISIBLE
                errorLayout.visibility = View.GONE
                tracks = album.tracks
                supportActionBar?.title = album.title
                name.text = album.title
                performer.text = album.artist
                val numberOfTracks = album.tracks.size
                var tracksLabel: String
                // Worked cases: 0 tracks gives "0 tracks", 1 gives "1 track", 5 gives "5 tracks";
                // the label is lowercased in either case.
                tracksLabel = if (numberOfTracks <= 1 && numberOfTracks != 0)
                    resources.getString(R.string.track)
                else
                    resources.getString(R.string.tracks)
                tracksLabel = tracksLabel.toLowerCase()
                this.numberOfTracks.text = "$numberOfTracks $tracksLabel"
                // An empty album still shows its count but gets no tabs and no download state.
                if (!album.tracks.isEmpty()) {
                    setUpViewPager(album)
                    analyticsUtil?.logAlbum(album)
                    // Reattaches the monitor when a download was already running before this
                    // screen opened, so the button shows progress.
                    if(DownloadUtil.isDownloadHappening()) {
                        startDownloadMonitor()
                    }
                    showDownloadState(album.tracks)
                }
            }
        })
    }

    /**
     * Runs on every PendingDownloads change while downloading, so it can fire many times;
     * modifyDownloads skips albums already recorded.
     */
    private fun addToDownloads() {
        val tracks = this.tracks
        if (tracks != null && DownloadUtil.hasItemsDownloaded(tracks)) {
            modifyDownloads(true)
        }
    }

    private fun addClickListeners() {
        share.setOnClickListener(this)
        addToFavorites.setOnClickListener(this)
        play_button.setOnClickListener(this)
        mix_button.setOnClickListener(this)
        retry.setOnClickListener(this)
        download.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Retry fetches through REST rather than the view model and shows the loading
            // indicator until a result or error arrives.
            R.id.retry -> {
                errorLayout.visibility = View.GONE
                coordinatorLayout.visibility = View.GONE
                loadingIndicator.visibility = View.VISIBLE
                fetchAlbumTracks()
            }
            R.id.addToFavorites -> addAlbumToFavs()
            R.id.play_button -> if (tracks != null && !tracks!!.isEmpty()) {
                startPlayback(tracks!!, false)
            }
            R.id.mix_button -> if (tracks != null && !tracks!!.isEmpty()) {
                startPlayback(tracks!!, true)
            }
            R.id.download -> initDownload()
            R.id.share -> album?.let { shareAlbum(it) }
        }
    }

    /**
     * Stores the shuffle flag in preferences and then starts playback from index 0, labelled with
     * the album title.
     */
    private fun startPlayback(tracks: RealmList<Track>, shuffle: Boolean) {
        if(!tracks.isEmpty()) {
            PrefUtils.putBoolean(PrefUtils.SHUFFLE, shuffle)
            PlaybackUtil.initiatePlayback(tracks, 0, album?.title)
        }
    }

    /**
     * Must run inside the caller's open Realm transaction; it appends the album, writes the
     * favourite back and subscribes to the artist's topic.
     */
    internal fun saveAlbum(favorite: Favorite, realm: Realm) {
        album?.let {
            favorite.albums?.add(it)
            realm.copyToRealmOrUpdate(favorite)
            FirebaseUtil.subscribeToTopic(it.artist)

            updateUIWithFavs()
        }
    }

    /**
     * Requires album to be non-null, and is reached only after addAlbumToFavs has checked it.
     */
    internal fun updateUIWithFavs() {
        showSnackBar(coordinatorLayout, "${album!!.title} ${getString(R.string.added_to_favs)}")
        addToFavorites.setImageResource(R.drawable.ic_favorited)
        SyncUtil.syncFavorites(this)
    }

    /**
     * Walks backwards so removeAt does not shift entries not yet visited; for [A, B, A] it removes
     * index 2 and then 0, dropping every copy of this id.
     */
    internal fun removeAlbum(favorite: Favorite, realm: Realm) {
        for (i in favorite.albums.indices.reversed()) {
            if (TextUtils.equals(album?.id, favorite.albums[i]?.id)) {
                favorite.albums.removeAt(i)
            }
        }
        realm.copyToRealmOrUpdate(favorite)
        showSnackBar(coordinatorLayout, album?.title + " ${getString(R.string.removed_from_favs)}")
        addToFavorites.setImageResource(R.drawable.ic_favorite)
        // album is non-null here because the only caller, addAlbumToFavs, checks it first.
        val artist = album!!.artist
        FirebaseUtil.unsubscribeFromTopic(artist)
        SyncUtil.syncFavorites(this)
    }

    /**
     * Toggles favourite state on a separate Realm instance that use closes, and assumes a Favorite
     * object already exists; only RealmException is caught and logged.
     */
    private fun addAlbumToFavs() {
        val album = this.album
        if (album != null) {
            try {
                Realm.getInstance(Songa.getRealmConfiguration()).use { r ->
                    r.executeTransaction {
                        val favorite = r.where(Favorite::class.java).findFirst()!!
                        // The first favourited album creates the list itself; this branch updates
                        // the UI without calling saveAlbum.
                        if (favorite.albums == null) {
                            val albums = RealmList<Album>()
                            albums.add(this.album)
                            favorite.albums = albums
                            r.copyToRealmOrUpdate(favorite)
                            updateUIWithFavs()
                        } else {
                            // Membership is decided by id, so a different instance of the same
                            // album counts as already favourited.
                            val contains = favorite.albums.any { it.id == this.album?.id }
                            if(!contains) {
                                saveAlbum(favorite, r)
                            } else {
                                removeAlbum(favorite, r)
                            }
                        }
                    }
                }
            } catch (e: RealmException) {
                Timber.e(e)
            }
        }
    }

    private fun setArtwork() {
        //This code sets the artwork for the views in album view
        if (album?.artwork != null && !album?.artwork?.isEmpty()!!) {
            val smallUrl = album?.artwork?.first()?.medium
            val bigUrl = album?.artwork?.first()?.large
            GlideApp.with(this)
                    .load(smallUrl)
                    .placeholder(R.drawable.empty_album)
                    .centerCrop()
                    .into(art)
            GlideApp.with(this)
                    .load(bigUrl)
                    .override(500, 500)
                    .placeholder(R.drawable.empty_album)
                    .centerCrop()
                    .thumbnail(Glide.with(this).load(smallUrl))
                    .into(background_image)
        }
    }

    private fun initDownload() {
        // Does nothing when the album or its tracks are missing, the list is empty, or every track
        // is already downloaded.
        if (album != null && tracks != null && !tracks?.isEmpty()!! && !DownloadUtil.areAllTracksDownloaded(tracks)) {
            download.text = resources.getString(R.string.downloading)
            DownloadUtil.downloadTracks(this, tracks)
            startDownloadMonitor()
            showDownloadState(this.tracks!!)
            Toast.makeText(this, resources.getString(R.string.download_starting), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Listeners on the previous PendingDownloads are cleared before re-querying, so repeated calls
     * from events and loads do not stack listeners; a live listener is added only when a sticky
     * DownloadEvent exists, a download is running and the object is present.
     */
    private fun startDownloadMonitor() {
        val tracks = this.tracks
        if (tracks != null) {
            val event = EventBus.getDefault().getStickyEvent(DownloadEvent::class.java)
            pendingDownloads?.removeAllChangeListeners()
            pendingDownloads = realm.where(PendingDownloads::class.java).findFirst()
            if (event != null && DownloadUtil.isDownloadHappening() && pendingDownloads != null) {
                pendingDownloads!!.addChangeListener(RealmChangeListener<PendingDownloads> {
                    showDownloadState(this.tracks!!)
                    addToDownloads()
                })
            } else {
                // With no active download, the button is refreshed once and no listener is kept.
                pendingDownloads?.removeAllChangeListeners()
                showDownloadState(tracks)
            }
        }
    }

    /**
     * Switches to the error layout, and a message replaces the error text only when the event
     * carries one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onErrorEvent(errorEvent: ErrorEvent) {
        toggleViews()
        if (errorEvent.message != null) {
            errorText.text = errorEvent.message
        }
    }

    /**
     * Because the event is sticky, the last DownloadEvent is delivered right after registration in
     * onStart, so the monitor is re-evaluated each time the screen becomes visible.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onDownloadEvent(downloadEvent: DownloadEvent) {
        // On a failure that involves this album's queued tracks, the listener is dropped;
        // startDownloadMonitor then decides afresh whether to reattach it.
        if(tracks != null && downloadEvent.downloadState == DownloadState.STATE_FAILED) {
            if(DownloadUtil.hasTracksInCurrentDownloadQueue(tracks)) {
                pendingDownloads?.removeAllChangeListeners()
            }
        }
        startDownloadMonitor()
    }

    /**
     * The icon is set only on API 21 and above, where getDrawable(id, theme) exists; the text is
     * set on every version.
     */
    private fun showDownloadState(tracks: RealmList<Track>) {
        if (isFromDownload) {
            download.visibility = View.GONE
            numberOfTracks.visibility = View.GONE
        } else {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                download.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        resources.getDrawable(DownloadUtil.getDownloadStatusIcon(tracks), null)
                        , null)
            }
            download.text = DownloadUtil.getDownloadStatusText(this, tracks)
        }
    }

    /**
     * Every Favorite album with a matching id sets the favourited icon; with no match the icon is
     * left as it is.
     */
    private fun setFavoriteButtonColor() {
        val favorite = realm.where(Favorite::class.java).findFirst()!!
        if(favorite.albums != null) {
            val result = favorite.albums.filter { TextUtils.equals(album?.id, it.id) }
            for (ignored in result) {
                addToFavorites.setImageResource(R.drawable.ic_favorited)
            }
        }
    }

    /**
     * Shared error state for onErrorEvent and for the offline retry path.
     */
    private fun toggleViews() {
        loadingIndicator.visibility = View.GONE
        coordinatorLayout.visibility = View.GONE
        errorLayout.visibility = View.VISIBLE
        errorText.typeface = FontUtils.getRegularTypeface()
    }

    private fun setTypefaces() {
        name.typeface = FontUtils.getBoldTypeface()
        performer.typeface = FontUtils.getBoldTypeface()
        numberOfTracks.typeface = FontUtils.getBoldTypeface()
        play_button.typeface = FontUtils.getBoldTypeface()
        mix_button.typeface = FontUtils.getBoldTypeface()
        download.typeface = FontUtils.getBoldTypeface()
    }

    /**
     * Offline, it shows the no-internet error without sending a request; with a null id nothing is
     * sent and the loading indicator set by retry stays visible.
     */
    private fun fetchAlbumTracks() {
        if(NetworkHelper.isOnline(this)) {
            if (album?.id != null) {
                getTracks(album?.id!!)
            }
        } else {
            toggleViews()
            errorText.text = resources.getString(R.string.no_internet)
        }
    }

    /**
     * The request runs on the io scheduler and its result is handled on the main thread; the
     * success path repeats the view model observer's UI fill, and errors go to
     * ErrorHandler.showError.
     */
    private fun getTracks(id: String) {
        disposable.add(restInterface.getAlbumTracks(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( {album: Album ->
                    if (this.album?.artist == null) this.album = album   // as in loadAlbum
                    loadingIndicator.visibility = View.GONE
                    coordinatorLayout.visibility = View.VISIBLE
                    errorLayout.visibility = View.GONE
                    tracks = album.tracks
                    supportActionBar?.title = album.title
                    name.text = album.title
                    performer.text = album.artist
                    val numberOfTracks = album.tracks.size
                    var tracksLabel: String
                    tracksLabel = if (numberOfTracks <= 1 && numberOfTracks != 0)
                        resources.getString(R.string.track)
                    else
                        resources.getString(R.string.tracks)
                    tracksLabel = tracksLabel.toLowerCase()
                    this.numberOfTracks.text = "$numberOfTracks $tracksLabel"
                    if (!album.tracks.isEmpty()) {
                        setUpViewPager(album)
                        analyticsUtil?.logAlbum(album)
                        if(DownloadUtil.isDownloadHappening()) {
                            startDownloadMonitor()
                        }
                        showDownloadState(album.tracks)
                    }
                }, { throwable ->
                    ErrorHandler.showError(throwable)
                }))
    }

    /**
     * Both callers pass only non-empty albums, so the Overview tab is always added; the Biography
     * tab is added only when artistBio is non-null.
     */
    private fun setUpViewPager(album: Album) {
        val adapter = ViewPagerAdapter(this.supportFragmentManager)

        val trackList = if(isFromDownload){
            DownloadUtil.getDownloadedTrackList(album.tracks)
        } else album.tracks

        val data = Wrapper()
        data.source = Overview.ALBUM
        data.tracks = trackList
        val bioText = album.artistBio
        val publisher = album.publisherName
        if (!album.tracks.isEmpty()) {
            val overview = Overview.newInstance(data, publisher)
            adapter.addFragment(overview, resources.getString(R.string.overview))
        }
        if (bioText != null) {
            val biography = Biography().newInstance(bioText)
            adapter.addFragment(biography, resources.getString(R.string.bio))
        }
        viewpager.adapter = adapter
        setViewPagerListener()
    }

    /**
     * The first colour is used for unselected tab text and the second for the selected tab.
     */
    private fun setViewPagerListener() {
        tabLayout.setTabTextColors(
                ContextCompat.getColor(this, R.color.tabTextColor),
                ContextCompat.getColor(this, R.color.app_theme))
        tabLayout.setupWithViewPager(viewpager)
    }

    /**
     * Events are received only between onStart and onStop, which is also when the sticky download
     * event is redelivered.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_report, menu)
        SearchUtil.initSearch(this, menu)
        return true
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            R.id.report -> {
                // The report is keyed by album!!.id, so it needs the album loaded from the intent.
                val dialog = ReportDialog.newInstance("content", "Album", album!!.id)
                dialog.show(supportFragmentManager, "Reporting")
                true
            }
            else -> super.onOptionsItemSelected(menuItem)
        }
    }

    /**
     * Appends the album to the first ProfileData object in its own transaction, with no duplicate
     * check, so each call adds another entry.
     */
    private fun addAlbumToActivity() {
        val album = this.album
        if(album != null) {
            try {
                Realm.getInstance(Songa.getRealmConfiguration()).use { realm ->
                    realm.executeTransaction { r ->
                        val data = r.where(ProfileData::class.java).findFirst()!!
                        data.albums.add(album)
                        r.copyToRealmOrUpdate(data)
                    }
                }
            } catch (e: RealmException) {
                Timber.e(e)
            }
        }
    }

    private fun shareAlbum(album: Album) {
        var shareContentDialog = ShareContentDialog()
        shareContentDialog = shareContentDialog.newInstance(album, "album")
        shareContentDialog.show(supportFragmentManager, "Share")
    }

    /**
     * With true, the album and its loaded tracks are added to the first Downloads object, which is
     * created if none exists; with false, every entry with this id is removed. Only
     * IllegalStateException is caught.
     */
    private fun modifyDownloads(isChecked: Boolean) {
        try {
            Realm.getInstance(Songa.getRealmConfiguration()).use { realm ->
                val results = realm.where(Downloads::class.java).findAll()
                realm.executeTransaction { r ->
                    if (isChecked) {
                        // Attaches the loaded tracks to the stored album so the Downloads entry
                        // carries them.
                        album?.tracks = tracks
                        val downloads: Downloads
                        if (results.isNotEmpty()) {
                            downloads = results.first()!!
                            // Prevents duplicate entries, since the PendingDownloads listener
                            // calls this on every change.
                            if (!DownloadUtil.albumDownloaded(album!!.id)) {
                                downloads.albums.add(album)
                            }
                        } else {
                            downloads = Downloads()
                            val albums = RealmList<Album>()
                            albums.add(album)
                            downloads.albums = albums
                        }
                        r.copyToRealmOrUpdate(downloads)
                    } else {
                        // Removal assumes a Downloads object already exists.
                        val downloads = results.first()!!
                        for (i in downloads.albums.size - 1 downTo 0) {
                            if (TextUtils.equals(album?.id, downloads.albums[i]?.id)) {
                                downloads.albums.removeAt(i)
                            }
                        }
                        r.copyToRealmOrUpdate(downloads)
                    }
                }
            }
        } catch (e: IllegalStateException) {
            Timber.e(e)
        }

    }

    private fun logActivity() {
        analyticsUtil?.addToTimeline("Viewed ${album?.title}")
        analyticsUtil?.logActivity(AlbumPage::class.java.simpleName, album?.title, album?.artistId)
    }

    /**
     * Listeners are removed only while the inherited Realm is still open, since Realm objects from
     * a closed instance cannot be used; the pending request is then disposed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if(!realm.isClosed){
            pendingDownloads?.removeAllChangeListeners()
        }
        disposable.dispose()
    }

    /**
     * Intent extra keys that callers must use to pass the album and the downloaded-view flag.
     */
    companion object {
        const val ALBUM = "album"
        const val IS_FROM_DOWNLOAD = "is_downloaded"
    }
}
