/*
 * Shows the stored notifications newest first in a list, or an empty-state text when there are
 * none, and then marks the listed notifications as read. onCreate sets up the toolbar and the
 * list, then calls loadNotifications, which queries the activity's Realm and hands the results to
 * NotificationsAdapter. markAllAsRead then writes the read flags in one transaction. The activity
 * stays registered with the default EventBus only between onStart and onStop.
 */
package com.gartafen.music.notifications.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.activity.BaseActivity
import com.gartafen.music.notifications.adapter.NotificationsAdapter
import com.gartafen.music.notifications.model.SongaNotification
import com.gartafen.music.view.DividerItemDecoration
import io.realm.RealmResults
import io.realm.Sort
import org.greenrobot.eventbus.EventBus

class NotificationsActivity : BaseActivity() {

    /**
     * Injection is skipped when the app component is null.
     */
    public override fun inject() {
        Songa.instance.appComponent()?.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(R.layout.notifications_layout)

        ButterKnife.bind(this)

        setSupportActionBar(findViewById(R.id.toolbar))

        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(DividerItemDecoration(this))

        loadNotifications()

        logActivity()

    }

    private fun loadNotifications() {
        // Sorting by timeStamp descending puts the newest first. Distinct keeps one row per
        // timestamp, so two notifications stamped at the same moment show as one.
        val notifications : RealmResults<SongaNotification> = realm.where(SongaNotification::class.java).sort("timeStamp", Sort.DESCENDING).distinct("timeStamp").findAll()

        if(!notifications.isEmpty()) {
            findViewById<TextView>(R.id.empty).visibility = View.GONE
            val notificationAdapter = NotificationsAdapter(this, notifications)
            findViewById<RecyclerView>(R.id.recyclerView).adapter = notificationAdapter
        }else {
            findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
            findViewById<TextView>(R.id.empty).visibility = View.VISIBLE
        }

        // This runs in both branches; with an empty result the transaction simply writes nothing.
        markAllAsRead(notifications)

    }

    private fun markAllAsRead(notifications: RealmResults<SongaNotification>){
        // Every read flag is written inside this single transaction.
        realm.executeTransaction{
            for(notification in notifications){
                notification.isRead = true
                it.copyToRealmOrUpdate(notification)
            }
        }
    }

    private fun logActivity(){
        analyticsUtil?.addToTimeline("Viewed my notifications")
        analyticsUtil?.logActivity(NotificationsActivity::class.java.simpleName)
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when(item?.itemId){
            // The toolbar's up button acts like back, and the event counts as handled; other items
            // go to the base class.
            android.R.id.home -> {onBackPressed()}
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }



}
