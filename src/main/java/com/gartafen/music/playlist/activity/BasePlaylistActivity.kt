/*
 * Shared base for playlist screens: it drives the header views, the tab pager and the action
 * buttons for a Realm-backed Playlist and its track list. The protected fields playlist and tracks
 * feed almost every handler, and most handlers do nothing while those are null. Favorite toggling
 * edits the single Favorite row inside a Realm transaction, then updates the icon, the topic
 * subscription and the sync. Download progress is followed by a change listener on the
 * PendingDownloads row, which refreshes the download label and, once tracks exist on disk, records
 * the playlist in Downloads. EventBus registration lasts from onStart to onStop, so error,
 * download and follow-count events reach the screen only while it is started.
 */
package com.gartafen.music.playlist.activity

import android.os.Build
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.OnClick
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.activity.BaseActivity
import com.gartafen.music.common.adapter.ViewPagerAdapter
import com.gartafen.music.common.fragment.Biography
import com.gartafen.music.common.model.Artwork
import com.gartafen.music.dialog.ShareContentDialog
import com.gartafen.music.download.model.Downloads
import com.gartafen.music.download.model.PendingDownloads
import com.gartafen.music.download.util.DownloadState
import com.gartafen.music.download.util.DownloadUtil
import com.gartafen.music.events.DownloadEvent
import com.gartafen.music.events.ErrorEvent
import com.gartafen.music.events.PlaylistFollowCountEvent
import com.gartafen.music.favorite.model.Favorite
import com.gartafen.music.favorite.util.SyncUtil
import com.gartafen.music.module.GlideApp
import com.gartafen.music.playback.PlaybackUtil
import com.gartafen.music.playlist.fragment.PlaylistOverview
import com.gartafen.music.playlist.model.Playlist
import com.gartafen.music.track.model.Track
import com.gartafen.music.utils.FirebaseUtil
import com.gartafen.music.utils.FollowUtil
import com.gartafen.music.utils.FontUtils
import com.gartafen.music.utils.PrefUtils
import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmList
import io.realm.RealmModel
import io.realm.exceptions.RealmException
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Each lateinit view below is injected by ButterKnife from the id in its annotation, and reading
 * one before binding throws UninitializedPropertyAccessException.
 */
abstract class BasePlaylistActivity : BaseActivity() {

    @BindView(R.id.backgroundImage)
    lateinit var backgroundImage: ImageView
    @BindView(R.id.name)
    lateinit var name: TextView
    @BindView(R.id.albumText)
    lateinit var albumText: TextView
    @BindView(R.id.art)
    lateinit var art: ImageView
    @BindView(R.id.tracks_number)
    lateinit var numberOfTracks: TextView
    @BindView(R.id.download)
    lateinit var download: TextView
    @BindView(R.id.addToFavs)
    lateinit var addToFavs: ImageView
    @BindView(R.id.tabLayout)
    lateinit var tabLayout: TabLayout
    @BindView(R.id.viewPager)
    lateinit var viewPager: ViewPager
    @BindView(R.id.loading_spinner)
    lateinit var loadingIndicator: ProgressBar
    @BindView(R.id.relativeLayout)
    lateinit var relativeLayout: RelativeLayout
    @BindView(R.id.performer)
    lateinit var performer: TextView
    @BindView(R.id.playlist_layout)
    lateinit var coordinatorLayout: CoordinatorLayout
    @BindView(R.id.play)
    lateinit var play: Button
    @BindView(R.id.shuffle)
    lateinit var shuffle: Button
    @BindView(R.id.followCount)
    lateinit var followCount: TextView
    @BindView(R.id.share)
    lateinit var share: ImageView
    /**
     * The toolbar id comes from another library's R class, not from this app's R.
     */
    @BindView(com.facebook.accountkit.R.id.toolbar)
    lateinit var toolbar: Toolbar


    protected var playlist: Playlist? = null
    protected var tracks: RealmList<Track>? = null
    protected var id: String? = null
    /**
     * Holds the PendingDownloads row that the current monitor listener is attached to, so the old
     * listener can be dropped before a new one is added.
     */
    private var pendingDownloads: PendingDownloads? = null
    protected var deepLinkId: String? = null


    companion object {
        const val IS_FROM_DOWNLOADS = "is_download"
    }

