/*
 * Shows one locally stored playlist, chosen by an id passed in the launching intent under
 * PLAYLIST_ID. onCreate prepares the toolbar and the album layout, hides the performer and
 * track-count views, and then loads the playlist. Loading stores a detached copy in the inherited
 * playlist and tracks fields and fills in the name, artwork, pager, download state and favourite
 * colour. The options menu opens an edit dialog or calls the inherited delete.
 */
package com.gartafen.music.playlist.activity

import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import butterknife.ButterKnife
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.dialog.PlaylistEditDialog
import com.gartafen.music.download.util.DownloadUtil
import com.gartafen.music.playlist.model.Playlist
import com.gartafen.music.search.util.SearchUtil

class MyPlaylistPage : BasePlaylistActivity() {

    override fun inject() {
        Songa.getInstance().appComponent()?.inject(this)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.album)
        ButterKnife.bind(this)
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setHomeButtonEnabled(true)
        }
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            relativeLayout.isNestedScrollingEnabled = false
        }
        // The track-count text set later in initPlaylist stays hidden because of this line.
        performer.visibility = View.GONE
        numberOfTracks.visibility = View.GONE

        if (intent != null) {
            val id = intent.getStringExtra(PLAYLIST_ID)
            initPlaylist(id)
        }

        if (analyticsUtil != null) {
            analyticsUtil!!.recordScreenView("MyPlaylists")
        }
        setTypefaces()
    }

    /**
     * With a null id or no matching record it returns early, which leaves the loading indicator
     * showing and the content hidden.
     */
    private fun initPlaylist(id: String?) {
        if (id != null) {
            val res = realm.where(Playlist::class.java).equalTo("id", id).findFirst()
            if (res != null) {
                // copyFromRealm returns an unmanaged object, so the fields can be read without a
                // live Realm reference or a write transaction.
                playlist = realm.copyFromRealm(res!!)
            }
            if (playlist == null) {
                return
            }
            name.text = playlist?.name
            tracks = playlist?.tracks
            // With 3 tracks this gives "3 " plus the lowercased plural string for quantity 3. Null
            // tracks count as 0.
            numberOfTracks.text = String.format("%s %s", tracks?.size ?: 0, resources.getQuantityString(R.plurals.numberOfTracks, tracks?.size ?: 0).toLowerCase())
            loadingIndicator.visibility = View.GONE
            coordinatorLayout.visibility = View.VISIBLE
            setArtwork(playlist!!)
            setUpViewPager(playlist!!.tracks, playlist?.description)
            showDownloadState(playlist!!.tracks)
            // The monitor starts only when a download is already running as the page opens.
            if (DownloadUtil.isDownloadHappening()) {
                startDownloadMonitor()
            }
            setFavoriteButtonColor()
            logActivity(playlist!!)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_playlists, menu)
        SearchUtil.initSearch(this, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            R.id.edit -> {
                // With no playlist loaded the item is still consumed, but nothing happens.
                if (playlist != null) {
                    // The dialog gets id, name and description in that order, and the description
                    // may be null.
                    PlaylistEditDialog.newInstance(arrayOf(playlist!!.id, playlist!!.name, playlist?.description))
                            .show(supportFragmentManager, "Edit")
                }
                return true
            }
            R.id.delete -> {
                deletePlaylist()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun logActivity(playlist: Playlist) {
        if (analyticsUtil != null) {
            analyticsUtil!!.addToTimeline("Viewed my playlist: " + playlist.name)
        }
        if (analyticsUtil != null) {
            analyticsUtil!!.logActivity(MyPlaylistPage::class.java.simpleName, playlist.name, playlist.id)
        }
    }

    companion object {

        /**
         * Intent extra key, under which callers must put the playlist id as a String.
         */
        const val PLAYLIST_ID = "playlistId"
    }

}
