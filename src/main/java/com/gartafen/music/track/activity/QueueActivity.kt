/*
 * Shows the play queue stored in preferences as JSON and scrolls to the track that is playing. The
 * current track is read from the sticky CurrentEvent on EventBus. The same event, delivered on the
 * main thread while the activity is started, redraws the list so the playing row updates. onCreate
 * builds the adapter from the stored queue, finds the current index on a new thread, and then
 * attaches the adapter and scrolls on the main thread.
 */
package com.gartafen.music.track.activity

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.activity.BaseActivity
import com.gartafen.music.common.model.Queue
import com.gartafen.music.events.CurrentEvent
import com.gartafen.music.track.adapter.QueueAdapter
import com.gartafen.music.track.model.Track
import com.gartafen.music.utils.AnalyticsUtil
import com.gartafen.music.utils.PrefUtils
import com.gartafen.music.view.DividerItemDecoration
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

class QueueActivity : BaseActivity() {
    private var queueAdapter: QueueAdapter? = null

    override fun inject() {
        Songa.getInstance().appComponent()?.inject(this)
    }

    /**
     * Reads and parses the saved queue on every call, and returns null when nothing is stored,
     * because Gson returns null for null JSON.
     */
    private fun getQueue(): Queue? {
        val gson = Gson()
        val json = PrefUtils.getString(PrefUtils.QUEUE, null)
        // The anonymous TypeToken subclass captures Queue as the target type for Gson.
        val type = object : TypeToken<Queue>() {

        }.type
        return gson.fromJson<Queue>(json, type)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMetadataUpdate(currentEvent: CurrentEvent) {
        queueAdapter?.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.queue)
        ButterKnife.bind(this)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.now_playing)

        // This is written by the background action and read in the main-thread callback. If the
        // current track is third in the queue, it becomes 2.
        var index = 0

        // The adapter keeps the track list from this first read, and the background step parses
        // the queue again.
        queueAdapter = QueueAdapter(this, getQueue()!!.tracks)

        // Find the playing track's position off the main thread, then scroll to it
        Completable.fromAction {
            index = getQueue()!!.tracks.indexOf(currentTrack())
        }
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The RecyclerView is set up only after the index is known, so the list
                    // appears already positioned.
                    findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
                    findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(DividerItemDecoration(this))
                    findViewById<RecyclerView>(R.id.recyclerView).adapter = queueAdapter
                    // With no current Track, the list stays at the top.
                    if (currentTrack() != null)
                        findViewById<RecyclerView>(R.id.recyclerView)!!.scrollToPosition(index)

                }, { Timber.e(it) })

        // Creates a new AnalyticsUtil here, replacing whatever the field held before the screen
        // view is recorded.
        analyticsUtil = AnalyticsUtil(this)
        analyticsUtil?.recordScreenView("Now playing")
        logActivity()
    }

    private fun logActivity() {
        analyticsUtil?.addToTimeline("Viewed now playing queue")
        val className = QueueActivity::class.java.simpleName
        analyticsUtil?.logActivity(className)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        return when (itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }


    override fun attachBaseContext(context: Context) {
        // ViewPump wraps the base context so that views inflated by this activity pass through its
        // interceptors.
        val wrapper = ViewPumpContextWrapper.wrap(context)
        super.attachBaseContext(wrapper)

    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        // Unregistering before super.onStop stops list refreshes while the activity is hidden.
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    private fun currentTrack(): Track? {
        // Returns null when no current item was posted or it is not a Track.
        return EventBus.getDefault().getStickyEvent(CurrentEvent::class.java)?.current as? Track
    }
}