    /**
     * Toggles favorite state on a short-lived Realm instance that use closes afterwards, and it
     * assumes a Favorite row already exists.
     */
    @OnClick(R.id.addToFavs)
    fun addPlaylistToFavorites() {
        playlist?.let {
            Realm.getInstance(Songa.realmConfiguration).use { realm ->
                val favorites = realm.where(Favorite::class.java).findFirst()!!

                // Membership is checked before the transaction opens, and the result picks
                // removePlaylist or savePlaylist inside it.
                if (favorites.playlists != null) {
                    val isFavorite = favorites.playlists?.contains(it)

                    realm.executeTransaction(object : Realm.Transaction {
                        override fun execute(realm: Realm) {
                            if (isFavorite!!) {
                                removePlaylist(favorites, realm)
                            } else {
                                savePlaylist(favorites, realm)

                            }

                        }
                    })

                } else {
                    // A null list means nothing is favorited yet, so a new list holding only this
                    // playlist is stored; unlike savePlaylist, this path makes no topic or follow
                    // call.
                    realm.executeTransaction(object : Realm.Transaction {
                        override fun execute(realm: Realm) {
                            favorites.playlists = RealmList()
                            favorites.playlists?.add(playlist)
                            realm.copyToRealmOrUpdate(favorites)

                            updateUIWithFavorites()
                        }
                    })
                }
            }
        }
    }

    @OnClick(R.id.play, R.id.shuffle)
    fun startPlayback(view: View) {
        // A null or empty track list makes both buttons do nothing; a non-empty list always starts
        // at index 0.
        tracks?.let { tracks ->
            if (!tracks.isEmpty()) {
                when (view.id) {
                    R.id.play -> {
                        PrefUtils.putBoolean(PrefUtils.SHUFFLE, false)
                        PlaybackUtil.initiatePlayback(tracks, 0, playlist!!.name)
                    }
                    R.id.shuffle -> {
                        // Shuffle differs from play only by this preference, which is written
                        // before playback starts. Play sets it back to false.
                        PrefUtils.putBoolean(PrefUtils.SHUFFLE, true)
                        PlaybackUtil.initiatePlayback(tracks, 0, playlist!!.name)
                    }
                }
            }
        }
    }

    @OnClick(R.id.share)
    fun onClickSharePlaylist() {
        playlist?.let { sharePlaylist(it) }
    }

    private fun sharePlaylist(playlist: Playlist) {
        ShareContentDialog().newInstance(playlist, "playlist").show(supportFragmentManager, "Share")
    }

    /**
     * Any ErrorEvent switches the screen to its error state, whichever request raised it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onErrorEvent(errorEvent: ErrorEvent) {
        toggleViews()

        errorText.text = errorEvent.message
    }

    /**
     * Reacts only when some track of this playlist is in the current download queue. A failure
     * drops the listeners and draws the state once; any other state re-attaches the monitor.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadEvent(downloadEvent: DownloadEvent) {
        tracks?.let {
            if (DownloadUtil.hasTracksInCurrentDownloadQueue(it)) {
                if (downloadEvent.downloadState == DownloadState.STATE_FAILED) {
                    getPendingDownloads()?.removeAllChangeListeners()
                    showDownloadState(it)
                } else {
                    startDownloadMonitor()
                }
            }
        }
    }

    /**
     * Moves from the loading or content state to the error state; nothing in this class switches
     * back.
     */
    protected fun toggleViews() {
        loadingIndicator.visibility = View.GONE
        coordinatorLayout.visibility = View.GONE
        errorLayout.visibility = View.VISIBLE
        errorText.visibility = View.VISIBLE
    }

    /**
     * Prefers the playlist's own artwork and falls back to the first track's; if neither has
     * entries, the images are left unchanged.
     */
    protected fun setArtwork(playlist: Playlist) {
        if (playlist.artwork != null && !playlist.artwork!!.isEmpty()) {
            val artwork = playlist.artwork!!
            setImages(artwork)
        } else {
            val track = playlist.tracks.firstOrNull()

            if (track?.artwork != null && !track.artwork!!.isEmpty()) {
                val artwork = track.artwork!!
                setImages(artwork)
            }
        }
    }

    /**
     * Only the first Artwork entry is used: medium for the cover, large for the background, with
     * the medium image loaded as a thumbnail while the large one arrives.
     */
    private fun setImages(artwork: RealmList<Artwork>) {
        val artUrl = artwork.first()?.medium
        val backgroundUrl = artwork.first()?.large
        GlideApp.with(this).load(artUrl).placeholder(R.drawable.empty_album).centerCrop().into(art)
        GlideApp.with(this).load(backgroundUrl).placeholder(R.drawable.empty_album).centerCrop().thumbnail(GlideApp.with(this).load(artUrl)).into(backgroundImage)
    }

