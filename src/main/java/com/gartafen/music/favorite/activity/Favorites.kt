/*
 * Shows the user's favorites as a toolbar with an up button above five swipeable tabs, one
 * FavoritesFragment per kind of favorite. onCreate sets up the toolbar and analytics, then builds
 * the pager 200 ms later on the main looper. Each tab's fragment gets a key from items and a title
 * from titles at the same index. The activity is registered with the default EventBus only while
 * it is started.
 */
package com.gartafen.music.favorite.activity

import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import androidx.core.content.ContextCompat
import butterknife.ButterKnife
import com.google.android.material.tabs.TabLayout
import com.gartafen.music.Constants
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.activity.BaseActivity
import com.gartafen.music.common.adapter.ViewPagerAdapter
import com.gartafen.music.favorite.fragment.FavoritesFragment
import kotlinx.android.synthetic.main.library.*
import org.greenrobot.eventbus.EventBus

class Favorites : BaseActivity() {

    /**
     * items and titles are parallel arrays: index i gives both a tab's fragment key and its title,
     * so they must keep the same length and order.
     */
    companion object {
        private val items = arrayOf(
                Constants.TRACK,
                Constants.ARTIST,
                Constants.ALBUM,
                Constants.PLAYLIST,
                Constants.STATION
        )

        private val titles = intArrayOf(
                R.string.tracks,
                R.string.artists,
                R.string.albums,
                R.string.playlists,
                R.string.stations
        )
    }

    override fun inject() {
        Songa.instance.appComponent()?.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.library)
        ButterKnife.bind(this)

        setSupportActionBar(toolbar)

        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.favorites)

        analyticsUtil?.recordScreenView("Favorites")

        Handler().postDelayed({
            setUpViewPager()
        }, 200)

        logActivity()
    }

    private fun setUpViewPager() {
        val adapter = ViewPagerAdapter(supportFragmentManager)
        // For i = 3 this adds the fragment for Constants.PLAYLIST titled with R.string.playlists,
        // so the tab order follows items.
        for (i in items.indices) {
            adapter.addFragment(FavoritesFragment.newInstance(items[i]), getString(titles[i]))
        }
        viewpager.adapter = adapter
        setViewPagerListener()
    }

    private fun setViewPagerListener() {
        tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.tabTextColor), ContextCompat.getColor(this, R.color.app_theme))
        // setupWithViewPager reads the tab labels from the pager's adapter, which setUpViewPager
        // has set just before calling this.
        tabLayout.setupWithViewPager(viewpager)
        tabLayout.tabMode = TabLayout.MODE_FIXED
    }

    private fun logActivity() {
        analyticsUtil?.addToTimeline("Viewed favorites")
        analyticsUtil?.logActivity(Favorites::class.java.simpleName)
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow acts as back and the event is reported as handled; every other
        // item goes to the superclass.
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }
}
