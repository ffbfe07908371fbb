/*
 * Shows one artist's page. It starts from the artist passed in the intent and shows that artist's
 * name, bio and artwork straight away. When the device is online, it then asks a view model for
 * the full artist and rebuilds the header and a tabbed pager of tracks and biography. Clicks play
 * the tracks in order or shuffled, add or remove the artist in the first stored Favorite record
 * inside a Realm transaction, share, or retry. Error and follower-count events arrive over
 * EventBus, which only delivers them between onStart and onStop. The tracks field stays null until
 * the load finishes, so play and mix do nothing before then.
 */
package com.gartafen.music.artist.activity

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import butterknife.ButterKnife
import com.bumptech.glide.Glide
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.activity.BaseActivity
import com.gartafen.music.artist.model.Artist
import com.gartafen.music.common.adapter.ViewPagerAdapter
import com.gartafen.music.common.fragment.Biography
import com.gartafen.music.common.fragment.Overview
import com.gartafen.music.common.model.Artwork
import com.gartafen.music.common.model.Wrapper
import com.gartafen.music.component.ApplicationComponent
import com.gartafen.music.dialog.ReportDialog
import com.gartafen.music.dialog.ShareContentDialog
import com.gartafen.music.events.ArtistFollowCountEvent
import com.gartafen.music.events.ErrorEvent
import com.gartafen.music.favorite.model.Favorite
import com.gartafen.music.favorite.util.SyncUtil
import com.gartafen.music.model.ProfileData
import com.gartafen.music.module.GlideApp
import com.gartafen.music.network.NetworkHelper
import com.gartafen.music.playback.PlaybackUtil
import com.gartafen.music.search.util.SearchUtil
import com.gartafen.music.track.model.Track
import com.gartafen.music.utils.FirebaseUtil
import com.gartafen.music.utils.FollowUtil
import com.gartafen.music.utils.FontUtils
import com.gartafen.music.utils.PrefUtils
import com.gartafen.music.viewmodel.ArtistViewModel
import com.gartafen.music.viewmodel.ViewModelFactory
import io.realm.Realm
import io.realm.RealmList
import io.realm.exceptions.RealmException
import kotlinx.android.synthetic.main.artist.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.parceler.Parcels
import timber.log.Timber

/**
 * The page is its own click listener: initViews registers it on five views and onClick dispatches
 * on the view id.
 */
