/*
 * Maps a job tag to a new instance of the matching background job, so the job scheduler library
 * can build jobs from the tags they were scheduled under.
 */
package com.gartafen.music.job

import com.evernote.android.job.Job
import com.evernote.android.job.JobCreator
import com.gartafen.music.download.job.DownloadJob
import com.gartafen.music.download.job.KeyJob

class BackgroundJobsCreator : JobCreator {

    /**
     * Each call builds a new job object. A tag that matches none of the seven known constants
     * returns null, meaning this creator has no job for that tag.
     */
    override fun create(tag: String): Job? {
        return when (tag){
            ReportingJob.TAG -> ReportingJob()
            LocalLibraryJob.TAG -> LocalLibraryJob()
            FeedbackJob.TAG -> FeedbackJob()
            DownloadJob.TAG -> DownloadJob()
            KeyJob.TAG -> KeyJob()
            SubscriptionsJob.TAG -> SubscriptionsJob()
            EntitlementJob.TAG -> EntitlementJob()
            else -> null
        }
    }
}
