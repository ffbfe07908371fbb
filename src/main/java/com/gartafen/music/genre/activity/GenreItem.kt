/*
 * Shows one track passed in as JSON, with its artwork and the albums of that track's artist.
 * onCreate parses the track extra, fills the header and a one-row track list, then asks an
 * ArtistViewModel keyed by the artist id for the artist and reveals an album strip when the artist
 * has albums. Three helpers switch among the loading, content and error layouts, and the retry
 * button reruns the album load. The activity is registered with the default EventBus from onStart
 * until onStop.
 */
package com.gartafen.music.genre.activity

import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.ButterKnife
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.activity.BaseActivity
import com.gartafen.music.album.adapter.AlbumsAdapter
import com.gartafen.music.album.model.Album
import com.gartafen.music.artist.activity.ArtistPage
import com.gartafen.music.artist.model.Artist
import com.gartafen.music.common.activity.More
import com.gartafen.music.events.ErrorEvent
import com.gartafen.music.module.GlideApp
import com.gartafen.music.network.NetworkHelper
import com.gartafen.music.track.adapter.TracksAdapter
import com.gartafen.music.track.model.Track
import com.gartafen.music.utils.FontUtils
import com.gartafen.music.utils.GsonUtils
import com.gartafen.music.view.DividerItemDecoration
import com.gartafen.music.viewmodel.ArtistViewModel
import com.gartafen.music.viewmodel.ViewModelFactory
import io.realm.RealmList
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.android.synthetic.main.genre_content.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivity
import org.parceler.Parcels

class GenreItem: BaseActivity() {

    /**
     * Set once in onCreate and stays null if GsonUtils.getTrack returns null; setUpInitialContent
     * and loadAlbums check for that before their !! uses.
     */
    private var track: Track?=null

    override fun inject() {
        Songa.instance.appComponent()?.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.genre_content)
        ButterKnife.bind(this)
        // The extra under SONG holds the track as a JSON string.
        track = GsonUtils.getTrack(intent.getStringExtra(SONG))
        setUpToolbar()
        setUpInitialContent()
        loadAlbums()
        setUpRecyclers()
        // Retry puts the loading view back before reloading, so the spinner shows until the
        // observer calls showContent.
        retry.setOnClickListener {
            showLoadingView()
            loadAlbums()
        }
    }

    /**
     * Sets up the toolbar with up navigation and the track title
     */
    private fun setUpToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = track?.title
    }

    /**
     * Method to load initial content
     */
    private fun setUpInitialContent(){
        if(track == null) return
        // The emptiness check guards first(), which throws on an empty list. The small image goes
        // into art and the large one into background, blurred with radius 25.
        if(track!!.artwork != null && !track!!.artwork.isEmpty()) {
            GlideApp.with(this)
                    .load(track?.artwork?.first()?.small)
                    .centerCrop()
                    .placeholder(R.drawable.no_cover)
                    .into(art)

            GlideApp.with(this).load(track?.artwork?.first()?.large)
                    .centerCrop()
                    .placeholder(R.drawable.no_cover)
                    .apply(RequestOptions.bitmapTransform(BlurTransformation(25)))
                    .into(background)
        }
        trackTitle.text=track?.title
        trackArtist.text=track?.artist
        trackTitle.typeface=FontUtils.boldTypeface
        trackArtist.typeface=FontUtils.regularTypeface

        tracksLayout.visibility=View.VISIBLE

        // Wraps the single track in a RealmList so the list adapter shows only this track, tagged
        // "Genre".
        val tracksAdapter = TracksAdapter(this, RealmList(track!!),"Genre")

        tracks.adapter= tracksAdapter

        // getDrawable(id, theme) needs API 21, so the right caret is added only on Lollipop and
        // later.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            all_tracks.setCompoundDrawablesWithIntrinsicBounds(null,null,resources.getDrawable(R.drawable.ic_right_caret,null),null)
        }


        all_tracks.visibility=View.VISIBLE


        // ArtistPage receives a minimal Artist that carries only the track's artistId and artist
        // name, parcelled under "artist".
        all_tracks.setOnClickListener {
            val artist = Artist()
            artist.id= track?.artistId
            artist.name= track?.artist
            startActivity(intentFor<ArtistPage>("artist" to Parcels.wrap(artist)))
        }
    }

    /**
     * Method to set up recyclers
     */
    private fun setUpRecyclers() {

        tracks.layoutManager = LinearLayoutManager(this)
        tracks.addItemDecoration(DividerItemDecoration(this))

        // Albums scroll horizontally, unlike the vertical track list above.
        albums.layoutManager = LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)

    }

    /**
     * Method to load artist albums
     */
    private fun loadAlbums(){
        // Being offline and lacking an artist id lead to the same error state. For example, an
        // online device with a track whose artistId is null still shows the network error text.
        if(!NetworkHelper.isOnline(this) || track?.artistId == null){
            toggleViews()
            errorText.text=getString(R.string.network_error)
            return
        }

        // The factory passes the artist id to the ViewModel. The LiveData is observed with this
        // activity as owner, so callbacks arrive only while it is started. Any emission, even a
        // null artist, switches to the content view, but the album strip appears only for a
        // non-empty list.
        ViewModelProviders.of(this, ViewModelFactory(track!!.artistId)).get(ArtistViewModel::class.java)
                .getArtist().observe(this, Observer<Artist> {
            showContent()
            if(it != null && !it.albums.isEmpty()){
                showAlbums(it.albums)
            }
        })
    }

    /**
     * Method to show albums
     */
    private fun showAlbums(albumList: RealmList<Album>) {
        albumsHeader.visibility=View.VISIBLE
        albums.visibility=View.VISIBLE
        all_albums.visibility=View.VISIBLE

        val albumsAdapter=AlbumsAdapter(this,albumList,R.layout.album_card_layout)
        albums.adapter=albumsAdapter

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            all_albums.setCompoundDrawablesWithIntrinsicBounds(null,null,resources.getDrawable(R.drawable.ic_right_caret,null),null)
        }

        all_albums.setOnClickListener {
            // More receives the whole album list serialized to JSON under "data", with item_type
            // "Albums".
            startActivity<More>("data" to Gson().toJson(albumList),"item_type" to "Albums")
        }
    }

    /**
     * Method to show loader view
     */
    private fun showLoadingView(){
        loadingIndicator.visibility=View.VISIBLE
        contentLayout.visibility=View.GONE
        errorLayout.visibility=View.GONE
    }

    /**
     * Method to show content
     */
    private fun showContent(){
        loadingIndicator.visibility=View.GONE
        errorLayout.visibility=View.GONE
        contentLayout.visibility=View.VISIBLE
    }

    /**
     * Method to toggle views
     */
    private fun toggleViews(){
        // This is the error state: only errorLayout stays visible.
        loadingIndicator.visibility=View.GONE
        contentLayout.visibility=View.GONE
        errorLayout.visibility=View.VISIBLE
    }


    override fun onStart() {
        super.onStart()
        // Pairing register here with unregister in onStop means events are delivered only while
        // the activity is visible.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The toolbar's up arrow behaves like the back button.
        return if (item?.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("UNUSED","UNUSED_PARAMETER")
    fun onErrorEvent(errorEvent: ErrorEvent){
    }

    companion object {
        /**
         * The intent extra key for the track JSON read in onCreate.
         */
        const val SONG="song"
    }

}