    /**
     * Only ever sets the favorited icon; when the playlist isn't a favorite, the icon keeps
     * whatever it already shows.
     */
    protected fun setFavoriteButtonColor() {
        val favorite = realm.where(Favorite::class.java).findFirst()

        if (favorite?.playlists != null) {
            if (favorite.playlists!!.contains(playlist)) {
                addToFavs.setImageResource(R.drawable.ic_favorited)
            }
        }
    }

    private fun getPendingDownloads(): PendingDownloads? {
        return realm.where(PendingDownloads::class.java).findFirst()
    }

    protected fun showDownloadState(tracks: RealmList<Track>) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The two-argument getDrawable with a theme exists from Lollipop on, so older devices
            // get the text but no status icon.
            download.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(DownloadUtil.getDownloadStatusIcon(tracks), null), null)
        }
        download.text = DownloadUtil.getDownloadStatusText(this, tracks)
    }

    /**
     * Three outcomes. If a sticky DownloadEvent exists and a download is running, the old listener
     * is swapped for one on the current PendingDownloads row. If the sticky event exists but
     * nothing is running, listeners are removed and the final state is drawn. If there is no
     * sticky event or no row, the code falls through to remove listeners.
     */
    protected fun startDownloadMonitor() {
        if (EventBus.getDefault().getStickyEvent(DownloadEvent::class.java) != null) {
            if (DownloadUtil.isDownloadHappening()) {
                // Removes the listener on the previously stored row, which may be a different
                // object from the one fetched next.
                this.pendingDownloads?.removeAllChangeListeners()
                val pendingDownloads = getPendingDownloads()
                this.pendingDownloads = pendingDownloads
                if (pendingDownloads != null) {
                    pendingDownloads.addChangeListener(object : RealmChangeListener<RealmModel> {
                        override fun onChange(realmModel: RealmModel) {
                            // Each change to the pending row redraws the label and may record the
                            // playlist in Downloads.
                            showDownloadState(tracks!!)
                            addToDownloads()
                        }
                    })
                    return
                }
            } else {
                getPendingDownloads()?.removeAllChangeListeners()
                showDownloadState(tracks!!)
                return
            }
        }

        // Reached when there is no sticky event, or when a download is running but no
        // PendingDownloads row exists.
        getPendingDownloads()?.removeAllChangeListeners()
    }

    protected fun setTypefaces() {
        albumText.typeface = FontUtils.getBoldTypeface()
        name.typeface = FontUtils.getBoldTypeface()
        numberOfTracks.typeface = FontUtils.getBoldTypeface()
        download.typeface = FontUtils.getBoldTypeface()
        play.typeface = FontUtils.getBoldTypeface()
        shuffle.typeface = FontUtils.getBoldTypeface()
    }

    /**
     * The pager ends up with zero, one or two tabs: Overview only when playlist is set, and
     * Description only when description is non-null. Tracks go to the fragment as a Gson JSON
     * string.
     */
    protected fun setUpViewPager(tracks: RealmList<Track>, description: String?) {
        val adapter = ViewPagerAdapter(supportFragmentManager)
        playlist?.let {
            val id = it.id
            val name = it.name
            val tracksJson = Gson().toJson(tracks)
            adapter.addFragment(PlaylistOverview.newInstance(id, name, tracksJson), getString(R.string.overview))
        }
        if (description != null) {
            adapter.addFragment(Biography().newInstance(description), getString(R.string.description))
        }
        viewPager.adapter = adapter
        // setupWithViewPager builds the tabs from the adapter's page titles, so it runs after the
        // adapter is assigned.
        setViewPagerListener()
    }

    private fun setViewPagerListener() {
        // The first color is for unselected tabs, the second for the selected tab.
        tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.tabTextColor), ContextCompat.getColor(this, R.color.app_theme))
        tabLayout.setupWithViewPager(viewPager)
    }

    /**
     * The remote delete goes through SyncUtil first. The local row is then deleted on its own
     * Realm instance, and a RealmException there is swallowed. Because finish sits in finally, the
     * screen closes even when the local delete fails, but nothing at all happens while playlist is
     * null.
     */
    protected fun deletePlaylist() {
        playlist?.let {
            SyncUtil.deletePlaylist(this, it.id)

            try {
                Realm.getInstance(Songa.realmConfiguration).use { realm ->
                    val query = realm.where(Playlist::class.java)

                    val playback = query.equalTo("id", it.id)
                            .findFirst()

                    realm.executeTransaction {
                        playback?.deleteFromRealm()
                    }
                }
            } catch (realmException: RealmException) {
            } finally {
                finish()
            }
        }
    }

    /**
     * Runs inside the caller's transaction, which is why it can change the managed list and call
     * copyToRealmOrUpdate. After the write it subscribes to a topic named after the playlist,
     * calls the follow helper and shows the added message.
     */
    internal fun savePlaylist(favorites: Favorite, realm: Realm) {
        favorites.playlists!!.add(playlist)
        realm.copyToRealmOrUpdate(favorites)

        val playlistName = playlist!!.name
        FirebaseUtil.subscribeToTopic(playlistName)
        FollowUtil.followPlaylist(playlist!!)

        updateUIWithFavorites()
    }

    /**
     * Mirrors savePlaylist inside the same transaction: it removes the playlist, resets the icon,
     * unsubscribes from the topic named after the playlist, and passes true to the same follow
     * call.
     */
    internal fun removePlaylist(favorites: Favorite, realm: Realm) {
        favorites.playlists!!.remove(playlist)
        realm.copyToRealmOrUpdate(favorites)

        Snackbar.make(coordinatorLayout, playlist!!.name + " " + getString(R.string.removed_from_favs), Snackbar.LENGTH_SHORT).show()
        addToFavs.setImageResource(R.drawable.ic_favorite)

        val playlistName = playlist!!.name
        FirebaseUtil.unsubscribeFromTopic(playlistName)

        FollowUtil.followPlaylist(playlist!!, true)

        SyncUtil.syncFavorites(this)

    }

    /**
     * Called from the download listener; the Downloads record changes only once at least one track
     * of this playlist has been downloaded.
     */
    private fun addToDownloads() {
        tracks?.let {
            if (DownloadUtil.hasItemsDownloaded(it)) {
                modifyDownloads()
            }
        }
    }

    /**
     * Copies the current tracks onto the playlist, then adds it to the first Downloads row unless
     * it is already recorded. With no Downloads row, a new one holding just this playlist is
     * created. Either way the result is written back with copyToRealmOrUpdate.
     */
    private fun modifyDownloads() {
        Realm.getInstance(Songa.realmConfiguration).use { realm ->
            val results = realm.where(Downloads::class.java).findAll()
            realm.executeTransaction(object : Realm.Transaction {
                override fun execute(realm: Realm) {
                    val downloads: Downloads
                    // Assigning tracks here happens inside the transaction, which Realm needs when
                    // playlist is a managed object.
                    playlist?.tracks = tracks

                    if (!results.isEmpty()) {
                        downloads = results.first()!!
                        if (!DownloadUtil.playlistDownloaded(playlist!!.id)) {
                            downloads.playlists.add(playlist)
                        }
                    } else {
                        downloads = Downloads()
                        val playlists = RealmList<Playlist?>()
                        playlists.add(playlist)
                        downloads.playlists = playlists
                    }

                    realm.copyToRealmOrUpdate(downloads)
                }
            })
        }
    }

    /**
     * Shared by both add paths, so the snackbar, the icon and the favorites sync stay the same
     * whether or not the list existed.
     */
    internal fun updateUIWithFavorites() {
        Snackbar.make(coordinatorLayout, playlist!!.name + " " + getString(R.string.added_to_favs), Snackbar.LENGTH_SHORT).show()
        addToFavs.setImageResource(R.drawable.ic_favorited)
        SyncUtil.syncFavorites(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowCountEvent(playlistFollowCountEvent: PlaylistFollowCountEvent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            followCount.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.ic_person, null), null, null, null)
        }
        val count = playlistFollowCountEvent.count
        // A count of 1 gives "1 Follower"; 0 gives "0 Followers" and 5 gives "5 Followers".
        val pluralSuffix = if (count == 1) "Follower" else "Followers"
        followCount.text = String.format("%s %s", count, pluralSuffix)
    }

    /**
     * Does nothing once every track is downloaded. The "downloading" text is set first and then
     * replaced by DownloadUtil's status text after the queue and monitor start.
     */
    @OnClick(R.id.download)
    fun onClickDownload() {
        if (playlist != null && tracks != null) {
            if (!DownloadUtil.areAllTracksDownloaded(tracks!!)) {
                download.text = getString(R.string.downloading)
                DownloadUtil.downloadTracks(this, tracks)
                startDownloadMonitor()
                showDownloadState(tracks!!)
                Snackbar.make(coordinatorLayout, getString(R.string.download_starting), Snackbar.LENGTH_SHORT).show()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with onStop; sticky DownloadEvents stay readable afterwards
        // through getStickyEvent in startDownloadMonitor.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == android.R.id.home) {
            // this will finish the activity taking you back to the previous page
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Querying a closed Realm throws IllegalStateException, so the listener cleanup runs only
        // while the instance is still open.
        if (!realm.isClosed) {
            getPendingDownloads()?.removeAllChangeListeners()
        }
    }

}