class ArtistPage : BaseActivity(), View.OnClickListener {
    /**
     * Starts as the artist unwrapped from the intent and is replaced by each artist the view model
     * delivers; several handlers read it with !!.
     */
    private var artist: Artist? = null
    override fun inject() {
        // The BaseActivity overload of inject is the one that takes this page, so only the base
        // class's fields are injected.
        val component: ApplicationComponent? = Songa.instance.appComponent()
        component?.inject(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onErrorEvent(errorEvent: ErrorEvent) {
        // Switches to the error layout even when the event has no message, in which case whatever
        // text errorText already holds stays.
        toggleViews()
        if (errorEvent.message != null) {
            errorText.text = errorEvent.message
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowCountEvent(artistFollowCountEvent: ArtistFollowCountEvent) {
        // The getDrawable overload that takes a theme needs API 21, so older devices show the
        // count without the icon.
        if (Build.VERSION.SDK_INT >= 21)
            followCount.setCompoundDrawablesWithIntrinsicBounds(
                resources
                    .getDrawable(R.drawable.ic_person, null), null, null, null
            )

        val count = artistFollowCountEvent.count
        // Only a count of exactly 1 takes the singular: 0 gives "0 Followers", 1 gives "1
        // Follower", 3 gives "3 Followers".
        followCount.text = String.format("%s %s", count, if (count == 1) "Follower" else "Followers")
    }

    /**
     * Null until the view model delivers the artist; play and mix check it for null or empty
     * before starting playback.
     */
    private var tracks: RealmList<Track>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.artist)
        ButterKnife.bind(this)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The key built here equals ARTIST.
        artist = Parcels.unwrap(intent.getParcelableExtra("" + "artist"))
        // Name, bio and artwork from the intent's artist are shown at once and overwritten when
        // getTracks receives the full artist.
        setArtwork(artist?.artwork)
        initViews()
        getArtistTracks()
        if (Build.VERSION.SDK_INT >= 21) relativeLayout.isNestedScrollingEnabled = false
        setFavoriteButtonColor()
        analyticsUtil?.recordScreenView(ArtistPage::class.java.simpleName)
        logActivity()
        // onFollowCountEvent only receives an ArtistFollowCountEvent posted while this page is
        // registered, from onStart to onStop.
        FollowUtil.getArtistFollowCount(artist!!.id)
    }

    private fun initViews() {
        val artistName = artist?.name ?: ""
        name.text = artistName
        val artistBio = artist?.bio ?: ""
        excerpt.text = artistBio
        excerpt.typeface = FontUtils.regularTypeface
        supportActionBar?.title = getString(R.string.artist)
        name.typeface = FontUtils.boldTypeface
        play_button.typeface = FontUtils.blackTypeface
        mix_button.typeface = FontUtils.blackTypeface
        share.setOnClickListener(this)
        play_button.setOnClickListener(this)
        mix_button.setOnClickListener(this)
        retry.setOnClickListener(this)
        addToFavorites.setOnClickListener(this)
    }

    override fun onClick(listenerView: View?) {
        when (listenerView?.id) {
            R.id.play_button -> {
                // Copied into a local so the null and empty checks smart-cast for the playback
                // call below.
                val tracks = this.tracks
                if (tracks != null && !tracks.isEmpty()) {
                    // Records the artist in ProfileData first; playback always starts at index 0.
                    addArtistToActivity()
                    PrefUtils.putBoolean(PrefUtils.SHUFFLE, false)
                    PlaybackUtil.initiatePlayback(tracks, 0, artist!!.name)
                }
            }
            R.id.mix_button -> {
                val tracks = this.tracks
                if (tracks != null && !tracks.isEmpty()) {
                    addArtistToActivity()
                    // The shuffle flag is set before playback starts. Play sets it back to false.
                    PrefUtils.putBoolean(PrefUtils.SHUFFLE, true)
                    PlaybackUtil.initiatePlayback(tracks, 0, artist!!.name)
                }
            }
            R.id.retry -> {
                // getArtistTracks switches straight back to the error layout when offline or when
                // the artist has no id.
                errorLayout.visibility = View.GONE
                loadingIndicator.visibility = View.VISIBLE
                if (artist != null) getArtistTracks()
            }
            R.id.addToFavorites -> if (artist != null) {
                try {
                    // The Realm is opened for this block only and closed by use; the add or remove
                    // commits as one transaction.
                    Realm.getInstance(Songa.realmConfiguration).use { realm1 -> realm1.executeTransaction { realm ->

                        var favorite = realm.where(Favorite::class.java)
                                .findFirst()

                        if (favorite?.artists != null) {
                            // Presence decides the toggle: if any entry has this id, every such
                            // entry is removed; otherwise one entry is added.
                            var isArtist = false
                            for (artist in favorite.artists) {
                                if (TextUtils.equals(artist.id, this@ArtistPage.artist!!.id)) {
                                    isArtist = true
                                }
                            }
                            if (!isArtist) {
                                saveArtist(favorite, realm)
                            } else {
                                removeArtist(favorite, realm)
                            }
                        } else {
                            // With no artist list yet, a new list holding only this artist is
                            // assigned.
                            val artists = RealmList<Artist?>()
                            artists.add(this@ArtistPage.artist)
                            favorite?.artists = artists
                            realm.copyToRealmOrUpdate(favorite)
                            updateUIWithFavs()
                        }
                    } }
                } catch (e: RealmException) {
                    Timber.e(e)
                }
            }
            R.id.share -> artist?.let { shareArtist(it) }
        }
    }

    /**
     * Returns without loading when there is no artwork, leaving the placeholders as they are; only
     * the first artwork entry is used.
     */
    private fun setArtwork(artworks: RealmList<Artwork>?) {
        if (artworks == null || artworks.isEmpty()) {
            return
        }
        val mediumUrl = artworks.first()?.medium
        val largeUrl = artworks.first()?.large
        GlideApp.with(this)
                .load(mediumUrl)
                .placeholder(R.drawable.empty_artist)
                .centerCrop()
                .into(art)

        // The background loads the large image and shows the medium one as its thumbnail until the
        // large one arrives.
        GlideApp.with(this)
                .load(largeUrl)
                .placeholder(R.drawable.empty_artist)
                .centerCrop()
                .thumbnail(Glide.with(this).load(mediumUrl))
                .into(background_image)
    }

    /**
     * Hides both the loading indicator and the content; callers set errorText afterwards.
     */
    private fun toggleViews() {
        loadingIndicator.visibility = View.GONE
        coordinatorLayout.visibility = View.GONE
        errorLayout.visibility = View.VISIBLE
    }

    /**
     * Only ever sets the favourited icon, never the plain one, and sets it once for each stored
     * entry with this artist's id.
     */
    private fun setFavoriteButtonColor() {
        val artistQuery = realm.where(Favorite::class.java)
                .findFirst()
        if (artistQuery!!.artists != null) {
            val artists = ArrayList<Artist?>()
            for (a in artistQuery.artists) {
                if (TextUtils.equals(a.id, artist?.id)) {
                    artists.add(a)
                }
            }
            for (favoriteArtist in artists) {
                addToFavorites.setImageResource(R.drawable.ic_favorited)
            }
        }
    }

    /**
     * Connectivity is checked first, so offline shows no_internet even with no artist; a null
     * artist returns with the loading indicator still showing, and a null id shows
     * error_loading_artist.
     */
    private fun getArtistTracks() {
        if (NetworkHelper.isOnline(this)) {
            if (artist == null) {
                return
            }
            if (artist?.id != null) {
                getTracks(artist?.id)
            } else {
                toggleViews()
                errorText.text = getString(R.string.error_loading_artist)
            }
        } else {
            toggleViews()
            errorText.text = getString(R.string.no_internet)
        }
    }

    private fun getTracks(id: String?) {
        // The id is non-null here because getArtistTracks checks it; the factory hands it to the
        // view model.
        val artistViewModel = ViewModelProviders.of(this, ViewModelFactory(id!!)).get(ArtistViewModel::class.java)
        // Each non-null emission replaces artist and tracks, refreshes the header and rebuilds the
        // pager; a null emission changes nothing and leaves the loading indicator visible.
        artistViewModel.getArtist().observe(this, Observer<Artist> { a ->
            if (a != null) {
                analyticsUtil?.logArtist(a)
                loadingIndicator.visibility = View.GONE
                coordinatorLayout.visibility = View.VISIBLE
                artist = a
                tracks = a.tracks
                name.text = a.name
                supportActionBar?.title = a.name
                val artworks = a.artwork
                if (artworks != null && !artworks.isEmpty()) {
                    setArtwork(artworks)
                }
                val bio = a.bio
                // A null bio keeps the bio taken from the intent.
                if (a.bio != null) {
                    excerpt.text = bio
                }
                setUpViewPager(a)
            }
        })
    }

    private fun setUpViewPager(artist: Artist) {
        val adapter = ViewPagerAdapter(supportFragmentManager)
        val wrapper = Wrapper().apply { source = Overview.ARTIST }
        // Sorts the track list in place by title before it is handed to the Overview fragment.
        artist.tracks.sortBy { it.title }
        wrapper.tracks = artist.tracks
        wrapper.albums = artist.albums
        // A tab is added only when it has content, so the pager ends up with zero, one or two
        // tabs.
        if (!artist.tracks.isNullOrEmpty()) adapter.addFragment(
            Overview.newInstance(wrapper, null),
            getString(R.string.tracks)
        )
        val bio = artist.bio
        if (bio != null && bio.isNotEmpty()) adapter.addFragment(
            Biography().newInstance(bio),
            getString(R.string.bio)
        )
        viewpager.adapter = adapter
        setViewPagerListener()
    }

    private fun setViewPagerListener() {
        // Unselected tabs use tabTextColor and the selected tab uses app_theme.
        tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.tabTextColor),
                ContextCompat.getColor(this, R.color.app_theme))
        tabLayout.setupWithViewPager(viewpager)
    }

