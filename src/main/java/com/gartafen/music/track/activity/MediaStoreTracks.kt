/*
 * Shows the device tracks (isFromSD true) for one artist or one album in a RecyclerView, using a
 * Realm query. Which of the two is shown depends on which intent extra is present, and the artist
 * extra wins when both are set. The chosen name, capitalized, becomes the toolbar title. The
 * activity is registered with EventBus between onStart and onStop and logs its view to analytics
 * when created.
 */
package com.gartafen.music.track.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.activity.BaseActivity
import com.gartafen.music.track.adapter.RealmTracksAdapter
import com.gartafen.music.track.model.Track
import com.gartafen.music.view.DividerItemDecoration
import org.apache.commons.lang3.text.WordUtils
import org.greenrobot.eventbus.EventBus

class MediaStoreTracks : BaseActivity() {

    override fun inject() {
        // If appComponent is null, nothing is injected.
        Songa.getInstance().appComponent()?.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.recylerview_with_loader_layout)
        ButterKnife.bind(this)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        val artist = intent.getStringExtra(ARTIST)
        val album = intent.getStringExtra(ALBUM)

        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // capitalizeFully lowercases each word and then capitalizes it, so "the BEATLES" becomes
        // "The Beatles". With neither extra, it returns null and the title is cleared.
        supportActionBar?.title = if (artist != null) WordUtils.capitalizeFully(artist) else WordUtils.capitalizeFully(album)

        // Both queries match exact, case-sensitive field values, and findAll returns live results,
        // so the list follows later writes to Realm.
        val tracks = if (artist != null) {
            realm.where(Track::class.java).equalTo("isFromSD", true).equalTo("artist", artist).findAll()
        } else {
            realm.where(Track::class.java).equalTo("isFromSD", true).equalTo("albumTitle", album).findAll()
        }

        // The query runs synchronously, so the loader is hidden and the list is shown at once.
        findViewById<ProgressBar>(R.id.loadingIndicator)?.setVisibility(View.GONE)
        findViewById<RecyclerView>(R.id.recyclerView)?.setVisibility(View.VISIBLE)

        findViewById<RecyclerView>(R.id.recyclerView)?.layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView)?.addItemDecoration(DividerItemDecoration(this))
        // The adapter receives the live query results directly, with no copy made.
        val adapter = RealmTracksAdapter(this, tracks, true, true, "Local Tracks", R.layout.library_track_item)
        findViewById<RecyclerView>(R.id.recyclerView)?.adapter = adapter
        logActivity()
    }

    private fun logActivity() {
        // This works only when analyticsUtil is set, and is skipped silently otherwise.
        analyticsUtil?.addToTimeline("Viewed local library tracks")
        val className = MediaStoreTracks::class.java.simpleName
        analyticsUtil?.logActivity(className)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        return when (itemId) {
            // The Up arrow behaves like Back instead of navigating to a parent activity.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onStart() {
        super.onStart()
        // Events are received only while the activity is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        // Unregistering before super.onStop keeps registration paired with the onStart call.
        EventBus.getDefault().unregister(this)
        super.onStop()
    }


    companion object {
        const val ARTIST = "artist"
        const val ALBUM = "album"
    }
}
