/*
 * Hosts the app's main screen: a toolbar whose logo shows an unread-notification badge, and a
 * bottom navigation bar that swaps content fragments into one frame. onCreate binds views, loads
 * the stored user or sends the user to Introduction, and shows either the radio or the default
 * fragment. It then starts background work, the remote update check, analytics and a delayed info
 * dialog. Every fragment swap goes through setFragment, which keeps the title text and
 * currentFragment in step. Listeners come in lifecycle pairs: the local "sns-notification"
 * receiver runs from onResume to onPause, and EventBus from onStart to onStop.
 */
package com.gartafen.music.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import butterknife.BindView
import butterknife.ButterKnife

import com.franmontiel.localechanger.utils.ActivityRecreationHelper
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.cyvevel.accountshelper.model.RAGUser
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.common.fragment.Explore
import com.gartafen.music.common.fragment.MyMusic
import com.gartafen.music.common.util.HomeUtil
import com.gartafen.music.dialog.InfoDialog
import com.gartafen.music.events.NotificationEvent
import com.gartafen.music.genre.fragment.BrowseGenres
import com.gartafen.music.notifications.activity.NotificationsActivity
import com.gartafen.music.notifications.model.SongaNotification
import com.gartafen.music.notifications.service.PushListenerService
import com.gartafen.music.onboarding.activity.Introduction
import com.gartafen.music.radio.fragment.FMRadio
import com.gartafen.music.utils.GsonUtils
import com.gartafen.music.utils.PrefUtils
import com.gartafen.music.utils.RemoteConfigChecker
import com.gartafen.music.view.BadgeCounter

import io.reactivex.disposables.CompositeDisposable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivity

