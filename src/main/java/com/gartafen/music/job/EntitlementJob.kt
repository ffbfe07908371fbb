/*
 * Fetches the signed-in user's subscription for this app's product from the REST API and stores it
 * through EntitlementUtil. It runs as a job that repeats about every fifteen minutes while a
 * network is connected. onRunJob blocks on the request, so the shared success flag is settled
 * before it turns the outcome into the job result. schedulePeriodicJob registers the repeating
 * request under TAG.
 */
package com.gartafen.music.job

import android.annotation.SuppressLint
import com.evernote.android.job.Job
import com.evernote.android.job.JobRequest
import com.gartafen.music.R
import com.gartafen.music.billing.util.EntitlementUtil
import com.gartafen.music.network.RestClient
import com.gartafen.music.network.RestInterface
import com.gartafen.music.utils.GsonUtils
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber

class EntitlementJob : Job() {
    /**
     * Set only inside the request callbacks. It stays false when no user is stored, so that case
     * also reports FAILURE.
     */
    private var success = false

    @SuppressLint("CheckResult")
    override fun onRunJob(params: Params): Result {


        // When no user is stored, nothing is requested and the run fails.
        if (GsonUtils.ragUser != null) {
            val ri = RestClient.client.create(RestInterface::class.java)
            val productId = context.getString(R.string.productId)
            val ragUser = GsonUtils.ragUser!!
            val userId = ragUser.user.id
            // Blocking, so the result returned below is known (the job runs on its own thread)
            ri.getSubscription(productId,userId)
                .subscribeOn(Schedulers.io())
                .blockingSubscribe({
                    EntitlementUtil.saveSubscription(it)
                    success = true
                },{
                    Timber.e(it, it.localizedMessage)
                    success = false
                })
        }

        // FAILURE covers both a missing user and a request error.
        return if (success) Result.SUCCESS else Result.FAILURE
    }

    companion object {
        const val TAG = "entitlement"

        /**
         * setUpdateCurrent replaces any existing request with this tag, so calling this again does
         * not add a second periodic job.
         */
        fun schedulePeriodicJob() {
            JobRequest.Builder(TAG)
                .setPeriodic(TimeUnit.MINUTES.toMillis(15), JobRequest.MIN_FLEX)
                .setUpdateCurrent(true)
                .setRequiresCharging(false)
                .setRequiresDeviceIdle(false)
                .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
                .setRequirementsEnforced(true)
                .build()
                .schedule()
        }
    }
}
