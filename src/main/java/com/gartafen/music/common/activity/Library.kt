/*
 * Shows the local music library as three tabbed pages (tracks, artists and albums) once read
 * access to external storage is granted. On create it checks the permission and, after a 200 ms
 * delay, either builds the pager or shows a rationale dialog. A StorageRequestEvent dismisses that
 * dialog and launches the system request. The result either builds the pager or shows an empty
 * message with a snackbar offering to ask again. EventBus delivery only happens between onStart
 * and onStop.
 */
package com.gartafen.music.common.activity

import android.Manifest
import android.annotation.TargetApi
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.activity.BaseActivity
import com.gartafen.music.album.fragment.AlbumsFragment
import com.gartafen.music.artist.fragment.ArtistsFragment
import com.gartafen.music.common.adapter.ViewPagerAdapter
import com.gartafen.music.common.dialog.StorageRationaleDialog
import com.gartafen.music.common.event.StorageRequestEvent
import com.gartafen.music.component.ApplicationComponent
import com.gartafen.music.track.fragment.LibraryTracksFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class Library : BaseActivity() {

    @BindView(R.id.loading_indicator)
    lateinit var loadingIndicator: ProgressBar

    @BindView(R.id.tab_layout)
    lateinit var tabLayout: TabLayout

    @BindView(R.id.view_pager)
    lateinit var viewPager: ViewPager

    @BindView(R.id.empty)
    lateinit var empty: TextView

    @BindView(R.id.layout)
    lateinit var layout: RelativeLayout

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    /**
     * Set only in the denied branch of onCreate, so it stays null when permission was already
     * granted; each use checks for null first.
     */
    private var storageRationaleDialog: StorageRationaleDialog? = null

    override fun inject() {
        val component: ApplicationComponent? = Songa.instance.appComponent()
        component?.inject(this)
    }

    /**
     * Runs on the main thread because it touches a dialog and starts a permission request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(storageRequestEvent: StorageRequestEvent) {
        //safely dismiss the dialog
        if (storageRationaleDialog != null) {
            storageRationaleDialog!!.dismiss()
        }
        // The answer arrives in onRequestPermissionsResult under the same request code.
        requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), REQUEST_CODE_EXTERNAL_STORAGE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.library)
        ButterKnife.bind(this)
        setSupportActionBar(toolbar)
        assert(supportActionBar != null)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        analyticsUtil?.recordScreenView("Local Library")
        // Both branches defer their work by 200 ms through a main-thread Handler, so logActivity
        // runs before either block.
        if (permissionGranted()) {
            Handler().postDelayed({ ->
                setUpViewPager()
            }, 200)
        } else {
            Handler().postDelayed({ ->
                storageRationaleDialog = StorageRationaleDialog()
                // commitAllowingStateLoss lets the delayed add proceed even if state was saved in
                // the meantime, at the cost that the dialog may not be restored.
                supportFragmentManager.beginTransaction()
                    .add(storageRationaleDialog!!, "storage_rationale_dialog")
                    .commitAllowingStateLoss()
            }, 200)
        }
        logActivity()
    }

    private fun setUpViewPager() {
        // Tab order follows the addFragment order: tracks at index 0, artists at 1, albums at 2.
        val adapter = ViewPagerAdapter(supportFragmentManager)
        adapter.addFragment(LibraryTracksFragment(), getString(R.string.tracks))
        adapter.addFragment(ArtistsFragment(), getString(R.string.artists))
        adapter.addFragment(AlbumsFragment(), getString(R.string.albums))
        viewPager.adapter = adapter
        setViewPagerListener()
    }

    private fun setViewPagerListener() {
        tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.tabTextColor), ContextCompat.getColor(this, R.color.app_theme))
        // setupWithViewPager builds one tab per adapter page, titled by the strings given to
        // addFragment, so it must run after the adapter is set.
        tabLayout.setupWithViewPager(viewPager)
    }

    private fun permissionGranted(): Boolean {
        // Below API 23 the permission is granted at install, so the check short-circuits to true.
        return (Build.VERSION.SDK_INT < 23 ||
                ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
    }

    @TargetApi(23)
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // An empty grantResults array leaves the screen unchanged, and only the first result is
        // read because one permission is requested.
        if (requestCode == REQUEST_CODE_EXTERNAL_STORAGE && grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Restores the views that showEmptyMessage hid after an earlier denial.
                viewPager.visibility = View.VISIBLE
                empty.visibility = View.GONE
                setUpViewPager()
            } else {
                showEmptyMessage()
                // The Allow action repeats the same request, so the user can cycle between denial
                // and retry here.
                Snackbar.make(layout, getString(R.string.local_lib_permission_denied), Snackbar.LENGTH_LONG).setAction(getString(R.string.allow),
                    { _ ->
                        requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), REQUEST_CODE_EXTERNAL_STORAGE)
                    }).show()
            }
        }
    }

    private fun showEmptyMessage() {
        viewPager.visibility = View.GONE
        empty.visibility = View.VISIBLE
        empty.text = getString(R.string.load_error)
    }

    override fun onStart() {
        super.onStart()
        //register activity to listen for events of permission requests
        EventBus.getDefault().register(this)
    }

    /**
     * Pairs with the register call in onStart; EventBus rejects registering the same subscriber
     * twice.
     */
    override fun onStop() {
        //unregister activity so it stops receiving events while stopped
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    private fun logActivity() {
        analyticsUtil?.addToTimeline("Viewed local library")
        analyticsUtil?.logActivity(Library::class.java.simpleName)
    }

    /**
     * Dismisses only a visible dialog, allowing state loss because onDestroy can run after state
     * is saved.
     */
    private fun hideDialog() {
        if (storageRationaleDialog != null) {
            if (storageRationaleDialog!!.isVisible) {
                storageRationaleDialog!!.dismissAllowingStateLoss()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        hideDialog()
    }

    companion object {
        /**
         * Matched in onRequestPermissionsResult, and used by both request sites.
         */
        private const val REQUEST_CODE_EXTERNAL_STORAGE =
            3
    }
}
