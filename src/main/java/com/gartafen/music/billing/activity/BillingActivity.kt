/*
 * Loads subscription plans from PackagesViewModel and shows the cheapest standard (gold) and
 * premium plan in two lists. When the user taps subscribe, it sends a subscription request for the
 * selected plan through RestInterface. The result, success or failure, is posted as a BillingEvent
 * on EventBus. The activity receives that event while started and shows it in a dialog whose OK
 * button opens Home or SubscriptionDetails. goldPlans, premiumPlans and their adapters are filled
 * by getPackages and showPackages, and onClick reads them, so a purchase can only be chosen after
 * plans have loaded. If the stored user has no phone, the user is signed out of Facebook and
 * Google instead, the local login is cleared, and the introduction screen opens.
 */
package com.gartafen.music.billing.activity

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton

import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.common.api.Status
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.cyvevel.accountshelper.utils.AccountsHelperBuilder
import com.cyvevia.payments.sdk.PaymentMethodsEnum
import com.gartafen.music.Constants
import com.gartafen.music.R
import com.gartafen.music.activity.Home
import com.gartafen.music.billing.adapter.PlansAdapter
import com.gartafen.music.billing.event.BillingEvent
import com.gartafen.music.billing.model.Account
import com.gartafen.music.billing.model.BillingError
import com.gartafen.music.billing.model.BillingPlan
import com.gartafen.music.billing.model.Plan
import com.gartafen.music.billing.model.Subscription
import com.gartafen.music.billing.model.SubscriptionRequest
import com.gartafen.music.billing.util.EntitlementUtil
import com.gartafen.music.events.ErrorEvent
import com.gartafen.music.network.NetworkHelper
import com.gartafen.music.network.RestClient
import com.gartafen.music.network.RestInterface
import com.gartafen.music.network.RetrofitException
import com.gartafen.music.onboarding.activity.Introduction
import com.gartafen.music.playback.MediaTasks
import com.gartafen.music.playback.MusicPlaybackService
import com.gartafen.music.utils.AnalyticsUtil
import com.gartafen.music.utils.FontUtils
import com.gartafen.music.utils.GsonUtils
import com.gartafen.music.utils.PrefUtils
import com.gartafen.music.view.DividerItemDecoration
import com.gartafen.music.viewmodel.PackagesViewModel

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import timber.log.Timber