class Home : BaseActivity(), SharedPreferences.OnSharedPreferenceChangeListener,
    BottomNavigationView.OnNavigationItemSelectedListener,
    NavigationView.OnNavigationItemSelectedListener,
    RemoteConfigChecker.OnUpdateNeededListener {

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.bottomBar)
    lateinit var bottomBar: BottomNavigationView


    private var user: RAGUser? = null
    /**
     * Title of the fragment last shown, written by setFragment and by the two show methods.
     */
    private var currentFragment: CharSequence? = null
    /**
     * Assigned in initActionBar, which onCreate calls before any fragment is set, because every
     * fragment change writes this view.
     */
    private lateinit var titleText: TextView
    private val compositeDisposable = CompositeDisposable()
    private var alertDialog: AlertDialog? = null
    private var infoDialog: InfoDialog? = null


    override fun inject() {
        Songa.instance.appComponent()?.inject(this@Home)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.home)

        ButterKnife.bind(this)
        initActionBar()
        bottomBar.setOnNavigationItemSelectedListener(this)


        val ragUser = GsonUtils.getRagUser()
        // With no stored user, redirectToLogin clears the task, but the rest of onCreate still
        // runs with user left null.
        if (ragUser != null) {
            user = ragUser
        } else {
            redirectToLogin()
        }

        // The radio extra wins even when the activity is being recreated. Otherwise the default
        // fragment is added only on a fresh start, since the fragment manager restores the
        // previous fragment from saved state.
        if (intent.getBooleanExtra(Companion.SHOW_RADIO, false)) {
            showRadioFragment()
        } else if (savedInstanceState == null) {
            setDefaultFragment()
        }

        HomeUtil.initBackgroundStuff(user)
        RemoteConfigChecker.with(this).onUpdateNeeded(this).check()
        logActivity()
        showInfoDialog()
    }

    private fun initActionBar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayUseLogoEnabled(true)

        titleText = toolbar.findViewById(R.id.toolbar_title)
    }

    private fun setLogo() {
        // The badge image is rebuilt from the current unread count. It is refreshed on every
        // onResume and on each NotificationEvent, so the count stays current.
        supportActionBar?.setLogo(
            BadgeCounter.convertLayoutToImage(this, getNotificationsCount()))

        // The logo view carrying the unread badge opens the notifications screen
        toolbar.getChildAt(1)?.setOnClickListener {
            startActivity<NotificationsActivity>()
        }
    }

    private fun showInfoDialog() {
        // Runs 1000 ms after onCreate and commits with state loss allowed, so the dialog is still
        // added if state was saved in the meantime. The dialog shows only while the "info_dialog"
        // preference is false.
        Handler().postDelayed({
            if(!PrefUtils.getBoolean("info_dialog", false)){
                infoDialog = InfoDialog()
                supportFragmentManager.beginTransaction()
                    .add(infoDialog!!, "Info Dialog")
                    .commitAllowingStateLoss()
            }
        }, 1000)
    }

    private fun getNotificationsCount(): Int {
        // A closed Realm is never queried; the badge shows 0 instead.
        return if (getRealm().isClosed) {
            0
        } else {
            // Counts SongaNotification rows whose isRead is false; a null result also becomes 0.
            getRealm().where(SongaNotification::class.java).equalTo("isRead", false).findAll()
                ?.size ?: 0
        }
    }

    private fun setDefaultFragment() {
        val menuItem = bottomBar.menu.findItem(R.id.discover)
        setFragment(Explore(), menuItem.title)
        titleText.text = menuItem.title
        currentFragment = menuItem.title
    }

    private fun showRadioFragment() {
        val menuItem = bottomBar.menu.findItem(R.id.fm)
        setFragment(FMRadio(), menuItem.title)
        titleText.text = menuItem.title
        currentFragment = menuItem.title
    }

    override fun onResume() {
        super.onResume()

        setLogo()

        LocalBroadcastManager.getInstance(this)
            .registerReceiver(
                notificationReceiver,
                IntentFilter("sns-notification")
            )

        val fragment = supportFragmentManager.findFragmentByTag(Explore::class.java.simpleName)
        // If Explore is showing when the activity resumes, a fresh Explore replaces it, the
        // discover item is rechecked, and the title is set from R.string.discover instead of the
        // menu item's title.
        if (fragment != null && fragment is Explore && !fragment.isDetached && fragment.isVisible) {
            setDefaultFragment()
            bottomBar.menu.findItem(R.id.discover).isChecked = true
            titleText.text = getString(R.string.discover)
        }

    }

    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationReceiver)
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentByTag(Explore::class.java.simpleName)
        // Pressing back returns to Explore from any other tab. When Explore is already visible
        // nothing happens, because super is not called, so back never leaves this screen.
        if (fragment == null || fragment !is Explore || !fragment.isVisible) {
            setDefaultFragment()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // An intent carrying RESTART=true rebuilds the activity through recreate().
        val restartIntent = intent.getBooleanExtra(RESTART, false)
        if (restartIntent) {
            recreate()
        }
    }

    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        // The same handler serves the bottom bar and the NavigationView. findItem returns null for
        // ids the bottom bar lacks, which the safe call skips.
        menuItem.isChecked = !menuItem.isChecked
        bottomBar.menu
            .findItem(menuItem.itemId)?.isChecked = true

        when (menuItem.itemId) {
            R.id.discover ->
                setFragment(Explore(), menuItem.title)
            R.id.my_music ->
                setFragment(MyMusic(), menuItem.title)
            R.id.genres ->
                setFragment(BrowseGenres(), menuItem.title)
            R.id.fm ->
                setFragment(FMRadio(), menuItem.title)
            // Settings opens a separate activity without changing the fragment, yet still returns
            // true, so the item is shown as selected.
            R.id.settings ->
                startActivity<PreferenceActivity>()
        }
        return true
    }

    /**
     * A null fragment skips the transaction, but the title is still updated. Fragments are tagged
     * with their class's simple name, which is the tag that onResume and onBackPressed search for.
     */
    private fun setFragment(fragment: Fragment?, title: CharSequence) {
        if (null != fragment) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.contentFrame, fragment, fragment.javaClass.simpleName)
                .commitAllowingStateLoss()
        }
        titleText.text = title
        currentFragment = title
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    private fun redirectToLogin() {
        // NEW_TASK plus CLEAR_TASK removes Home and every activity under it, so back from
        // Introduction cannot return here.
        startActivity(intentFor<Introduction>().apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        })
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The toolbar's home button ends the whole process with System.exit(0) rather than
        // finishing the activity.
        if (item?.itemId == android.R.id.home) {
            System.exit(0)
            return true
        } else {
            return super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes every subscription that was added to the shared CompositeDisposable.
        compositeDisposable.dispose()
        // Only the info and update dialogs are tracked; alerts from notification broadcasts are
        // not dismissed here.
        if(infoDialog != null && infoDialog!!.isVisible){
            infoDialog!!.dismiss()
        }
        if(alertDialog != null && alertDialog!!.isShowing){
            alertDialog!!.dismiss()
        }
    }

    /**
     * Called by RemoteConfigChecker when an update is needed. The dialog cannot be cancelled and
     * has only an update button, which opens updateUrl with ACTION_VIEW in a new task.
     */
    override fun onUpdateNeeded(updateUrl: String, updateReason: String) {

        val builder = AlertDialog.Builder(this)

        builder.setPositiveButton(
            R.string.update
        )
        { dialog, _ ->
            dialog.dismiss()
            startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl)).addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                )
            )
        }.setTitle(getString(R.string.new_version_available))
            .setMessage(getString(R.string.update_reason))
            .setCancelable(false)

        alertDialog = builder.create()

        // The button color is set in the show listener because getButton returns the buttons only
        // once the dialog is shown.
        alertDialog?.setOnShowListener {
            alertDialog?.getButton(DialogInterface.BUTTON_POSITIVE)
                ?.setTextColor(ContextCompat.getColor(this, R.color.app_theme))
        }

        alertDialog?.show()
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Only a change to the "theme" key recreates the activity.
        if (key == "theme") {
            ActivityRecreationHelper.recreate(this, true);
        }
    }

    /**
     * Active only between onResume and onPause. It pulls the message from the intent's "data"
     * bundle through PushListenerService.getMessage and shows it in a dialog with an OK button.
     */
    private val notificationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val data = intent.getBundleExtra("data")
            val message = PushListenerService.getMessage(data)

            AlertDialog.Builder(this@Home, R.style.AlertDialogTheme)
                .setTitle(getString(R.string.app_name))
                .setMessage(message)
                .setPositiveButton(
                    R.string.ok, null
                ).show()
        }
    }

    /**
     * Delivered on the main thread because setLogo changes toolbar views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNotificationEvent(notificationEvent: NotificationEvent) {
        setLogo()
    }

    companion object {
        /**
         * Intent extra keys: RESTART is read in onNewIntent and SHOW_RADIO in onCreate.
         */
        const val RESTART = "needs_restart"
        const val SHOW_RADIO = "show_radio"
    }

    private fun logActivity() {
        // Adds a timeline entry and logs this activity's simple class name. Both calls are skipped
        // when getAnalyticsUtil returns null.
        getAnalyticsUtil()?.addToTimeline("On Home page")
        getAnalyticsUtil()?.logActivity(Home::class.java.simpleName)
    }
}
