/*
 * Lets a signed-in user switch between two daily subscription plans, with the direction set by a
 * boolean intent extra. onCreate reads that flag, then fills the toolbar, fonts and plan text.
 * Tapping the main button runs changeSubscription, which sends the request off the main thread and
 * posts a BillingEvent on both success and failure. The activity is registered on the EventBus
 * only between onStart and onStop, and onBillingEvent shows the message in a dialog whose OK
 * button leaves for SubscriptionDetails.
 */
package com.gartafen.music.billing.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton

import com.cyvevia.payments.sdk.PaymentMethodsEnum
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.activity.BaseActivity
import com.gartafen.music.billing.event.BillingEvent
import com.gartafen.music.billing.model.Account
import com.gartafen.music.billing.model.BillingError
import com.gartafen.music.billing.model.Plan
import com.gartafen.music.billing.model.SubscriptionRequest
import com.gartafen.music.billing.util.EntitlementUtil
import com.gartafen.music.network.RestClient
import com.gartafen.music.network.RestInterface
import com.gartafen.music.network.RetrofitException
import com.gartafen.music.utils.FontUtils
import com.gartafen.music.utils.GsonUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.clearTask
import org.jetbrains.anko.clearTop
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.newTask

import timber.log.Timber

class UpgradeActivity : BaseActivity() {

    /**
     * Holds the in-flight subscription request so onDestroy can dispose it and its callbacks stop
     * touching views.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Set once in onCreate from the IS_UPGRADE extra. A missing extra gives false, which selects
     * the downgrade path. initActionBar, initContent and changeSubscription all read it, so it
     * must be set before they run.
     */
    private var isUpgrade: Boolean = false
    /**
     * Kept as a field because the click and show listeners are created before the dialog exists
     * and reach it only through this reference.
     */
    private var alertDialog: AlertDialog? = null

    /**
     * Built lazily, so the Retrofit service is created on first use rather than when the activity
     * is constructed.
     */
    private val restInterface: RestInterface by lazy {
        RestClient.getClient().create(RestInterface::class.java)
    }

    override fun inject() {
        Songa.instance.appComponent()?.inject(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    fun onBillingEvent(billingEvent: BillingEvent) {
        // The OK handler reads alertDialog when clicked, by which time it holds the dialog created
        // below.
        alertDialog = AlertDialog.Builder(this).apply {
            setPositiveButton(R.string.ok) { _, _ ->
                alertDialog?.dismiss()
                // clearTask with newTask empties the back stack, so Back from SubscriptionDetails
                // does not return to this screen.
                startActivity(intentFor<SubscriptionDetails>().clearTask().newTask())
                finish()
            }
            setMessage(billingEvent.message)
        }.create()

        // Tinting is done on show because the dialog's buttons are reliably available only then.
        // The safe calls skip any button the dialog does not have.
        alertDialog?.setOnShowListener {
            alertDialog?.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(ContextCompat.getColor(this, R.color.app_theme))
            alertDialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(ContextCompat.getColor(this, R.color.app_theme))
        }

        alertDialog?.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.upgrade_layout)

        // Must run before initActionBar and initContent, since both branch on this flag.
        isUpgrade = intent.getBooleanExtra(IS_UPGRADE, false)
        initActionBar()

        setTypefaces()
        initContent()

        val changeSubscription = findViewById<CircularProgressButton>(R.id.upgrade)
        changeSubscription.setOnClickListener {
            changeSubscription()
        }
    }

    private fun initActionBar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        supportActionBar?.setTitle(if (isUpgrade) R.string.upgrade else R.string.downgrade)
    }

    private fun setTypefaces() {
        val upgradeTitle = findViewById<TextView>(R.id.upgradeTitle)
        upgradeTitle.typeface = FontUtils.getBoldTypeface()

        val intro = findViewById<TextView>(R.id.intro)
        intro.typeface = FontUtils.getRegularTypeface()

        val outro = findViewById<TextView>(R.id.outro)
        outro.typeface = FontUtils.getRegularTypeface()

        val features = findViewById<TextView>(R.id.features)
        features.typeface = FontUtils.getRegularTypeface()

        val upgrade = findViewById<CircularProgressButton>(R.id.upgrade)
        upgrade.typeface = FontUtils.getBoldTypeface()

        val cancel = findViewById<CircularProgressButton>(R.id.cancel)
        cancel.typeface = FontUtils.getBoldTypeface()
    }

