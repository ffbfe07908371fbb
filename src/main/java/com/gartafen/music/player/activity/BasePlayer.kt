/*
 * Hosts the now-playing screen: it sets up the toolbar and picks a track or radio player fragment
 * from the queue saved in preferences. It also fetches error reports into Realm when none are
 * stored, and shows an upgrade dialog on upgrade events. EventBus registration runs from onStart
 * to onStop, and the error request is cancelled in onDestroy.
 */
package com.gartafen.music.player.activity

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import butterknife.BindView
import butterknife.ButterKnife
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gartafen.music.Constants
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.activity.BaseActivity
import com.gartafen.music.billing.dialog.UpgradeDialog
import com.gartafen.music.common.model.Queue
import com.gartafen.music.events.UpgradeEvent
import com.gartafen.music.network.RestClient
import com.gartafen.music.network.RestInterface
import com.gartafen.music.player.fragment.RadioPlayerFragment
import com.gartafen.music.player.fragment.TrackPlayerFragment
import com.gartafen.music.reporting.model.Report
import com.gartafen.music.utils.PrefUtils
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

class BasePlayer : BaseActivity() {

    @BindView(com.facebook.accountkit.R.id.toolbar) lateinit var toolbar: Toolbar
    private val disposable = CompositeDisposable()
    
    /**
     * Each access reads and parses the stored JSON again, so repeated reads in onCreate build
     * separate Queue objects; it yields null when nothing is stored under the key.
     */
    private val queue: Queue?
        get() {
            val jsonObject = PrefUtils.getString(PrefUtils.QUEUE, null)
            return Gson().fromJson<Queue>(jsonObject, object : TypeToken<Queue>() {

            }.type)
        }

    /**
     * Runs on the main thread and is delivered only while the activity is registered, between
     * onStart and onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onUpgradeEvent(upgradeEvent: UpgradeEvent) {
        val dialog = UpgradeDialog()
        dialog.show(supportFragmentManager, "Dialog")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.base_player_activity)
        ButterKnife.bind(this)

        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setHomeButtonEnabled(true)
        actionBar?.title = getString(R.string.now_playing)

        // On recreation the fragment manager restores the fragment itself, so the frame is only
        // filled on first creation.
        if (savedInstanceState == null) {

            val extras = intent
                    .extras
            if (extras != null) {
                val id = extras.getString(Constants.ID)
                // queue!! throws if no queue has been saved. The track player gets the extra's id
                // only when the queue has tracks and no station.
                if (queue!!.tracks != null && !queue!!.tracks.isEmpty() && queue!!.station == null) {
                    // ID is a track
                    supportFragmentManager.beginTransaction().replace(R.id.frame, TrackPlayerFragment.newInstance(id)).commit()
                }
                // A station takes the radio player; if the queue has neither a station nor tracks,
                // nothing is put in the frame.
                if (queue!!.station != null)
                    supportFragmentManager.beginTransaction().replace(R.id.frame, RadioPlayerFragment()).commit()
            }

        } else {
            Timber.e("SavedInstanceState is not null")
        }

        // Read only for the getter's side effect of fetching reports.
        reportingErrors
        Songa.getInstance().competitionIfAny
    }

    override fun inject() {
        Songa.getInstance().appComponent()?.inject(this)
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Only the toolbar's home arrow is handled here, as a back press.
        if (id != android.R.id.home) {
            return super.onOptionsItemSelected(item)
        }
        onBackPressed()
        return true
    }

    /**
     * The network call is made only when the local Report table is empty. Results are written on
     * the main thread through a new Realm instance inside a transaction, since the outer instance
     * is closed when use returns. Failures are only logged.
     */
    private val reportingErrors: Unit
        get() {
            Realm.getInstance(Songa.getRealmConfiguration()).use { realm ->
                if (realm.where(Report::class.java).findAll().isEmpty()) {
                    disposable.add(RestClient.getClient().create(RestInterface::class.java)
                            .getErrors()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ r ->
                                Realm.getInstance(Songa.getRealmConfiguration()).use { cbRealm ->
                                    cbRealm.executeTransaction(
                                            { realm1 -> realm1.copyToRealmOrUpdate(r) }
                                    )
                                }
                            }, { t ->
                                Timber.e(t, t.localizedMessage)
                            }))
                }
            }
        }

    override fun onStart() {
        super.onStart()
        // Must pair with the unregister in onStop, or later events would reach a stopped activity.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onDestroy() {
        // Cancels a pending error request so its callback does not write after the activity is
        // gone.
        disposable.dispose()
        super.onDestroy()
    }
}
