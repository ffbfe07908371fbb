/*
 * Once a day, uploads one Feedback record stored in Realm and deletes it after the server accepts
 * it. The upload runs inside a Completable that has no scheduler, so the blocking send and the
 * delete callback both run on the job's thread before the Realm is closed at the end. A failed
 * send leaves the record for a later run. schedulePeriodicJob registers the daily window only when
 * no request with this tag exists yet.
 */
package com.gartafen.music.job

import android.annotation.SuppressLint
import com.evernote.android.job.DailyJob
import com.evernote.android.job.JobManager
import com.evernote.android.job.JobRequest
import com.gartafen.music.Songa
import com.gartafen.music.feedback.model.Feedback
import com.gartafen.music.network.RestClient
import com.gartafen.music.network.RestInterface
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import io.realm.exceptions.RealmException
import java.util.concurrent.TimeUnit

class FeedbackJob : DailyJob() {
    /**
     * Written by the send callbacks and read by the completion callback to decide whether to
     * delete the record.
     */
    private var success = false

    @SuppressLint("CheckResult")
    override fun onRunDailyJob(params: Params): DailyJobResult {
        val r = RestClient.client.create(RestInterface::class.java)
        val realm = Realm.getInstance(Songa.realmConfiguration)
        val allFeedback = realm.where(Feedback::class.java).findAll()
        // Only the first result is sent and deleted on each run, and any other records wait for
        // later runs.
        if (!allFeedback.isEmpty()) {

            Completable.fromAction {
                val feedback = allFeedback.first()

                // Blocking, so the outcome is known before the delete below (the job runs on its own thread)
                r.sendFeedback(feedback!!)
                    .blockingSubscribe({
                        success = true
                    }, {
                        success = false
                    })

            }.subscribe {
                if (success) {

                    try {
                        realm.executeTransaction {
                            // Removes the record that was just sent, which is the first element of
                            // the same result set.
                            allFeedback.deleteFirstFromRealm()
                        }
                    } catch (e: RealmException) {
                        // When the transaction fails, the Realm is closed here, which is why the
                        // final close checks isClosed first.
                        realm.close()
                    }
                }
            }
        }

        if (!realm.isClosed) {
            realm.close()
        }

        // Returned whatever happened to the upload.
        return DailyJobResult.SUCCESS
    }

    companion object {
        const val TAG = "feedback_tag"

        fun schedulePeriodicJob() {


            // Prevents a second daily request from being scheduled when one already exists.
            if (JobManager.instance().getAllJobRequestsForTag(TAG).isEmpty()) {

                // The window is given in milliseconds after midnight, so the job runs once a day
                // between 06:00 and 18:00, and only with a connected network.
                DailyJob.schedule(JobRequest.Builder(TAG)
                    .setRequiresCharging(false)
                    .setRequiresDeviceIdle(false)
                    .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
                    .setRequirementsEnforced(true), TimeUnit.HOURS.toMillis(6), TimeUnit.HOURS.toMillis(18))
            }

        }
    }
}
