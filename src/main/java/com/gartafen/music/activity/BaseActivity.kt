/*
 * Gives every screen a shared base: it injects dependencies before creation, wraps the context for
 * locale and view inflation, and reacts to EventBus events for playback, billing, logout and
 * location with dialogs, the mini player fragment or activity launches. Location runs as a chain:
 * a LocationEvent stores playback parameters and shows a rationale dialog, a LocationRequestEvent
 * sends the permission request, and acceptance geocodes the device position into Realm and then
 * starts the saved playback. Dialogs are kept in fields so onDestroy can dismiss any still
 * showing, while also closing the lazy Realm and disposing the location subscription. Subclasses
 * must implement inject, and the lateinit view fields throw if read before they are bound.
 */
package com.gartafen.music.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.location.Address
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.support.v4.media.session.PlaybackStateCompat
import android.view.Menu
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.CallSuper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import butterknife.BindView

import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.request.PermissionRequest
import com.fondesa.kpermissions.request.runtime.nonce.PermissionNonce
import com.franmontiel.localechanger.LocaleChanger
import com.franmontiel.localechanger.utils.ActivityRecreationHelper
import com.github.florent37.rxgps.RxGps
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.cyvevel.accountshelper.events.StatusEvent
import com.gartafen.music.Constants
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.billing.activity.BillingActivity
import com.gartafen.music.billing.activity.UpgradeActivity
import com.gartafen.music.billing.dialog.UpgradeDialog
import com.gartafen.music.billing.event.SubscribeMessageEvent
import com.gartafen.music.common.dialog.LocationRationaleDialog
import com.gartafen.music.common.event.LocationEvent
import com.gartafen.music.common.event.LocationRequestEvent
import com.gartafen.music.dialog.BottomSheetMenuDialog
import com.gartafen.music.dialog.ShareContentDialog
import com.gartafen.music.events.CurrentEvent
import com.gartafen.music.events.LogoutEvent
import com.gartafen.music.events.MessageEvent
import com.gartafen.music.events.MetadataUpdate
import com.gartafen.music.events.PlaybackEvent
import com.gartafen.music.events.PlayerEvent
import com.gartafen.music.events.UnavailableItemEvent
import com.gartafen.music.events.UpgradeEvent
import com.gartafen.music.model.GeoLocation
import com.gartafen.music.onboarding.activity.Introduction
import com.gartafen.music.playback.MediaTasks
import com.gartafen.music.playback.MusicPlaybackService
import com.gartafen.music.playback.PlaybackUtil
import com.gartafen.music.player.activity.BasePlayer
import com.gartafen.music.player.fragment.MiniPlayer
import com.gartafen.music.radio.model.Station
import com.gartafen.music.search.util.SearchUtil
import com.gartafen.music.track.model.Track
import com.gartafen.music.utils.AnalyticsUtil
import com.gartafen.music.utils.GsonUtils
import com.gartafen.music.utils.PrefUtils
import com.gartafen.music.utils.ShareUtil

import io.github.inflationx.viewpump.ViewPumpContextWrapper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import io.realm.RealmList
import io.realm.exceptions.RealmException

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import timber.log.Timber