class BillingActivity : AppCompatActivity(), View.OnClickListener, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Dialog built by onBillingEvent; kept in a field so onStop can dismiss it through
     * dismissDialog.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * Rebuilt on every non-empty plans update and sorted by planPrice in ascending order; onClick
     * looks up the selected adapter position in this full list.
     */
    private var goldPlans: ArrayList<BillingPlan>? = null
    private var premiumPlans: ArrayList<BillingPlan>? = null
    /**
     * Created on first use, which is the first createSubscription call.
     */
    private val restInterface: RestInterface by lazy {
        RestClient.getClient().create(RestInterface::class.java)
    }
    private val disposable = CompositeDisposable()
    private var analyticsUtil: AnalyticsUtil? = null
    /**
     * Assigned in onCreate; logoutFromGoogle signs out through it, so it must not run before
     * onCreate.
     */
    private lateinit var googleApiClient: GoogleApiClient
    /**
     * Taken from the SHOULD_REDIRECT_HOME intent extra; when the billing dialog's OK is pressed,
     * true opens Home and false opens SubscriptionDetails.
     */
    private var shouldRedirectHome: Boolean = false

    /**
     * Stays null until showPackages runs; onClick treats a null adapter as nothing selected.
     */
    private var goldPlansAdapter: PlansAdapter? = null
    private var premiumPlansAdapter: PlansAdapter? = null

    /**
     * Delivered on the main thread, and only between onStart and onStop while registered; the
     * message is asserted non-null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onError(errorEvent: ErrorEvent) {
        showErrorLayout(errorEvent.message!!)
    }

    /**
     * Receives the BillingEvent posted by either createSubscription callback, so success and
     * failure show the same dialog with the same OK action.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onBillingEvent(billingEvent: BillingEvent) {
        val builder = AlertDialog.Builder(this)
        // Both targets use FLAG_ACTIVITY_CLEAR_TOP, so an existing instance of the target activity
        // in the task is brought forward and the activities above it are finished.
        builder.setPositiveButton(R.string.ok, object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    alertDialog?.dismiss()
                    if (shouldRedirectHome)
                        startActivity(
                            Intent(this@BillingActivity, Home::class.java)
                                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        )
                    else
                        startActivity(
                            Intent(this@BillingActivity, SubscriptionDetails::class.java)
                                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        )
                }
            })
        builder.setMessage(billingEvent.message)
        alertDialog = builder.create()
        // Button colours are set in the show listener because an AlertDialog creates its buttons
        // only when shown; no negative button is set, so that getButton returns null and the safe
        // call skips it.
        alertDialog?.setOnShowListener(object : DialogInterface.OnShowListener {
            override fun onShow(dialog: DialogInterface?) {
                alertDialog?.getButton(DialogInterface.BUTTON_NEGATIVE)
                    ?.setTextColor(ContextCompat.getColor(this@BillingActivity, R.color.app_theme))
                alertDialog?.getButton(DialogInterface.BUTTON_POSITIVE)
                    ?.setTextColor(ContextCompat.getColor(this@BillingActivity, R.color.app_theme))
            }
        })
        alertDialog?.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Layout must be set before initActionBar and initViews look up views by id.
        setContentView(R.layout.billing_layout)
        initActionBar()
        initViews()
        val googleSignInOptions =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestProfile()
                .build()
        // enableAutoManage ties the client's connect and disconnect to this activity's lifecycle
        // and sends connection failures to onConnectionFailed.
        googleApiClient =
                GoogleApiClient.Builder(this)
                    .enableAutoManage(this, this@BillingActivity)
                    .addApi(Auth.GOOGLE_SIGN_IN_API, googleSignInOptions)
                    .build()
        verifyAndLoadPlans()

        // Retry hides the error views and shows the spinner again, then repeats the online check,
        // so an offline retry just shows the error layout again.
        findViewById<MaterialButton>(R.id.retry).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                hideErrorLayout()
                findViewById<ProgressBar>(R.id.loadingIndicator).visibility = View.VISIBLE
                verifyAndLoadPlans()
            }
        })
        // Defaults to false when the extra is absent, which makes the dialog's OK open
        // SubscriptionDetails.
        shouldRedirectHome = intent.getBooleanExtra(SHOULD_REDIRECT_HOME, false)
        analyticsUtil = AnalyticsUtil(this@BillingActivity)
        logActivity()
    }

    private fun initActionBar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun initViews() {
        findViewById<TextView>(R.id.goldPlanName).typeface = FontUtils.getRegularTypeface()
        findViewById<TextView>(R.id.premiumPlanName).typeface = FontUtils.getRegularTypeface()
        findViewById<CircularProgressButton>(R.id.subscribe).typeface = FontUtils.getRegularTypeface()
        // Each plan list gets its own vertical layout manager and white divider decoration.
        findViewById<RecyclerView>(R.id.goldPrices).layoutManager = LinearLayoutManager(this@BillingActivity)
        findViewById<RecyclerView>(R.id.goldPrices).addItemDecoration(
            DividerItemDecoration(this@BillingActivity, R.drawable.white_divider)
        )
        findViewById<RecyclerView>(R.id.premiumPrices).layoutManager = LinearLayoutManager(this@BillingActivity)
        findViewById<RecyclerView>(R.id.premiumPrices).addItemDecoration(
            DividerItemDecoration(this@BillingActivity, R.drawable.white_divider)
        )

        findViewById<CircularProgressButton>(R.id.subscribe).setOnClickListener(this)
        findViewById<ProgressBar>(R.id.loadingIndicator).indeterminateDrawable
            .setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY)
    }

    /**
     * Only hides views; the caller makes the spinner visible again.
     */
    private fun hideErrorLayout() {
        findViewById<FrameLayout>(R.id.frameLayout)?.visibility = View.GONE
        findViewById<LinearLayout>(R.id.errorLayout)?.visibility = View.GONE
    }

    /**
     * Used both for the no-internet case and for ErrorEvent messages; it hides the spinner and
     * plan frame and shows the error layout with billing-specific artwork.
     */
    private fun showErrorLayout(message: String) {
        findViewById<ProgressBar>(R.id.loadingIndicator)?.visibility = View.GONE
        findViewById<FrameLayout>(R.id.frameLayout)?.visibility = View.GONE
        findViewById<LinearLayout>(R.id.errorLayout)?.visibility = View.VISIBLE
        findViewById<TextView>(R.id.errorText).setTextColor(Color.WHITE)
        findViewById<TextView>(R.id.errorText).text = message
        findViewById<ImageView>(R.id.headphones).setImageResource(R.drawable.broken_headphones_packages)
        findViewById<MaterialButton>(R.id.retry).setBackgroundResource(R.drawable.retry_background_billing)
    }

    /**
     * When offline, the view model is never asked for plans.
     */
    private fun verifyAndLoadPlans() {
        if (NetworkHelper.isOnline(this@BillingActivity)) {
            getPackages()
        } else {
            showErrorLayout(getString(R.string.no_internet))
        }
    }

    private fun getPackages() {
        // ViewModelProviders.of returns the same PackagesViewModel for this activity, and the
        // observer is bound to the activity lifecycle, so updates stop once it is destroyed.
        val packagesViewModel = ViewModelProviders.of(this@BillingActivity).get(PackagesViewModel::class.java)
        packagesViewModel.getPlans().observe(this@BillingActivity, object : Observer<ArrayList<BillingPlan>> {
            override fun onChanged(plans: ArrayList<BillingPlan>?) {
                // A null or empty plan list is ignored, so the spinner stays visible and no error
                // is shown.
                if (plans != null && plans.isNotEmpty()) {

                    goldPlans = ArrayList<BillingPlan>()
                    premiumPlans = ArrayList<BillingPlan>()

                    for (plan in plans) {
                        // Plan types are compared with the string resources ignoring case; a plan
                        // matching neither is dropped. For example, types "STANDARD", "premium"
                        // and "trial" give one gold plan, one premium plan, and drop the third.
                        if (plan.productPlanType.equals(getString(R.string.standard), true)) {
                            goldPlans?.add(plan)
                        }
                    }
                    // sortBy orders by planPrice in ascending order, for example prices 300, 100,
                    // 200 become 100, 200, 300, so index 0 is the cheapest.
                    if (goldPlans!!.size > 1)
                        goldPlans!!.sortBy { it.planPrice }

                    for (plan in plans) {
                        if (plan.productPlanType.equals(getString(R.string.premium), true)) {
                            premiumPlans?.add(plan)
                        }
                    }
                    if (premiumPlans!!.size > 1)
                        premiumPlans!!.sortBy { it.planPrice }

                    showPackages(goldPlans!!, premiumPlans!!)
                }
            }
        })
    }

    /**
     * Reached only from getPackages with both lists already sorted; it hides the spinner and
     * reveals the two price lists and the subscribe button.
     */
    private fun showPackages(goldPlans: ArrayList<BillingPlan>, premiumPlans: ArrayList<BillingPlan>) {
        findViewById<ProgressBar>(R.id.loadingIndicator).visibility = View.GONE
        findViewById<LinearLayout>(R.id.goldPricesLayout).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.premiumPricesLayout).visibility = View.VISIBLE
        findViewById<CircularProgressButton>(R.id.subscribe).visibility = View.VISIBLE

        // Only the cheapest plan of each type is shown
        val showedGoldPlans = java.util.ArrayList<BillingPlan>()
        // Each adapter gets a one-item list holding index 0 of the sorted list, so adapter
        // position 0 maps back to the same plan in goldPlans or premiumPlans.
        showedGoldPlans.add(goldPlans[0])
        val showedPremiumPlans = java.util.ArrayList<BillingPlan>()
        showedPremiumPlans.add(premiumPlans[0])

        // On a tap, clearSelection is called on both adapters before toggleSelection on the tapped
        // one, so a pick in one list is meant to drop any pick in the other.
        goldPlansAdapter = PlansAdapter(showedGoldPlans, object : PlansAdapter.PackagesViewHolder.ClickListener {
            override fun onItemClicked(position: Int) {
                (findViewById<RecyclerView>(R.id.premiumPrices).adapter as PlansAdapter).clearSelection()
                (findViewById<RecyclerView>(R.id.goldPrices).adapter as PlansAdapter).clearSelection()
                (findViewById<RecyclerView>(R.id.goldPrices).adapter as PlansAdapter).toggleSelection(position)
            }
        })
        findViewById<RecyclerView>(R.id.goldPrices).adapter = goldPlansAdapter

        premiumPlansAdapter = PlansAdapter(showedPremiumPlans, object : PlansAdapter.PackagesViewHolder.ClickListener {
            override fun onItemClicked(position: Int) {
                (findViewById<RecyclerView>(R.id.goldPrices).adapter as PlansAdapter).clearSelection()
                (findViewById<RecyclerView>(R.id.premiumPrices).adapter as PlansAdapter).clearSelection()
                (findViewById<RecyclerView>(R.id.premiumPrices).adapter as PlansAdapter).toggleSelection(position)
            }
        })
        findViewById<RecyclerView>(R.id.premiumPrices).adapter = premiumPlansAdapter
    }

    override fun onClick(button: View?) {
        var plan: BillingPlan? = null
        // The gold adapter is checked first. Its first selected position indexes the full sorted
        // goldPlans, which matches the shown item because only index 0 is displayed.
        if (goldPlansAdapter != null && goldPlansAdapter!!.selectedItemCount > 0 && goldPlansAdapter!!.selectedItemCount != 0) {
            plan = goldPlans?.get(goldPlansAdapter!!.getSelectedItems()[0])
        } else if (premiumPlansAdapter != null && premiumPlansAdapter!!.selectedItemCount > 0 && premiumPlansAdapter!!.selectedItemCount != 0) {
            plan = premiumPlans?.get(premiumPlansAdapter!!.getSelectedItems()[0])
        }
        // With no selection, plan stays null and the tap does nothing, so purchasePass's
        // please-select message only appears for a plan whose name is null.
        if (plan != null) {
            purchasePass(plan.planName)
        }
    }

    private fun purchasePass(planName: String?) {
        // The payment plugin name is fixed and does not depend on the chosen plan.
        var billingMethod = PaymentMethodsEnum.SAFARICOM_SDP.killbillPaymentPluginName
        if (planName != null) {
            if (NetworkHelper.isOnline(this@BillingActivity)) {
                // The button animation started here is reverted in both the success and error
                // callbacks of createSubscription.
                findViewById<CircularProgressButton>(R.id.subscribe).startAnimation()
                createSubscription(planName, billingMethod)
            } else {
                Snackbar.make(findViewById<RelativeLayout>(R.id.parentLayout),
                    getString(R.string.no_internet),
                    Snackbar.LENGTH_SHORT)
                    .show()
            }
        } else {
            Snackbar.make(findViewById<RelativeLayout>(R.id.parentLayout),
                getString(R.string.please_select_plan),
                Snackbar.LENGTH_SHORT)
                .show()
        }
    }

    private fun createSubscription(planName: String, billingMethod: String) {
        // The stored user is asserted non-null; a user without a phone is sent through logoutUser
        // instead of billing.
        val ragUser = GsonUtils.getRagUser()!!
        val user = ragUser.getUser()
        if (user != null && user.phone != null) {

            Timber.tag("User ID").e(user.id)
            val productId = getString(R.string.productId)

            // The phone is sent with every "+" removed, for example "+15550100" becomes
            // "15550100"; the country and description are fixed values.
            val account = Account(
                user.name,
                user.id,
                user.email,
                "Kenya",
                user.phone!!.replace("+", ""),
                "Make payment")
            val plan = Plan(planName)
            // The request runs on the IO scheduler and both callbacks run on the main thread, so
            // they can touch views; the subscription is held in the CompositeDisposable.
            disposable.add(
                restInterface
                    .createSubscription(productId, SubscriptionRequest(account, plan, billingMethod))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        Consumer<Subscription> {
                            findViewById<CircularProgressButton>(R.id.subscribe).revertAnimation()
                            // The returned subscription is saved before the event is posted, so
                            // SubscriptionDetails, opened from the dialog, can read it.
                            EntitlementUtil.saveSubscription(it)
                            EventBus.getDefault().post(BillingEvent(getString(R.string.processing_request)))
                            analyticsUtil?.logBillingPlan(planName)
                        },
                        Consumer<Throwable> {
                            findViewById<CircularProgressButton>(R.id.subscribe).revertAnimation()
                            var errorMessage: String? = null
                            if (it is RetrofitException) {
                                try {
                                    errorMessage = it.getErrorBodyAs(BillingError::class.java)?.displayMessage
                                } catch (e: IOException) {
                                    Timber.e(e)
                                }
                            } else {
                                errorMessage = getString(R.string.error_processing_request)
                            }
                            EventBus.getDefault().post(BillingEvent(errorMessage ?: getString(R.string.error_processing_request)))
                        }
                    )
            )
        } else {
            logoutUser()
        }
    }

    /**
     * Completable.fromAction with no scheduler runs on the calling thread: the toast is shown
     * first, then the completion action signs out of Facebook and Google.
     */
    @SuppressLint("CheckResult")
    private fun logoutUser() {
        Completable.fromAction(object : Action {
            override fun run() {
                Toast.makeText(this@BillingActivity, getString(R.string.phone_number_unavailable), Toast.LENGTH_SHORT)
                    .show()
            }
        }).subscribe(object : Action {
            override fun run() {
                try {
                    // deleteUser runs once inside logoutFromFacebook and again when Google
                    // sign-out completes, so the introduction screen can be started twice.
                    logoutFromFacebook()
                    logoutFromGoogle()
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        })
    }

    private fun logoutFromGoogle() {
        // The sign-out Status is not checked; deleteUser runs whether Google sign-out succeeded or
        // failed.
        Auth.GoogleSignInApi.signOut(googleApiClient).setResultCallback(object : ResultCallback<Status> {
            override fun onResult(p0: Status) {
                deleteUser()
            }
        })
    }

    private fun logoutFromFacebook() {
        LoginManager.getInstance().logOut()
        deleteUser()
    }

    private fun deleteUser() {
        try {
            // Sends ACTION_STOP to the playback service; any exception from startService is
            // ignored so the logout continues.
            val stopIntent = Intent(this, MusicPlaybackService::class.java)
            stopIntent.action = MediaTasks.ACTION_STOP
            startService(stopIntent)
        } catch (ex: Exception) {
        }

        // The login flag and the stored user are cleared before the introduction screen is built,
        // so later reads see a logged-out state.
        PrefUtils.putBoolean(PrefUtils.LOGIN_STATUS, false)
        PrefUtils.remove(Constants.USER)
        AccountsHelperBuilder()
            .from(applicationContext)
            .usingGoogleClientId(getString(R.string.server_client_id))
            .usingFacebookAppId(getString(R.string.facebook_app_id))
            .usingFacebookPermissions(arrayListOf("public_profile", "email"))
            .build(Introduction())
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .also { startActivity(it) }
    }

    private fun permissionGranted(): Boolean {
        // Below API 23 permissions are granted at install time, so no runtime check is needed.
        return if (Build.VERSION.SDK_INT < 23) true else ContextCompat.checkSelfPermission(applicationContext,
            Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
    }

    @TargetApi(23)
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only results for REQUEST_CODE_READ_PHONE_STATE with at least one entry are handled; an
        // interrupted request yields an empty grantResults array and is ignored.
        if (requestCode == REQUEST_CODE_READ_PHONE_STATE && grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getPackages()
            } else {
                Snackbar.make(findViewById<RelativeLayout>(R.id.parentLayout),
                    getString(R.string.phone_state_permission_denied),
                    Snackbar.LENGTH_LONG)
                    .setAction(getString(R.string.allow)) {
                        // The Allow action asks for the same permission again with the same
                        // request code, so its answer comes back through this method.
                        requestPermissions(arrayOf(Manifest.permission.READ_PHONE_STATE), REQUEST_CODE_READ_PHONE_STATE)
                    }
                    .show()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The toolbar's up arrow acts as the back button.
        if (item?.itemId == android.R.id.home) {
            onBackPressed()
            return true
        } else
            return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with unregister in onStop, so ErrorEvent and BillingEvent are
        // handled only while the activity is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
        // Any billing dialog still showing is dismissed when the activity stops.
        dismissDialog()
    }

    private fun dismissDialog() {
        if (alertDialog != null && alertDialog?.isShowing!!) {
            alertDialog?.dismiss()
        }
    }

    /**
     * Sign-in client connection failures are only logged.
     */
    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        Timber.e("Connection failed")
    }

    private fun logActivity() {
        analyticsUtil?.addToTimeline("Viewed billing plans")
        analyticsUtil?.logActivity(BillingActivity::class.java.simpleName)
    }
    companion object {
        /**
         * Request code matched in onRequestPermissionsResult for the READ_PHONE_STATE permission.
         */
        const val REQUEST_CODE_READ_PHONE_STATE = 3100
        /**
         * Intent extra key read in onCreate into shouldRedirectHome.
         */
        const val SHOULD_REDIRECT_HOME = "go_home"
    }
}
