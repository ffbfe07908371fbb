/*
 * Shows the standard and premium billing tiers during onboarding and takes the user from choosing
 * a tier to a subscription request. Plans come from PackagesViewModel and are split by
 * productPlanType into two lists. The cheapest plan of each list is kept in goldPlan and
 * premiumPlan, and taps on the two layouts move selectedBillingPlan between them. Tapping
 * subscribe only opens an STKPromptDialog; the request starts when an STKPromptEvent reaches this
 * fragment over the EventBus, and its result leads to a success dialog, a restart at Home, or a
 * retryable error dialog. alertDialog and stkInfoDialog are shared fields so that later callbacks
 * and onDestroy can dismiss them.
 */
package com.gartafen.music.onboarding.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton

import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.cyvevia.payments.sdk.PaymentMethodsEnum
import com.gartafen.music.R
import com.gartafen.music.activity.Home
import com.gartafen.music.billing.dialog.STKPromptDialog
import com.gartafen.music.billing.event.STKPromptEvent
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
import com.gartafen.music.onboarding.event.FragmentTransitionEvent
import com.gartafen.music.utils.AnalyticsUtil
import com.gartafen.music.utils.GsonUtils
import com.gartafen.music.viewmodel.PackagesViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.clearTask
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.newTask

import timber.log.Timber

/**
 * Handles clicks itself, so onClick tells the two plan layouts and the subscribe button apart by
 * view id.
 */
class PlansFragment : Fragment(), View.OnClickListener {

    /**
     * Cheapest standard-type plan, set by showPlans and read when the gold layout is tapped; null
     * until the plan list has loaded.
     */
    private var goldPlan: BillingPlan? = null

    /**
     * Cheapest premium-type plan, set by showPlans and shown as the default selection.
     */
    private var premiumPlan: BillingPlan? = null
    private var alertDialog: AlertDialog? = null
    private var analyticsUtil: AnalyticsUtil? = null

    /**
     * Kept so that onEvent and onDestroy can dismiss the same dialog instance that the subscribe
     * click opened.
     */
    private var stkInfoDialog: STKPromptDialog? = null
    /**
     * Plan whose name is sent by subscribeToPlan; it stays null until showPlans runs, and then
     * subscribeToPlan shows the select-plan snackbar instead.
     */
    private var selectedBillingPlan: BillingPlan? = null
    /**
     * Collects the subscription request so that the chain is held in one place.
     */
    private val disposable = CompositeDisposable()
    /**
     * Created on first use, which is the first createSubscription call.
     */
    private val restInterface : RestInterface by lazy {
        RestClient.client.create(RestInterface::class.java)
    }

    /**
     * Runs on the main thread because it changes views; a null message falls back to the generic
     * error text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onErrorEvent(errorEvent: ErrorEvent) {
        if (errorEvent.message != null)
            showErrorLayout(errorEvent.message!!)
        else
            showErrorLayout(getString(R.string.err_occurred))
    }

    /**
     * The subscription request starts only here, after the STK prompt dialog reports back, and it
     * uses whichever plan is selected at that moment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(stkPromptEvent: STKPromptEvent) {
        hideSTKInfoDialog()
        subscribeToPlan()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.billing_plans_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<LinearLayout>(R.id.premiumLayout).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.goldLayout).setOnClickListener(this)
        requireView().findViewById<CircularProgressButton>(R.id.subscribe).setOnClickListener(this)
        // Loading starts only after the click listeners are attached, so the layouts already
        // respond to taps when the plans appear.
        getPlans()
        analyticsUtil = AnalyticsUtil(activity as AppCompatActivity)
        analyticsUtil?.logFragment(PlansFragment::class.java.simpleName)
    }

    /**
     * Checks connectivity before loading and, when offline, shows the error layout and its retry
     * button without contacting the view model.
     */
    private fun getPlans() {
        if (NetworkHelper.isOnline(activity as AppCompatActivity)) {
            getPackages()
        } else {
            showErrorLayout(getString(R.string.no_internet))
        }
    }

