/*
 * Sends three kinds of stored playback reports from ReportsUtil to the REST API: tracks, local
 * tracks and FM stations. It runs every thirty minutes while a network is connected. Each report
 * goes out as its own asynchronous request on the io scheduler. A successful response removes the
 * stored report, keyed by the timestamp the response carries. A failed request is only logged, and
 * its report stays stored for a later run. onRunJob returns right after starting the requests, so
 * its result does not show whether any upload succeeded.
 */
package com.gartafen.music.job

import com.evernote.android.job.Job
import com.evernote.android.job.JobRequest
import com.gartafen.music.network.RestClient
import com.gartafen.music.network.RestInterface
import com.gartafen.music.reporting.util.ReportsUtil
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber

class ReportingJob : Job() {

    override fun onRunJob(params: Params): Result {
        val ri = RestClient.client.create(RestInterface::class.java)
        //Report Track StartPlayback
        val savedTrackReports = ReportsUtil.savedTrackReports

        // A null list means nothing of that kind is stored, and the loop is skipped.
        if (savedTrackReports != null) {
            for (report in savedTrackReports) {
                // Not awaited, so the job can finish before this response arrives.
                ri.sendReport(report)
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        // Removal uses the timestamp from the response, so a report is removed
                        // only after the server has answered for it.
                        ReportsUtil.removeTrackReport(it.timestamp)
                        Timber.e("Track play reported successfully")
                    }, {
                        Timber.e(it)
                    })
            }
        }
        //Report Local Track StartPlayback
        val savedLocalTrackReports = ReportsUtil.savedLocalTrackReports

        if (savedLocalTrackReports != null) {
            for (report in savedLocalTrackReports) {
                ri.sendReport(report)
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        // Same send-then-remove pattern, for reports of locally stored tracks.
                        ReportsUtil.removeLocalTrackReport(it.timestamp)
                        Timber.e("Local Track play reported successfully")
                    }, {
                        Timber.e(it)
                    })
            }
        }

        //Report FM Station StartPlayback
        val savedFMReports = ReportsUtil.savedFMReports

        if (savedFMReports != null) {
            for (report in savedFMReports) {
                ri.sendReport(report)
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        // Same pattern, for station playback reports.
                        ReportsUtil.removeFMReport(it.timestamp)
                        Timber.e("Station play reported successfully")
                    }, {
                        Timber.e(it)
                    })
            }
        }


        // SUCCESS is returned even if every request later fails.
        return Result.SUCCESS
    }

    companion object {
        const val TAG = "reporting_tag"

        /**
         * setUpdateCurrent replaces an existing request with the same tag instead of adding
         * another one.
         */
        fun schedulePeriodicJob() {
            JobRequest.Builder(TAG)
                .setPeriodic(TimeUnit.MINUTES.toMillis(30), JobRequest.MIN_FLEX)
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
