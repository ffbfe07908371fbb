/*
 * Shows the signed-in user's subscription and lets them subscribe, pay, upgrade or go to radio. On
 * create it makes sure billing plans are cached in preferences, fetching them when missing and
 * online, then shows any cached entitlement and refreshes it from the server. Server errors travel
 * through EventBus as ErrorEvent to displayErrorMessage, and a 404 is treated as having no
 * subscription. Changes to the PrefUtils.ENTITLEMENT key redraw the screen through the preference
 * listener. EventBus and preference listeners are active only between onStart and onStop, and
 * pending requests are disposed in onDestroy.
 */
package com.gartafen.music.billing.activity

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.google.gson.Gson
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.activity.BaseActivity
import com.gartafen.music.activity.Home
import com.gartafen.music.billing.model.SubscriptionEvent
import com.gartafen.music.billing.util.EntitlementUtil
import com.gartafen.music.events.ErrorEvent
import com.gartafen.music.network.ErrorHandler
import com.gartafen.music.network.NetworkHelper
import com.gartafen.music.network.RestClient
import com.gartafen.music.network.RestInterface
import com.gartafen.music.network.RetrofitException
import com.gartafen.music.utils.FontUtils
import com.gartafen.music.utils.GsonUtils
import com.gartafen.music.utils.PrefUtils

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.subscription_details.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.intentFor

class SubscriptionDetails : BaseActivity(), SharedPreferences.OnSharedPreferenceChangeListener, View.OnClickListener {

    /**
     * Holds the getSubscription and payNow requests so onDestroy can dispose them together.
     */
    private val disposable = CompositeDisposable()
    /**
     * Lazy, so the Retrofit interface is built only on first network use.
     */
    private val restInterface by lazy { RestClient.getClient().create(RestInterface::class.java) }
    private var cancellationDialog: DialogFragment? = null
    private var alertDialog: AlertDialog? = null

    companion object {
        val TAG: String = SubscriptionDetails::class.java.simpleName
    }

    /**
     * Only the ENTITLEMENT key redraws the screen from cached state; other keys are ignored, and
     * nothing arrives while the activity is stopped.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key == PrefUtils.ENTITLEMENT) {
            displayDetails()
        }
    }

    override fun inject() {
        val component = Songa.instance.appComponent()
        component?.inject(this)
    }

    /**
     * Delivered on the main thread, so displayErrorMessage can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onErrorEvent(errorEvent: ErrorEvent) {
        displayErrorMessage(errorEvent.throwable)
    }

    /**
     * Any SubscriptionEvent triggers a full server reload; the event's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubscriptionChange(subscriptionEvent: SubscriptionEvent) {
        reloadSubscriptionDetails()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.subscription_details)
        // Views must be bound before showDetails, because the load chain writes to them.
        initViews()
        showDetails()
        analyticsUtil?.recordScreenView("My Account")
        logActivity()
    }

    private fun initViews() {
        setSupportActionBar(toolbar)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.subscriptions)
        errorLayout = findViewById(R.id.errorLayout)
        errorText = findViewById(R.id.errorText)
        retry = findViewById(R.id.retry)
        upgrade.typeface = FontUtils.getBoldTypeface()
        subscribe.typeface = FontUtils.getBoldTypeface()
        retry.setOnClickListener(this)
        subscribe.setOnClickListener(this)
        upgrade.setOnClickListener(this)
    }

    /**
     * Cached plan JSON decides the route: if it parses to a non-null list, go straight to the
     * subscription; otherwise fetch plans first.
     */
    private fun showDetails() {
        val plans = GsonUtils.getPlans(PrefUtils.getString(PrefUtils.PLANS, null))

        if (plans != null) {
            getUserSubscription()
        } else {
            loadPlans()
        }
    }