@Suppress("EXPERIMENTAL_FEATURE_WARNING")
abstract class BaseActivity : AppCompatActivity(),
        PermissionRequest.AcceptedListener,
        PermissionRequest.DeniedListener,
        PermissionRequest.PermanentlyDeniedListener,
        PermissionRequest.RationaleListener,
        GoogleApiClient.OnConnectionFailedListener {

    /**
     * Container for the MiniPlayer fragment; showPlayerFragment replaces into R.id.mini_player,
     * and the playback and metadata handlers make it visible.
     */
    @BindView(R.id.mini_player)
    lateinit var miniPlayer: FrameLayout

    /**
     * Each dialog field holds only the most recently created dialog of its kind, and that is the
     * one dismissAllDialogs closes in onDestroy.
     */
    private var participatingAlert: AlertDialog? = null
    private var messageAlert: AlertDialog? = null

    @BindView(R.id.error_layout)
    lateinit var errorLayout: LinearLayout

    @BindView(R.id.error_text)
    lateinit var errorText: TextView

    @BindView(R.id.retry)
    lateinit var retry: Button

    /**
     * Holds the item-unavailable dialog built in onItemUnavailable.
     */
    private var alertDialog: AlertDialog? = null

    /**
     * Created in onCreate and used only by shareContent; while it is null, shareContent does
     * nothing through the ?. call.
     */
    private var shareDialog: ShareDialog? = null
    protected var analyticsUtil: AnalyticsUtil? = null
    /**
     * One MiniPlayer per activity, created in onCreate; showPlayerFragment and hidePlayerFragment
     * do nothing while it is null.
     */
    internal var player: MiniPlayer? = null
    /**
     * Collects the location subscription through doOnSubscribe and is disposed in onDestroy;
     * RxJava disposes anything added after that at once.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * A track list, an Int and a String, passed unchanged to PlaybackUtil.initiatePlayback. Only
     * onLocationEvent sets it, and it must be non-null before a LocationRequestEvent will send the
     * permission request.
     */
    private var playbackParams: Triple<RealmList<Track>, Int, String>? = null
    private var locationRationaleDialog: LocationRationaleDialog? = null
    private var locationAlertDialog: AlertDialog? = null

    /**
     * Built on first use, which is initPermissions during onCreate. Fine location and external
     * storage read are requested together, so each listener callback covers the pair.
     */
    private val permissionRequest: PermissionRequest by lazy {
        permissionsBuilder(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE).build()
    }

    /**
     * Opened on first access and closed in onDestroy; because the delegate is lazy, the close call
     * there opens an instance first if nothing touched it before.
     */
    protected val realm: Realm by lazy { Realm.getInstance(Songa.realmConfiguration) }
    // Java-style accessors for Kotlin subclasses that use them; Java sees the properties.
    @JvmName("realmInstance") protected fun getRealm() = realm
    @JvmName("analytics") protected fun getAnalyticsUtil() = analyticsUtil

    /**
     * Called first in onCreate, before super.onCreate and before player, shareDialog and
     * analyticsUtil exist, so implementations cannot rely on those fields.
     */
    abstract fun inject()

    /**
     * Marks location available, starts the geocoded location lookup, then starts any playback held
     * back by onLocationEvent. playbackParams is not cleared here, so a later acceptance starts
     * the same playback again.
     */
    override fun onPermissionsAccepted(permissions: Array<out String>) {
        PrefUtils.putBoolean("location_available", true)
        getLocation()
        playbackParams?.let {
            resumePlayback(it)
        }
    }

    override fun onPermissionsDenied(permissions: Array<out String>) {
        PrefUtils.putBoolean("location_available", true)
    }

    override fun onPermissionsPermanentlyDenied(permissions: Array<out String>) {
        PrefUtils.putBoolean("location_available", true)
    }

    /**
     * commitAllowingStateLoss lets the dialog be added even after the state is saved, where commit
     * would throw; the nonce is not kept here.
     */
    override fun onPermissionsShouldShowRationale(permissions: Array<out String>, nonce: PermissionNonce) {
        locationRationaleDialog = LocationRationaleDialog()
        supportFragmentManager.beginTransaction()
                .add(locationRationaleDialog!!, "Location Rationale").commitAllowingStateLoss()
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {

    }

    /**
     * Any UpgradeEvent opens UpgradeDialog through showUpgradeScreen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onUpgradeEvent(upgradeEvent: UpgradeEvent) {
        showUpgradeScreen()
    }

    /**
     * Does nothing while the activity is finishing. Upgrade opens UpgradeActivity with
     * upgrade=true and CLEAR_TOP, which finishes any activities above an existing instance. Button
     * colours are set in the show listener because AlertDialog buttons exist only once it is
     * shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onItemUnavailable(unavailableItemEvent: UnavailableItemEvent) {
        if (!isFinishing) {
            val builder = AlertDialog.Builder(this)
            builder.setPositiveButton(R.string.upgrade) { dialog, _ ->
                dialog.dismiss()
                startActivity(Intent(this, UpgradeActivity::class.java)
                        .putExtra("upgrade", true)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            }
            builder.setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            builder.setMessage(getString(R.string.item_unavailable))
            alertDialog = builder.create()
            alertDialog?.setOnShowListener {
                alertDialog?.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(ContextCompat.getColor(this, R.color.app_theme))
                alertDialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(ContextCompat.getColor(this, R.color.app_theme))
            }
            alertDialog?.show()
        }
    }

    /** A failed token refresh (TokenAuthenticator) logs the user out. */
    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(logoutEvent: LogoutEvent) = deleteUser()

    /**
     * Only status 1 stores SUBSCRIPTION_ACTIVE as true; any other value, such as 0 or 2, stores
     * false.
     */
    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(statusEvent: StatusEvent) {
        if (statusEvent.status != 1) {
            PrefUtils.putBoolean(PrefUtils.SUBSCRIPTION_ACTIVE, false)
        } else {
            PrefUtils.putBoolean(PrefUtils.SUBSCRIPTION_ACTIVE, true)
        }
    }

    /**
     * Sticky, so a screen that registers later still receives the last posted PlaybackEvent. A
     * sticky PlayerEvent is removed before the player activity starts, so a later delivery of the
     * same PlaybackEvent shows the mini player without reopening the full player.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onPlaybackEvent(playbackEvent: PlaybackEvent) {
        showPlayerFragment()
        miniPlayer.visibility = View.VISIBLE
        val playerEvent = EventBus.getDefault().getStickyEvent(PlayerEvent::class.java)
        if (playerEvent != null) {
            EventBus.getDefault().removeStickyEvent(PlayerEvent::class.java)
            startPlayerActivity()
        }

    }

    /**
     * Sticky like onPlaybackEvent, so a newly registered screen gets the last reported playback
     * state.
     */
    @Suppress("unused")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMetadataUpdate(metadataUpdate: MetadataUpdate) {
        // Only playing, paused and buffering show the mini player; any other state leaves its
        // visibility as it was.
        when (metadataUpdate.playbackState) {
            PlaybackStateCompat.STATE_PLAYING -> {
                showPlayerFragment()
                miniPlayer.visibility = View.VISIBLE
            }
            PlaybackStateCompat.STATE_PAUSED -> {
                showPlayerFragment()
                miniPlayer.visibility = View.VISIBLE
            }
            PlaybackStateCompat.STATE_BUFFERING -> {
                showPlayerFragment()
                miniPlayer.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The stored params are consumed only by onPermissionsAccepted, after the permission request
     * that a later LocationRequestEvent sends.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLocationEvent(locationEvent: LocationEvent) {
        playbackParams = locationEvent.playbackParams
        locationRationaleDialog = LocationRationaleDialog()
        supportFragmentManager.beginTransaction()
                .add(locationRationaleDialog!!, "Location Rationale").commitAllowingStateLoss()
    }

    /**
     * Without params from an earlier LocationEvent, this only logs, so the permission request is
     * sent only as the second step of that chain.
     */
    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(locationRequestEvent: LocationRequestEvent) {
        if (playbackParams != null) {
            locationRationaleDialog?.dismiss()
            permissionRequest.send()
        } else
            Timber.e("Playback params are null")
    }

    /**
     * Chooses the player type from the runtime class of the sticky CurrentEvent item; any item
     * other than a Track or a Station launches nothing.
     */
    private fun startPlayerActivity() {
        val currentEvent = EventBus.getDefault().getStickyEvent(CurrentEvent::class.java)
        when (currentEvent.current) {
            is Track -> startActivity(Intent(this, BasePlayer::class.java)
                    .putExtra(Constants.TYPE, Constants.TRACK))
            is Station -> startActivity(Intent(this, BasePlayer::class.java)
                    .putExtra(Constants.TYPE, Constants.STATION))
        }
    }

    /**
     * Uses commit rather than commitAllowingStateLoss, so it must run before the activity saves
     * its state, or the fragment manager throws.
     */
    private fun showPlayerFragment() {
        player?.let {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.mini_player, it)
                    .commit()
        }
    }

    /**
     * Removes the fragment only while it is visible; otherwise nothing changes.
     */
    protected fun hidePlayerFragment() {
        player?.let { if (it.isVisible) supportFragmentManager.beginTransaction().remove(it).commit() }
    }

    /**
     * inject runs before super.onCreate, and the listeners are registered last, after the request
     * exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        inject()
        super.onCreate(savedInstanceState)
        player = MiniPlayer()
        shareDialog = ShareDialog(this)
        analyticsUtil = AnalyticsUtil(this)
        initPermissions()
    }

    /**
     * Subclasses that override must call through so the locale-recreation helper and the menu
     * refresh still run on every resume.
     */
    @CallSuper
    override fun onResume() {
        super.onResume()
        ActivityRecreationHelper.onResume(this)
        invalidateOptionsMenu()
    }

    /**
     * Returning true makes the inflated home menu show, with search wired up by SearchUtil.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_home, menu)
        SearchUtil.initSearch(this, menu)
        return true
    }

    /**
     * Registers this activity for all four outcomes; this must happen before any send so that no
     * result goes unhandled.
     */
    private fun initPermissions() {
        permissionRequest.acceptedListener(this)
        permissionRequest.deniedListener(this)
        permissionRequest.permanentlyDeniedListener(this)
        permissionRequest.rationaleListener(this)
    }

    /**
     * Has only an OK button, which opens BillingActivity with CLEAR_TOP; the dialog text comes
     * straight from the event.
     */
    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showMessage(messageEvent: MessageEvent) {
        val builder = AlertDialog.Builder(this)
        builder.setPositiveButton(R.string.ok) { dialog, _ ->
            dialog.dismiss()
            startActivity(Intent(this, BillingActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        }
        builder.setMessage(messageEvent.message)
        messageAlert = builder.create()
        messageAlert?.setOnShowListener {
            messageAlert?.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(ContextCompat.getColor(this, R.color.app_theme))
            messageAlert?.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(ContextCompat.getColor(this, R.color.app_theme))
        }
        messageAlert?.show()
    }

    /**
     * OK opens BillingActivity with CLEAR_TOP and Cancel only dismisses; the text is the fixed
     * subscribe_to_participate string.
     */
    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showParticipationMessage(subscribeMessageEvent: SubscribeMessageEvent) {
        val builder = AlertDialog.Builder(this)
        builder.setPositiveButton(R.string.ok) { dialog, _ ->
            dialog.dismiss()
            startActivity(Intent(this, BillingActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        }
        builder.setNegativeButton(R.string.cancel) { dialog, _ ->
            dialog.dismiss()
        }
        builder.setMessage(getString(R.string.subscribe_to_participate))
        participatingAlert = builder.create()
        participatingAlert?.setOnShowListener {
            participatingAlert?.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(ContextCompat.getColor(this, R.color.app_theme))
            participatingAlert?.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(ContextCompat.getColor(this, R.color.app_theme))
        }
        participatingAlert?.show()
    }

    /**
     * Shows the track's bottom-sheet menu under the tag "Bottom Sheet".
     */
    @Suppress("unused")
    fun showBottomMenuDialog(track: Track) {
        BottomSheetMenuDialog().newInstance(track).show(supportFragmentManager, "Bottom Sheet")
    }

    private fun showUpgradeScreen() {
        UpgradeDialog().show(supportFragmentManager, "Dialog")
    }

    /**
     * shareTrack and shareStation open the same dialog, marked "track" or "fm", under the tag
     * "Share".
     */
    fun shareTrack(track: Track) {
        ShareContentDialog().newInstance(track, "track").show(supportFragmentManager, "Share")
    }

    fun shareStation(station: Station) {
        ShareContentDialog().newInstance(station, "fm").show(supportFragmentManager, "Share")
    }

    /**
     * Shares only when ShareDialog reports that link content can be shown; a null art gives a null
     * image Uri, while content is always parsed as the link.
     */
    fun shareContent(content: String, art: String?, title: String, description: String) {
        @Suppress("DEPRECATION")
        if (ShareDialog.canShow(ShareLinkContent::class.java)) {
            shareDialog?.show(ShareUtil.buildShareContent(Uri.parse(content),
                    if (art != null) Uri.parse(art) else null, title, description))
        }
    }

    /**
     * Requests a 32-bit RGBA window surface once the window is attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        window.setFormat(PixelFormat.RGBA_8888)
    }

    /**
     * LocaleChanger adjusts the base context first, and ViewPump then wraps that localized
     * context, so view inflation works with the chosen locale's resources.
     */
    override fun attachBaseContext(base: Context) {
        val context = LocaleChanger.configureBaseContext(base)
        super.attachBaseContext(ViewPumpContextWrapper.wrap(context))
    }

    // AppCompat 1.1 applies its night-mode override from a blank configuration, which drops the locale set above
    override fun applyOverrideConfiguration(overrideConfiguration: android.content.res.Configuration?) {
        // Copies the locale already on the base context into the override; a null override passes
        // through unchanged.
        @Suppress("DEPRECATION") overrideConfiguration?.setLocale(baseContext.resources.configuration.locale)
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    /**
     * Order after super: locale helper cleanup, Realm close, dialog dismissal, then disposal of
     * the location subscription.
     */
    override fun onDestroy() {
        super.onDestroy()
        ActivityRecreationHelper.onDestroy(this)
        realm.close()
        dismissAllDialogs()
        compositeDisposable.dispose()
    }

    /**
     * Each alert is dismissed only if showing; the rationale dialog is a fragment, so it is
     * checked with isVisible instead.
     */
    private fun dismissAllDialogs() {
        if (messageAlert?.isShowing == true) {
            messageAlert?.dismiss()
        }
        if (participatingAlert?.isShowing == true) {
            participatingAlert?.dismiss()
        }
        if (alertDialog?.isShowing == true) {
            alertDialog?.dismiss()
        }
        if (locationRationaleDialog?.isVisible == true) {
            locationRationaleDialog?.dismiss()
        }
        if (locationAlertDialog?.isShowing == true) {
            locationAlertDialog?.dismiss()
        }
    }

    /**
     * Logout: a failure while starting the service is logged and logout still goes on. The login
     * flag and stored user are then cleared, and Introduction starts with CLEAR_TASK and NEW_TASK
     * so the existing task is wiped and Back cannot return to it.
     */
    private fun deleteUser() {
        try {
            startService(Intent(this, MusicPlaybackService::class.java)
                    .setAction(MediaTasks.ACTION_STOP))
        } catch (exception: Exception) {
            Timber.e(exception)
        }
        PrefUtils.putBoolean(PrefUtils.LOGIN_STATUS, false)
        PrefUtils.remove(Constants.USER)
        startActivity(Intent(this, Introduction::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * Polls low-power location every 30000 ms (30 seconds) and geocodes each fix; a fix that
     * geocodes to nothing is skipped by flatMapMaybe. A PermissionException sends the permission
     * request again, and any error ends this subscription.
     */
    @SuppressLint("CheckResult")
    private fun getLocation() {
        val gps = RxGps(this).apply {
            setInterval(30000L)
        }
        gps.locationLowPower()
                .flatMapMaybe { gps.geocoding(it) }
                .doOnSubscribe(this::addDisposable)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ address: Address ->
                    try {
                        // A separate Realm instance that use closes after the transaction,
                        // independent of the activity's lazy realm.
                        Realm.getInstance(Songa.realmConfiguration).use { realm: Realm ->
                            val location = GeoLocation()
                            val user = GsonUtils.ragUser!!.user
                            location.setId(user.id)
                            location.countryCode = address.countryCode
                            location.country = address.countryName
                            location.latitude = address.latitude
                            location.longitude = address.longitude
                            location.city = getAddressText(address)
                            Timber.e(Gson().toJson(location))
                            // copyToRealmOrUpdate keys the row by the user's id, so each new fix
                            // overwrites that user's single GeoLocation.
                            realm.executeTransaction { it.copyToRealmOrUpdate(location) }
                        }
                    } catch (e: RealmException) {
                        Timber.e(e)
                    }
                }) { e ->
                    when (e) {
                        is RxGps.PermissionException -> permissionRequest.send()
                        is RxGps.PlayServicesNotAvailableException -> Timber.e("Location services not available")
                    }
                }
    }

    /**
     * Sets the location flag again, then hands the three stored values to PlaybackUtil in their
     * original order.
     */
    private fun resumePlayback(playbackParams: Triple<RealmList<Track>, Int, String>) {
        PrefUtils.putBoolean("location_available", true)
        PlaybackUtil.initiatePlayback(playbackParams.first, playbackParams.second, playbackParams.third)
    }

    /**
     * Gets the full address.
     */
    private fun getAddressText(fetchedAddress: Address): String {
        val addressStringBuilder = StringBuilder()

        for (i in 0..fetchedAddress.maxAddressLineIndex) {
            addressStringBuilder.append(fetchedAddress.getAddressLine(i))
            if (i != fetchedAddress.maxAddressLineIndex) {
                addressStringBuilder.append("\n")
            }
        }
        return addressStringBuilder.toString()
    }

    /**
     * Called from doOnSubscribe so the subscription can be disposed in onDestroy.
     */
    private fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    /**
     * Returns true if either the GPS or the network provider is enabled; an exception from either
     * check is logged and counts as disabled.
     */
    @Suppress("unused")
    private fun checkIfLocationEnabled(): Boolean {
        var gpsEnabled = false
        var networkEnabled = false
        val lm = getSystemService(Context.LOCATION_SERVICE) as LocationManager

        try {
            gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (ex: Exception) {
            Timber.e(ex)
        }

        try {
            networkEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (ex: Exception) {
            Timber.e(ex)
        }

        return gpsEnabled || networkEnabled
    }

    /**
     * Builds a dialog with a single button that opens the system location settings.
     */
    private fun requestLocationEnable() {
        if (!isFinishing) {
            val builder = AlertDialog.Builder(this)
            builder.setPositiveButton(R.string.open_settings) { dialog, _ ->
                dialog.dismiss()
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            builder.setMessage(getString(R.string.enable_location_in_settings))
            locationAlertDialog = builder.create()
        }
        locationAlertDialog?.setOnShowListener {
            locationAlertDialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(ContextCompat.getColor(this, R.color.app_theme))
        }
        locationAlertDialog?.show()
    }

    /**
     * A short Snackbar anchored on the given view, with no action.
     */
    protected fun showSnackBar(view: View, message: String) {
        val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT)
        snackbar.show()
    }
}
