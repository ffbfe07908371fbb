/*
 * Hosts the downloads screen: a toolbar with an up arrow, and tabs over a pager holding three
 * DownloadsFragment pages for tracks, albums and playlists. onCreate binds the layout, sets up the
 * action bar, records the screen view and posts the pager setup 200 ms later. The activity is
 * registered on the default EventBus only between onStart and onStop.
 */
package com.gartafen.music.download.activity

import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import butterknife.ButterKnife
import com.gartafen.music.Constants
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.activity.BaseActivity
import com.gartafen.music.common.adapter.ViewPagerAdapter
import com.gartafen.music.download.fragment.DownloadsFragment
import org.greenrobot.eventbus.EventBus

class DownloadsActivity : BaseActivity() {

    override fun inject() {
        // Injection goes through the app component; if the component is null, nothing is injected.
        Songa.instance.appComponent()?.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.library)
        ButterKnife.bind(this)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        assert(supportActionBar != null)

        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        analyticsUtil?.recordScreenView("Downloads")

        // The pager is built on a delayed post, so for the first 200 ms the screen shows the
        // inflated layout with no pages.
        Handler().postDelayed({ this.setUpViewPager() }, 200);
        logActivity()
    }

    private fun setUpViewPager() {
        /*
         * Set up the ViewPager with one downloads fragment per content type:
         * tracks, albums and playlists.
         */
        val adapter = ViewPagerAdapter(supportFragmentManager)

        // The order of the addFragment calls sets the tab order: tracks, albums, playlists.
        adapter.addFragment(DownloadsFragment.newInstance(Constants.TRACK), getString(R.string.tracks))

        adapter.addFragment(DownloadsFragment.newInstance(Constants.ALBUM), getString(R.string.albums))

        adapter.addFragment(DownloadsFragment.newInstance(Constants.PLAYLIST), getString(R.string.playlists))

        val pager = findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewpager)
        pager.adapter = adapter

        setViewPagerListener()

    }

    private fun setViewPagerListener() {
        /*
         * When swiping between pages, select the corresponding tab.
        */

        findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout)?.setTabTextColors(ContextCompat.getColor(this, R.color.tabTextColor),
                ContextCompat.getColor(this, R.color.app_theme))
        // setupWithViewPager takes its tab titles from the pager's adapter, so it runs after the
        // adapter is assigned.
        findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout)?.setupWithViewPager(findViewById(R.id.viewpager))
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so the bus keeps no reference to a stopped
        // activity.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {
            // The toolbar up arrow behaves like the back button and consumes the event; other
            // items go to the superclass.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun logActivity() {
        analyticsUtil?.addToTimeline("Viewed my downloads")
        analyticsUtil?.logActivity(DownloadsActivity::class.java.simpleName)
    }

}