    private fun loadPlans() {
        // Offline, the plan fetch is skipped and getUserSubscription still runs, so displayDetails
        // may find no plans and leave price null.
        if (NetworkHelper.isOnline(this)) {
            val productId = getString(R.string.productId)
            restInterface.getBillingPlans(productId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ plans ->
                        Completable.fromAction {
                            // Plans are stored as JSON under PLANS before getUserSubscription
                            // runs, so displayDetails can look up the plan price.
                            PrefUtils.putString(PrefUtils.PLANS, Gson().toJson(plans))
                        }.subscribe {
                            getUserSubscription()
                        }
                    }) { throwable ->
                        ErrorHandler.showError(throwable)
                    }
        } else {
            getUserSubscription()
        }
    }

    private fun getUserSubscription() {
        val subscription = EntitlementUtil.getSubscription()
        // With a cached subscription the screen shows it at once and then refreshes; without one
        // it only fetches.
        if (subscription != null) {
            displayDetails()
            loadDetails()
        } else {
            loadDetails()
        }
    }

    /**
     * Builds the whole screen from cached preferences; it makes no network call, so the listener,
     * load results and refreshes can all call it.
     */
    private fun displayDetails() {
        val plans = GsonUtils.getPlans(PrefUtils.getString(PrefUtils.PLANS, null))

        var price: String? = null
        if (plans != null)
            plans.forEach {
                // Price comes from the plan whose id equals the cached subscription's planId; if
                // several match, the last one wins. With no cached plans or no match, price stays
                // null.
                if (it.id == EntitlementUtil.getSubscription()?.planId) {
                    price = it.planPrice.toString()
                }
            }

        errorLayout.visibility = View.GONE
        relativeLayout.visibility = View.VISIBLE
        subscribe.text = getString(R.string.subscribe)

        // BLOCKED and CANCELLED return early. Any other state, including a null state, falls
        // through to the active layout below.
        if (EntitlementUtil.getSubscription() != null) {
            EntitlementUtil.getState()?.let {
                when (it) {
                    "BLOCKED" -> {
                        paymentPlan.text = EntitlementUtil.getSubscription()?.message
                        expiryDate.visibility = View.GONE
                        expiryTitle.visibility = View.GONE
                        initUpgradeButton()
                        // The BLOCKED button is chosen in this order: a pending payment hides it,
                        // a rejected authorization offers radio, and anything else offers pay now.
                        // onClick checks in the same order.
                        if (EntitlementUtil.isPaymentPending())
                            subscribe.visibility = View.GONE
                        else if (EntitlementUtil.isAuthorizationRejected()) {
                            subscribe.visibility = View.VISIBLE
                            subscribe.text = getString(R.string.listen_to_radio)
                        } else {
                            subscribe.visibility = View.VISIBLE
                            subscribe.text = getString(R.string.pay_now)
                        }
                        return
                    }

                    "CANCELLED" -> {
                        // CANCELLED is shown like having no subscription, so the subscribe click
                        // opens BillingActivity.
                        upgrade.visibility = View.GONE
                        subscribe.visibility = View.VISIBLE
                        expiryDate.visibility = View.GONE
                        expiryTitle.visibility = View.GONE
                        paymentPlan.text = EntitlementUtil.getPaymentPlan()
                        return
                    }
                }
            }

            // active_message receives the plan name first and the looked-up price second.
            paymentPlan.text = String.format(getString(R.string.active_message), EntitlementUtil.getPlan(), price)
            expiryTitle.visibility = View.VISIBLE
            expiryDate.visibility = View.VISIBLE
            expiryDate.text = EntitlementUtil.getExpiryDate()
            subscribe.visibility = View.GONE
            initUpgradeButton()
        } else {
            // No cached subscription: only the subscribe prompt and the generic payment plan text
            // are shown.
            upgrade.visibility = View.GONE
            subscribe.visibility = View.VISIBLE
            expiryDate.visibility = View.GONE
            expiryTitle.visibility = View.GONE
            paymentPlan.text = EntitlementUtil.getPaymentPlan()
        }

    }

    /**
     * Upgrade is shown only when productPlanType is exactly "STANDARD"; a null plan type hides it
     * too.
     */
    private fun initUpgradeButton() {
        upgrade.visibility = View.VISIBLE
        val productPlan = EntitlementUtil.getSubscription()?.productPlanType
        // Only standard plans can be upgraded
        if (productPlan != "STANDARD") {
            upgrade.visibility = View.GONE
        } else {
            upgrade.text = getString(R.string.upgrade)
            upgrade.setOnClickListener {
                var intent = intentFor<UpgradeActivity>(Pair("upgrade", true))
                // CLEAR_TOP brings back an existing UpgradeActivity in the back stack instead of
                // stacking a new one, and drops the activities above it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
            }
        }
    }

    /**
     * The spinner shows before the online check. If online but GsonUtils.ragUser or its user is
     * null, no request is made.
     */
    private fun loadDetails() {
        progressBar.visibility = View.VISIBLE

        if (NetworkHelper.isOnline(this)) {
            val ragUser = GsonUtils.ragUser
            ragUser?.user?.let { user ->
                val productId = Songa.instance.getString(R.string.productId)
                val userId = user.id
                disposable.add(restInterface.getSubscription(productId, userId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ subscription ->
                            progressBar.visibility = View.GONE
                            if (subscription != null) {
                                // displayDetails runs before the new subscription is saved, so it
                                // draws the previously cached entitlement. The preference listener
                                // redraws if saving changes the ENTITLEMENT key.
                                displayDetails()
                                EntitlementUtil.saveSubscription(subscription)
                            }
                        }) { throwable ->
                            EventBus.getDefault().post(ErrorEvent(throwable))
                        })
            }

        } else {
            // Offline shows the error layout with the network message, and Retry reloads.
            toggleViews()
            errorText.text = getString(R.string.network_error)
        }
    }

    private fun displayErrorMessage(throwable: Throwable?) {
        // A 404 means the server has no subscription: the cached one is removed and the subscribe
        // prompt is shown. Other HTTP codes and non-Retrofit errors show the unexpected-error
        // layout. A RetrofitException with no response leaves the views unchanged.
        if (throwable is RetrofitException) {
            if (throwable.response != null) {
                if (throwable.response.code() == 404) {
                    EntitlementUtil.removeSubscription()
                    progressBar.visibility = View.GONE
                    errorLayout.visibility = View.GONE
                    relativeLayout.visibility = View.VISIBLE
                    progressBar.visibility = View.GONE
                    relativeLayout.visibility = View.VISIBLE
                    subscribe?.text = getString(R.string.subscribe)
                    subscribe?.visibility = View.VISIBLE
                    expiryDate.visibility = View.GONE
                    expiryTitle.visibility = View.GONE
                    paymentPlan.text = getString(R.string.no_subscription_message)
                } else {
                    toggleViews()
                    errorText.text = getString(R.string.unexpected_error)
                }
            }
        } else {
            toggleViews()
            errorText.text = getString(R.string.unexpected_error)
        }
    }

    override fun onClick(view: View?) {
        // Retry reloads, and subscribe follows the same state rules that displayDetails used to
        // label the button.
        when (view?.id) {
            R.id.retry -> reloadSubscriptionDetails()
            R.id.subscribe -> {
                val subscription = EntitlementUtil.getSubscription()
                // For an existing non-cancelled subscription: a rejected authorization goes to
                // Home radio, a pending payment does nothing, and otherwise payment starts. With
                // no subscription or a cancelled one, BillingActivity opens.
                if (subscription != null && EntitlementUtil.getState() != "CANCELLED") {
                    if (EntitlementUtil.isAuthorizationRejected()) {
                        val intent = intentFor<Home>(Pair("show_radio", true))
                        // NEW_TASK with CLEAR_TASK makes Home the only activity in a fresh task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        startActivity(intent)
                    } else if (!EntitlementUtil.isPaymentPending()) {
                        triggerPayment()
                    }
                } else {
                    val intent = intentFor<BillingActivity>()
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(intent)
                }
            }
        }
    }

    private fun triggerPayment() {
        // The button animation starts before the request and is reverted in both the success and
        // error callbacks, so it returns to normal either way.
        subscribe.startAnimation()
        val ragUser = GsonUtils.ragUser
        ragUser?.let {
            if (it.user != null) {
                val productId = getString(R.string.productId)
                val userId = GsonUtils.ragUser!!.user.id
                disposable.add(restInterface.payNow(productId, userId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // Success only means the server accepted the request, so the message
                            // says it is processing rather than paid.
                            analyticsUtil?.logPayNow(EntitlementUtil.getPlan()!!)
                            subscribe.revertAnimation()
                            showMessage(getString(R.string.processing_request))
                        }) { throwable ->
                            subscribe.revertAnimation()
                            showMessage(getString(R.string.error_processing_request))
                        })
            }
        }
    }

    /**
     * The dialog is kept in alertDialog so onDestroy can dismiss it; each call replaces the
     * previous reference.
     */
    private fun showMessage(message: String) {
        val dialogBuilder = AlertDialog.Builder(this).apply {
            setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
            }
            setMessage(message)
        }

        alertDialog = dialogBuilder.create()
        // The positive button exists only once the dialog is shown, so its colour is set in the
        // show listener.
        alertDialog?.setOnShowListener {
            alertDialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(
                    ContextCompat.getColor(this, R.color.app_theme))
        }
        alertDialog?.show()
    }

    private fun reloadSubscriptionDetails() {
        // Hides both the content and the error layouts, leaving only the spinner until loadDetails
        // finishes.
        errorLayout.visibility = View.GONE
        relativeLayout.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
        loadDetails()
    }

    /**
     * Shared by every error path: content and spinner are hidden and the error layout with its
     * Retry button is shown.
     */
    private fun toggleViews() {
        progressBar.visibility = View.GONE
        relativeLayout.visibility = View.GONE
        errorLayout.visibility = View.VISIBLE
        errorText.setTypeface(FontUtils.getRegularTypeface())
    }

    private fun logActivity() {
        analyticsUtil?.addToTimeline("Viewed my subscription details")
        analyticsUtil?.logActivity(SubscriptionDetails::class.java.simpleName)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Reuses the home menu with search hidden.
        menuInflater.inflate(R.menu.menu_home, menu)
        menu.findItem(R.id.search).isVisible = false
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                // Handles the toolbar up arrow as back navigation; other items go to the default
                // handling.
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with onStop, so events and preference changes are only received
        // while the activity is visible.
        EventBus.getDefault().register(this)
        PrefUtils.registerOnPrefChangeListener(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        PrefUtils.unregisterOnPrefChangeListener(this)
        super.onStop()
    }

    private fun dismissDialog() {
        // The visibility checks skip dialogs that are already closed.
        cancellationDialog?.let { if (it.isVisible) it.dismiss() }
        alertDialog?.let { if (it.isShowing) it.dismiss() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing cancels in-flight requests, so their callbacks do not touch views after
        // destroy.
        disposable.dispose()
        dismissDialog()
    }
}