    override fun onStart() {
        super.onStart()
        // Events posted while the page is stopped are not delivered to it.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_report, menu)
        // Adds search to the menu after the report item is inflated.
        SearchUtil.initSearch(this, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            R.id.report -> {
                // The report is keyed by the artist's id.
                ReportDialog.newInstance("content", "Artist", artist!!.id).show(supportFragmentManager, "Reporting")
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun addArtistToActivity() {
        if (artist == null) return
        Realm.getInstance(Songa.realmConfiguration).use { realm -> realm.executeTransaction { userProfile ->
            val profileData = userProfile.where(ProfileData::class.java).findFirst()!!
            profileData.artists.add(artist)
            userProfile.copyToRealmOrUpdate(profileData)
        } }
    }

    private fun saveArtist(f: Favorite, realm: Realm) {
        val artist = artist
        if (artist != null) {
            // Runs inside the caller's transaction; after saving, it subscribes to a topic named
            // after the artist and follows the artist.
            f.artists.add(artist)
            realm.copyToRealmOrUpdate(f)
            updateUIWithFavs()
            FirebaseUtil.subscribeToTopic(artist.name)
            FollowUtil.followArtist(artist)
        }
    }

    private fun updateUIWithFavs() {
        showSnackBar(coordinatorLayout, artist!!.name + " " + getString(R.string.added_to_favs))
        addToFavorites.setImageResource(R.drawable.ic_favorited)
        // Favourites are synced after every add; removeArtist syncs too.
        SyncUtil.syncFavorites(this)
    }

    private fun removeArtist(favorite: Favorite, realm: Realm) {
        // Indices are collected from the end so removing them keeps the remaining ones valid
        val artistsToDelete = ArrayList<Int>()
        for (i in favorite.artists.indices.reversed()) {
            if (TextUtils.equals(artist?.id, favorite.artists[i]?.id)) {
                artistsToDelete.add(i)
            }
        }
        // Example: matches at indices 5 and 2 are removed as 5, then 2, so removing 5 does not
        // shift 2.
        for (index in artistsToDelete) {
            favorite.artists.removeAt(index)
        }
        realm.copyToRealmOrUpdate(favorite)
        showSnackBar(coordinatorLayout, artist?.name + " " + getString(R.string.removed_from_favs))
        addToFavorites.setImageResource(R.drawable.ic_favorite)
        // followArtist is called with true here and without it in saveArtist.
        artist?.let {
            FirebaseUtil.unsubscribeFromTopic(it.name)
            FollowUtil.followArtist(it, true) }
        SyncUtil.syncFavorites(this)
    }

    private fun shareArtist(a: Artist) {
        val contentDialog = ShareContentDialog()
        contentDialog.newInstance(a, "artist").show(supportFragmentManager, "Share")
    }

    private fun logActivity() {
        // The timeline entry is "Viewed " plus the artist's name, and it reads "Viewed null" when
        // the artist is null.
        analyticsUtil?.addToTimeline("Viewed " + artist?.name)
        analyticsUtil?.logActivity(ArtistPage::class.java.simpleName, artist?.name, artist?.id)
    }

    companion object {
        /**
         * Equals the intent key that onCreate reads.
         */
        const val ARTIST = "artist"
    }
}
