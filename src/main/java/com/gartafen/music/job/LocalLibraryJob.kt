/*
 * Scans local music through LocalLibraryUtil and upserts the result into Realm as a periodic job.
 * onRunJob opens a Realm that use closes when the block ends, writes the list in one transaction,
 * and reports SUCCESS or FAILURE. schedulePeriodicJob registers the repeating run.
 */
package com.gartafen.music.job

import com.evernote.android.job.Job
import com.evernote.android.job.JobRequest
import com.gartafen.music.Songa
import com.gartafen.music.track.util.LocalLibraryUtil
import io.realm.Realm
import io.realm.exceptions.RealmException
import java.util.concurrent.TimeUnit
import timber.log.Timber

class LocalLibraryJob: Job() {

    override fun onRunJob(params: Params): Result {

        var success = false

        try {
            Realm.getInstance(Songa.realmConfiguration).use {

                val list = LocalLibraryUtil.fetchLocalMusic()

                // A null scan result writes nothing, and the run reports FAILURE.
                if (list != null) {
                    it.executeTransaction {
                        // copyToRealmOrUpdate replaces objects that have matching primary keys, so
                        // a rescan updates existing entries rather than duplicating them.
                        it.copyToRealmOrUpdate(list)
                    }
                    success = true
                }

            }
        } catch (e: RealmException) {
            // A Realm error is only logged, and success stays false.
            Timber.e(e)
        }



        return if (success) Result.SUCCESS else Result.FAILURE
    }

    companion object {
        const val TAG = "local_library_job"

        /**
         * Runs every 4 hours with a 15-minute flex window and prefers an idle device. The
         * requirements are not enforced, so the idle preference does not block a run.
         */
        fun schedulePeriodicJob() {
            JobRequest.Builder(TAG)
                .setPeriodic(TimeUnit.HOURS.toMillis(4), TimeUnit.MINUTES.toMillis(15))
                .setUpdateCurrent(true)
                .setRequiresCharging(false)
                .setRequiresDeviceIdle(true)
                .setRequiredNetworkType(JobRequest.NetworkType.ANY)
                .setRequirementsEnforced(false)
                .build()
                .schedule()
        }
    }
}
