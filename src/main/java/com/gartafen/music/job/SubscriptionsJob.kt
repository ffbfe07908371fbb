/*
 * Asks the REST API to create a daily-plan subscription for the stored user and saves the returned
 * subscription through EntitlementUtil. The account is built from the user's name, id, email and
 * phone number, and the payment plugin name comes from the payment SDK's enum. The request runs
 * asynchronously, so the job returns SUCCESS before the response is known. runJob queues a single
 * immediate run.
 */
package com.gartafen.music.job

import com.evernote.android.job.Job
import com.evernote.android.job.JobRequest
import com.cyvevia.payments.sdk.PaymentMethodsEnum
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.billing.model.Account
import com.gartafen.music.billing.model.Plan
import com.gartafen.music.billing.model.SubscriptionRequest
import com.gartafen.music.billing.util.EntitlementUtil
import com.gartafen.music.network.RestClient
import com.gartafen.music.network.RestInterface
import com.gartafen.music.utils.GsonUtils
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class SubscriptionsJob : Job() {

    override fun onRunJob(params: Params): Result {
        var user = GsonUtils.ragUser

        // No request is made when there is no stored user or no user object inside it.
        if (user != null) {
            val u = user.user

            if (u != null) {
                val ri = RestClient.client.create(RestInterface::class.java)
                val productId = Songa.instance.getString(R.string.productId)
                val name = u.name
                val id = u.id
                val email = u.email
                // Drops the leading plus sign, so "+123" becomes "123", and a number without one
                // is unchanged.
                val phone = u.phone.removePrefix("+")

                val killbillPaymentPluginName = PaymentMethodsEnum.SAFARICOM_SDP.killbillPaymentPluginName

                val account = Account(name, id, email, "Kenya", phone, "create subscription")

                // The plan name comes from a string resource.
                val plan = Plan(Songa.instance.getString(R.string.daily_plan))

                ri.createSubscription(productId, SubscriptionRequest(account, plan, killbillPaymentPluginName))
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        // Stores the created subscription the same way the entitlement check does.
                        EntitlementUtil.saveSubscription(it)
                    }, {
                        Timber.e(it, it.localizedMessage)
                    })


            }
        }

        // Returned whatever the request outcome is, and errors reach only the log.
        return Result.SUCCESS
    }

    companion object {
        const val TAG = "create_sub"

        /**
         * startNow asks the scheduler to run the job once, as soon as possible.
         */
        fun runJob() {
            JobRequest.Builder(TAG)
                .startNow()
                .build()
                .schedule()
        }
    }
}
