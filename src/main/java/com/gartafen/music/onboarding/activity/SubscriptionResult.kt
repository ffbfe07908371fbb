/*
 * Shows the outcome of a subscription attempt passed in as a message extra. On success it records
 * that a plan was chosen and, after a two-second delay, clears the task and opens either the user
 * info screen or home. On failure it shows the message with a retry button, which either refreshes
 * the account from the server and re-runs the outcome check, or reopens the plans step of the
 * billing flow. onDestroy clears the handler and the disposables so delayed navigations and
 * requests don't outlive the screen.
 */
package com.gartafen.music.onboarding.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton
import com.google.android.material.button.MaterialButton
import com.cyvevel.accountshelper.model.RAGUser
import com.gartafen.music.R
import com.gartafen.music.activity.Home
import com.gartafen.music.billing.util.EntitlementUtil
import com.gartafen.music.network.RestClient
import com.gartafen.music.network.RestInterface
import com.gartafen.music.user.activity.UserInfo
import com.gartafen.music.utils.AnalyticsUtil
import com.gartafen.music.utils.GsonUtils
import com.gartafen.music.utils.PrefUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class SubscriptionResult : AppCompatActivity() {

    private var subResult: String? = null
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    private val handler: Handler = Handler()
    private val restInterface: RestInterface by lazy{RestClient.client.create(RestInterface::class.java)}

    companion object{
        const val RESULT = "subscription_result"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.subscription_result_layout)

        // The extra only decides whether success is checked. Success itself is read from
        // EntitlementUtil.subscriptionCreated, so a present message can still lead to the failure
        // view, where that message is shown.
        subResult = intent.getStringExtra(RESULT)
        if (subResult!=null) {
            processResult(EntitlementUtil.subscriptionCreated, subResult)
        }else{
            processResult(false, null)
        }

        // Skip sets the same plan-selected flag as the success path before going home.
        findViewById<MaterialButton>(R.id.skip).setOnClickListener {
            goHome()
        }

        logActivity()
    }

    private fun processResult(successful: Boolean, subResult: String?) {
        if (successful) {
            PrefUtils.putBoolean(PrefUtils.PLAN_SELECTED, true)
            findViewById<ImageView>(R.id.statusIcon).setImageResource(R.drawable.ic_check_mark)

            findViewById<TextView>(R.id.subMessage).text = getString(R.string.sub_successful)
            findViewById<TextView>(R.id.enjoyText).visibility = View.VISIBLE
            findViewById<CircularProgressButton>(R.id.retry).visibility = View.GONE
            findViewById<MaterialButton>(R.id.skip).visibility = View.GONE

            // Users not on the standard plan and without a name go to the user info page first
            if (!EntitlementUtil.isOnStandardPlan()) {
                val ragUser: RAGUser? = GsonUtils.getRagUser()
                val name: String? = ragUser?.user?.name
                // A missing stored user also yields a null name, so that case goes to the user
                // info screen too.
                if (name==null){
                    handler.postDelayed({
                        // Go to user info page to get user name
                        startActivity(Intent(this@SubscriptionResult, UserInfo::class.java).addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                        this@SubscriptionResult.finish()
                    }, 2000)
                    // Returning here keeps the home navigation below from also being scheduled.
                    return
                }
            }
            handler.postDelayed({
                startActivity(Intent(this@SubscriptionResult, Home::class.java).addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                this@SubscriptionResult.finish()
            }, 2000)
        } else {
            findViewById<ImageView>(R.id.statusIcon).setImageResource(R.drawable.ic_cross)
            findViewById<TextView>(R.id.subMessage).text = subResult ?: getString(R.string.sub_failed)
            findViewById<TextView>(R.id.enjoyText).visibility = View.GONE
            findViewById<CircularProgressButton>(R.id.retry).visibility = View.VISIBLE
            findViewById<CircularProgressButton>(R.id.retry).setOnClickListener {
                // BLOCKED accounts are refreshed in place; any other state reopens the billing
                // flow at position 1, the plans step.
                if (EntitlementUtil.getState() == "BLOCKED") {
                    refreshAccount()
                }else{
                    startActivity(Intent(this, BillingPlanSelection::class.java).putExtra(BillingPlanSelection.DESTINATION,1))
                    this@SubscriptionResult.finish()
                }
            }
        }
    }

    private fun refreshAccount(){
        val ragUser: RAGUser? = GsonUtils.getRagUser()
        // With no stored user or user object, the tap does nothing, not even the loading
        // animation.
        ragUser?.user?.let {
            findViewById<CircularProgressButton>(R.id.retry)?.startAnimation()
            compositeDisposable.add(
                restInterface.refreshAccount(getString(R.string.productId), it.id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        hideLoadingStatus()
                        // Re-runs processResult with the refreshed entitlement. The message passed
                        // is shown only if the check still fails, and the generic text is used
                        // when it is null.
                        processResult(EntitlementUtil.subscriptionCreated, EntitlementUtil.getSubscription()?.message)
                    }) {
                        // On error the button stops loading and the failure view stays as it was,
                        // so the user can retry.
                        Timber.e(it)
                        hideLoadingStatus()
                    }
            )
        }
    }

    private fun logActivity(){
        AnalyticsUtil(this).logFragment(SubscriptionResult::class.java.simpleName)
    }

    private fun hideLoadingStatus(){
        findViewById<CircularProgressButton>(R.id.retry)?.revertAnimation()
        findViewById<CircularProgressButton>(R.id.retry)?.dispose()
    }

    private fun goHome(){
        PrefUtils.putBoolean(PrefUtils.PLAN_SELECTED, true)
        // Unlike the success path, this only clears activities above an existing Home rather than
        // the whole task.
        startActivity(Intent(this@SubscriptionResult,Home::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping pending callbacks stops a delayed navigation from starting activities after
        // this one is destroyed.
        handler.removeCallbacksAndMessages(null)
        hideLoadingStatus()
        // Disposing cancels an in-flight refresh so its callbacks don't touch destroyed views.
        compositeDisposable.dispose()
    }

}