    /**
     * Hides the plan and error layouts and shows the spinner until the observer either shows plans
     * or shows an error.
     */
    private fun getPackages() {
        requireView().findViewById<LinearLayout>(R.id.plansLayout).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.errorLayout).visibility = View.GONE
        requireView().findViewById<ProgressBar>(R.id.loadingIndicator).visibility = View.VISIBLE
         // ViewModelProviders.of(this) gives back the same PackagesViewModel for this fragment
         // each time, so a retry reuses the existing LiveData.
         val mPackagesViewModel = ViewModelProviders.of(this).get(PackagesViewModel::class.java)
         // A null list is ignored, so the spinner stays up until a non-null value is delivered.
         mPackagesViewModel.getPlans().observe(this, Observer<ArrayList<BillingPlan>> { planList ->
             if (planList != null) {
                 if (!planList.isEmpty()) {
                     val goldTypePlans = ArrayList<BillingPlan>()
                     val premiumTypePlans = ArrayList<BillingPlan>()
                     planList.forEach {
                         // The match ignores case; plans whose type matches neither the standard
                         // nor the premium string are dropped.
                         if (it.productPlanType.equals(getString(R.string.standard), true)) {
                             goldTypePlans.add(it)
                         }
                     }
                     if (goldTypePlans.size > 1) {
                         // Ascending by planPrice, so first() picks the cheapest plan; for
                         // example, standard plans priced 300 and 100 leave the 100 plan in front.
                         goldTypePlans.sortBy {
                             it.planPrice
                         }
                     }
                     planList.forEach {
                         if (it.productPlanType.equals(getString(R.string.premium), true)) {
                             premiumTypePlans.add(it)
                         }
                     }
                     if (premiumTypePlans.size > 1) {
                         premiumTypePlans.sortBy {
                             it.planPrice
                         }
                     }
                     // Both lists are expected to hold at least one plan at this point.
                     showPlans(goldTypePlans.first(), premiumTypePlans.first())
                 } else {
                     showErrorLayout(getString(R.string.err_occurred))
                 }
             }
         })
    }

    /**
     * Stores both tiers, reveals the plan layout, and highlights premium as the starting choice.
     */
    private fun showPlans(goldPlan: BillingPlan, premiumPlan: BillingPlan) {
        requireView().findViewById<ProgressBar>(R.id.loadingIndicator).visibility = View.GONE
        this.goldPlan = goldPlan
        this.premiumPlan = premiumPlan
        requireView().findViewById<LinearLayout>(R.id.plansLayout).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.planTitle).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.offers).text = getString(R.string.gold_items)
        requireView().findViewById<TextView>(R.id.planTitle).text = getString(R.string.choose_plan)
        // Premium is the default selection, so subscribing without tapping either layout buys the
        // premium plan.
        selectedBillingPlan = premiumPlan
        requireView().findViewById<LinearLayout>(R.id.goldLayout).setBackgroundResource(R.drawable.deselected_background)
        requireView().findViewById<LinearLayout>(R.id.premiumLayout).setBackgroundResource(R.drawable.selected_background)
        requireView().findViewById<TextView>(R.id.planName).text = this.premiumPlan?.planName
        // The price is inserted as text, so a planPrice of 100 shows as "100 /-".
        requireView().findViewById<TextView>(R.id.amountText).text = String.format("%s /-", this.premiumPlan?.planPrice)
    }

    /**
     * Also used by onErrorEvent, so any ErrorEvent replaces the plan list with this layout until
     * the user retries.
     */
    private fun showErrorLayout(errorMessage: String) {
        requireView().findViewById<ProgressBar>(R.id.loadingIndicator).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.plansLayout).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.errorLayout).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.errorText).setTextColor(Color.WHITE)
        requireView().findViewById<TextView>(R.id.errorText).text = errorMessage
        requireView().findViewById<ImageView>(R.id.headphones).setImageResource(R.drawable.broken_headphones_light)
        requireView().findViewById<MaterialButton>(R.id.retry).setBackgroundResource(R.drawable.retry_background_billing)
        // Retry goes back through getPlans, so the connectivity check runs again before any
        // reload.
        requireView().findViewById<MaterialButton>(R.id.retry).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                getPlans()
            }

        })
    }

    /**
     * Both plan branches swap the selected and deselected backgrounds, update the offer text, name
     * and price, and log the switch when analytics is set up.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.premiumLayout -> {
                requireView().findViewById<LinearLayout>(R.id.goldLayout).setBackgroundResource(R.drawable.deselected_background)
                requireView().findViewById<LinearLayout>(R.id.premiumLayout).setBackgroundResource(R.drawable.selected_background)
                requireView().findViewById<TextView>(R.id.offers).text = getString(R.string.premium_items)
                requireView().findViewById<TextView>(R.id.planName).text = premiumPlan?.planName
                requireView().findViewById<TextView>(R.id.amountText).text = String.format("%s /-", premiumPlan?.planPrice)
                selectedBillingPlan = premiumPlan
                if (analyticsUtil != null) {
                    analyticsUtil?.logPlanSwitch(selectedBillingPlan!!.planName!!)
                }
            }

            R.id.goldLayout -> {
                requireView().findViewById<LinearLayout>(R.id.goldLayout).setBackgroundResource(R.drawable.selected_background)
                requireView().findViewById<LinearLayout>(R.id.premiumLayout).setBackgroundResource(R.drawable.deselected_background)
                requireView().findViewById<TextView>(R.id.offers).text = getString(R.string.gold_items)
                requireView().findViewById<TextView>(R.id.planName).text = goldPlan?.planName
                requireView().findViewById<TextView>(R.id.amountText).text = String.format("%s /-", goldPlan?.planPrice)
                selectedBillingPlan = goldPlan
                if (analyticsUtil != null) {
                    analyticsUtil?.logPlanSwitch(selectedBillingPlan!!.planName!!)
                }
            }

            // Opens the STK prompt dialog; the purchase itself waits for the STKPromptEvent
            // handled in onEvent.
            R.id.subscribe -> {
                stkInfoDialog = STKPromptDialog()
                // commitAllowingStateLoss lets this run even after the state has been saved, at
                // the cost of the dialog not being restored later.
                childFragmentManager.beginTransaction().add(stkInfoDialog!!, "STK dialog").commitAllowingStateLoss()
            }

        }
    }

    /**
     * Shared by the STK event and the Retry button of the error dialog, so a retry skips the STK
     * prompt dialog.
     */
    private fun subscribeToPlan() {
        if (selectedBillingPlan != null) {
            purchasePass(selectedBillingPlan?.planName)
        } else {
            Snackbar.make(requireView().findViewById<RelativeLayout>(R.id.parentLayout), getString(R.string.please_select_plan), Snackbar.LENGTH_SHORT).show()
        }
    }

    /**
     * The payment method is fixed to the plugin name of one PaymentMethodsEnum constant; the plan
     * name and a live activity are both required before the request is sent.
     */
    private fun purchasePass(planName: String?) {
        val paymentMethod = PaymentMethodsEnum.SAFARICOM_SDP.killbillPaymentPluginName
        if (planName != null && activity != null) {
            if (NetworkHelper.isOnline(activity as AppCompatActivity)) {
                // The subscribe button animation starts here and is reverted in both result
                // callbacks of createSubscription.
                if (requireView().findViewById<CircularProgressButton>(R.id.subscribe) != null) {
                    requireView().findViewById<CircularProgressButton>(R.id.subscribe).startAnimation()
                }
                createSubscription(planName, paymentMethod)
            } else {
                Snackbar.make(requireView().findViewById<RelativeLayout>(R.id.parentLayout), getString(R.string.no_internet), Snackbar.LENGTH_SHORT).show()
            }
        } else {
            Snackbar.make(requireView().findViewById<RelativeLayout>(R.id.parentLayout), getString(R.string.please_select_plan), Snackbar.LENGTH_SHORT).show()
        }
    }

    /**
     * Builds the account from the stored user and posts the request; if the user or the phone is
     * missing, no request is sent.
     */
    private fun createSubscription(billingPlanName: String, billingMethod: String) {
        val ragUser = GsonUtils.getRagUser()
        val user = ragUser!!.user
        if (user != null && user.phone != null) {
            // The phone number is sent without its plus sign, so "+123456" goes out as "123456";
            // the work runs on the io scheduler and the results arrive on the main thread.
            disposable.add(restInterface.createSubscription(
                    getString(R.string.productId),
                    SubscriptionRequest(Account(user.name, user.id, user.email, "Kenya", user.phone!!.replace("+", ""), "Make payment"),
                            Plan(billingPlanName),
                            billingMethod))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer<Subscription>() {
                            // The result may arrive after the user has left, so the views are
                            // touched only while activityAvailable holds.
                            if (activityAvailable()) {
                                if (requireView().findViewById<CircularProgressButton>(R.id.subscribe) != null) {
                                    requireView().findViewById<CircularProgressButton>(R.id.subscribe).revertAnimation()
                                }
                                // The subscription is saved before the dialog opens, so whatever
                                // screen follows the OK button can already read it.
                                EntitlementUtil.saveSubscription(it)
                                showSuccessMessage()
                                if (analyticsUtil != null) {
                                    analyticsUtil?.logBillingPlan(billingPlanName)
                                }
                            }
                         }, Consumer<Throwable>() {
                    // Same lifecycle guard as on success, and the button animation is reverted
                    // before any dialog or navigation.
                    if (activityAvailable()) {
                        if (requireView().findViewById<CircularProgressButton>(R.id.subscribe) != null) {
                            requireView().findViewById<CircularProgressButton>(R.id.subscribe).revertAnimation()
                        }
                        var errorMessage: String? = null
                        var billingError: BillingError? = null
                        // Only a RetrofitException carries an error body; its displayMessage
                        // becomes the text, and a body that cannot be read is logged and leaves
                        // the message null.
                        if (it is RetrofitException) {
                            try {
                                billingError = it.getErrorBodyAs(BillingError::class.java)
                                if (billingError != null) {
                                    errorMessage = billingError.displayMessage
                                }
                            } catch (exception: IOException) {
                                Timber.e(exception)
                            }
                        } else {
                            // Any other failure, such as one thrown inside the chain, gets the
                            // generic processing error.
                            errorMessage = getString(R.string.error_processing_request)
                        }
                        // These two internal codes restart at Home with clearTask and newTask,
                        // which removes the onboarding screens from the back stack instead of
                        // showing a dialog.
                        if (billingError?.internalErrorCode == 3005 || billingError?.internalErrorCode == 3007) {
                            //go to home, clearing the task
                            startActivity(requireActivity().intentFor<Home>().clearTask().newTask())
                        } else {
                            // Falls back to the generic text when the error body gave no
                            // displayMessage.
                            showErrorMessage(if (errorMessage != null) errorMessage else getString(R.string.error_processing_request))
                        }
                    }
                }))
        }
    }

    /**
     * True only when the fragment has an activity, that activity is not finishing, and the
     * fragment is added.
     */
    private fun activityAvailable(): Boolean {
        if (activity != null) {
            if (!activity!!.isFinishing) {
                if (isAdded) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Repeats the activityAvailable checks so that the dialog is never built on a missing or
     * finishing activity.
     */
    private fun showSuccessMessage() {
        if (activity != null) {
            if (!activity!!.isFinishing) {
                if (isAdded) {
                    val builder = AlertDialog.Builder(activity as AppCompatActivity)
                    builder.setPositiveButton(R.string.ok) { dialog, which ->
                        dialog.dismiss()
                        // The onboarding flow moves on only after the user confirms, through an
                        // EventBus post rather than a direct call.
                        EventBus.getDefault().post(FragmentTransitionEvent(2))
                    }
                    builder.setMessage("Your subscription is being processed.")
                    alertDialog = builder.create()
                    // Button colours are set in the show listener because the dialog buttons exist
                    // only once the dialog is shown.
                    alertDialog?.setOnShowListener {
                        alertDialog?.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(ContextCompat.getColor(activity as AppCompatActivity, R.color.app_theme))
                        alertDialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(ContextCompat.getColor(activity as AppCompatActivity, R.color.app_theme))

                    }
                    alertDialog?.show()
                }
            }
        }
    }

    /**
     * Replaces alertDialog, so dismissDialog and onDestroy act on this dialog from now on.
     */
    private fun showErrorMessage(message: String) {
        val builder = AlertDialog.Builder(activity as AppCompatActivity)
        // Retry sends the same selected plan again without reopening the STK prompt dialog.
        builder.setPositiveButton(R.string.retry) { dialog, which ->
            dismissDialog()
            subscribeToPlan()
        }
        builder.setNegativeButton(R.string.cancel) { dialog, which ->
            dismissDialog()
        }
        builder.setMessage(message)
        alertDialog = builder.create()
        alertDialog?.setOnShowListener {
            alertDialog?.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(ContextCompat.getColor(activity as AppCompatActivity, R.color.app_theme))
            alertDialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(ContextCompat.getColor(activity as AppCompatActivity, R.color.app_theme))

        }
        alertDialog?.show()
    }

    /**
     * Registration covers onStart to onStop, so STKPromptEvent and ErrorEvent are delivered only
     * while the fragment is started.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    /**
     * Unregistering before super.onStop stops events from reaching the fragment once it is no
     * longer visible.
     */
    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * Dismisses only the dialog stored last in alertDialog, and only if it is still showing.
     */
    private fun dismissDialog() {
        if (alertDialog != null && alertDialog?.isShowing!!) {
            alertDialog?.dismiss()
        }
    }

    /**
     * dismissAllowingStateLoss lets this run from onDestroy, after the state has been saved.
     */
    private fun hideSTKInfoDialog() {
        if (stkInfoDialog != null) {
            if (stkInfoDialog!!.isVisible) {
                stkInfoDialog?.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Closes any open dialog and stops the button animation so that nothing outlives the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        dismissDialog()
        // the view is already gone once onDestroyView has run
        val subscribeButton = view?.findViewById<CircularProgressButton>(R.id.subscribe)
        // Only clears the animation when the view still exists, since the lookup goes through
        // view, which can be null here.
        if (subscribeButton != null) {
            subscribeButton.clearAnimation()
        }
        hideSTKInfoDialog()
    }
}