    private fun initContent() {
        // Upgrade hides the cancel button. Downgrade shows it and wires it to the cancellation
        // feedback screen.
        if (isUpgrade) {
            findViewById<CircularProgressButton>(R.id.cancel).visibility = View.GONE

            findViewById<TextView>(R.id.intro).text = getString(R.string.premium_intro)
            findViewById<TextView>(R.id.features).text = getString(R.string.premium_features)
            findViewById<TextView>(R.id.outro).text = getString(R.string.premium_outro)
            findViewById<CircularProgressButton>(R.id.upgrade).text = getString(R.string.upgrade)
            findViewById<TextView>(R.id.upgradeTitle).text = getString(R.string.premium_plan)
        } else {
            findViewById<TextView>(R.id.intro).text = getString(R.string.gold_intro)
            findViewById<TextView>(R.id.features).text = getString(R.string.gold_features)
            findViewById<TextView>(R.id.outro).text = getString(R.string.gold_outro)
            findViewById<CircularProgressButton>(R.id.upgrade).text = getString(R.string.downgrade)
            findViewById<TextView>(R.id.upgradeTitle).text = getString(R.string.gold_plan)

            findViewById<CircularProgressButton>(R.id.cancel).visibility = View.VISIBLE
            findViewById<CircularProgressButton>(R.id.cancel).setOnClickListener {
                // clearTop reuses an existing CancellationFeedbackActivity in this task instead of
                // stacking a second one.
                startActivity(intentFor<CancellationFeedbackActivity>().clearTop())
                finish()
            }
        }
    }

    @SuppressWarnings("unused")
    private fun changeSubscription() {
        // Expects a stored user, because a null result throws at the !! on the next line.
        val ragUser = GsonUtils.getRagUser()
        val user = ragUser!!.user
        // Without a user or a phone number, the tap does nothing, with no spinner and no event.
        if (user != null && user.phone != null) {
            Timber.tag("User ID").e(user.id)
            findViewById<CircularProgressButton>(R.id.upgrade).startAnimation()
            // The plan name sent to the server and logged to analytics follows the direction, for
            // example false gives "Gold Daily Pass".
            val planId = if (isUpgrade) "Premium Daily Pass" else "Gold Daily Pass"
            // The country is fixed and the phone loses its plus sign, so "+123" is sent as "123".
            // Work runs on the io scheduler and results come back on the main thread for the
            // button and EventBus calls.
            compositeDisposable.add(restInterface
                    .createSubscription(getString(R.string.productId), SubscriptionRequest(Account(user.name, user.id,
                            user.email, "Kenya", user.phone.replace("+", ""),
                            if (isUpgrade) "Upgrade" else "Downgrade"),
                            Plan(planId), PaymentMethodsEnum.SAFARICOM_SDP.killbillPaymentPluginName))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ subscription ->
                        findViewById<CircularProgressButton>(R.id.upgrade).revertAnimation()
                        // Stores the returned subscription before the event is posted, so it is
                        // saved before the dialog appears.
                        EntitlementUtil.saveSubscription(subscription)

                        val message = String.format(getString(R.string.upgrade_request_processed),
                                if (isUpgrade) "upgrade" else "downgrade")

                        // Delivered to onBillingEvent on the main thread, but only while this
                        // activity is registered between onStart and onStop.
                        EventBus.getDefault().post(BillingEvent(message))
                        analyticsUtil?.logBillingPlan(planId)

                    }, { throwable ->
                        findViewById<CircularProgressButton>(R.id.upgrade).revertAnimation()

                        // Only a Retrofit error with a parseable body supplies a server message.
                        // An unparseable or null body leaves null, and other throwables get the
                        // generic text.
                        var message: String? = null
                        if (throwable is RetrofitException) {
                            try {
                                val billingError = throwable.getErrorBodyAs(BillingError::class.java)
                                if (billingError != null) {
                                    message = billingError.displayMessage
                                }
                            } catch (e: IOException) {
                                Timber.e(e)
                            }

                        } else {
                            message = getString(R.string.error_processing_request)
                        }

                        // Any message still null falls back to the generic error text, so the
                        // dialog is never blank.
                        EventBus.getDefault().post(BillingEvent(message ?: getString(R.string.error_processing_request)))
                    }))
        }
    }

    /**
     * Makes the toolbar's up arrow behave like the Back key.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Events posted while the activity is stopped are not delivered here, so their dialog
        // never shows.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing cancels a pending request, so its callbacks do not run on a destroyed
        // activity.
        compositeDisposable.dispose()
    }

    companion object {
        /**
         * Intent extra key read in onCreate. Callers set it true for upgrade and false or omit it
         * for downgrade.
         */
        const val IS_UPGRADE = "upgrade"
    }
}
