/*
 * Hosts FeedbackFragment under a toolbar with an up button and logs the visit to analytics. The
 * activity is registered with the default EventBus only between onStart and onStop, and up
 * navigation acts like back.
 */
package com.gartafen.music.feedback.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.activity.BaseActivity
import com.gartafen.music.feedback.fragment.FeedbackFragment
import org.greenrobot.eventbus.EventBus

class FeedbackActivity : BaseActivity() {

    override fun inject() {
        // appComponent may be null, in which case nothing is injected.
        Songa.instance.appComponent()?.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.feedback_activity)
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)

        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.feedback)

        // Replace puts a fresh fragment in contentFrame on every onCreate, including recreation.
        // Allowing state loss lets the commit go through even if state was already saved.
        supportFragmentManager.beginTransaction()
                .replace(R.id.contentFrame, FeedbackFragment())
                .commitAllowingStateLoss()

        logActivity()
    }

    private fun logActivity() {
        // analyticsUtil may be null, which skips both calls.
        analyticsUtil?.addToTimeline("Visited feedback screen")
        analyticsUtil?.logActivity(FeedbackActivity::class.java.simpleName)
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        // Unregisters before super.onStop to mirror the registration in onStart, so events stop
        // once the activity is no longer visible.
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
            if (item.itemId == android.R.id.home) {
                this.onBackPressed()
                true
            } else {
                super.onOptionsItemSelected(item)
            }
}
