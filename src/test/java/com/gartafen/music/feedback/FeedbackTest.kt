/*
 * Checks the feedback form. send fills FeedbackActivity's form and taps proceed; the tests then
 * read what the test backend recorded and how many Feedback rows Realm still holds. Pointing the
 * backend.url system property at a closed local port makes sending fail, so the feedback is kept
 * and FeedbackJob is left to send it. The After hook points the property back at the test backend
 * for the tests that follow.
 */
package com.gartafen.music.feedback

import android.os.Looper
import backend.BackendServer
import com.evernote.android.job.JobManager
import com.evernote.android.job.JobProxy
import com.evernote.android.job.util.JobCat
import com.gartafen.music.AppFixture
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.feedback.activity.FeedbackActivity
import com.gartafen.music.feedback.fragment.FeedbackFragment
import com.gartafen.music.feedback.model.Feedback
import com.gartafen.music.host.Host
import com.gartafen.music.job.FeedbackJob
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FeedbackTest {

    @Before
    fun setUp() {
        AppFixture.reset()
        AppFixture.signIn()
    }

    @After
    fun backendBack() {
        System.setProperty("backend.url", AppFixture.backend.url())
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Fills the form as a user would, leaving out the feature comment when [featureComment] is empty, and taps Send. */
    private fun send(featureComment: String) {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        idle()
        // The form is the fragment in contentFrame, and its views are reached as fields of that
        // fragment.
        val form = activity.supportFragmentManager.findFragmentById(R.id.contentFrame) as FeedbackFragment
        // Positions 1 and 2 correspond to Bug report and Downloads, as the sent record shows.
        form.feedbackSpinner.setSelection(1)
        form.featureSpinner.setSelection(2)
        // Idling after the selections lets anything they trigger finish before text is entered.
        idle()
        form.feedbackComment.setText("Songs stop after a minute")
        form.featureComment.setText(featureComment)
        form.accessMode.check(R.id.wifi)
        form.proceed.performClick()
        // Waits for the background send, then idles so the resulting toast gets posted.
        Host.waitForBackground()
        idle()
    }

    private fun stored() = Realm.getInstance(Songa.realmConfiguration).use { it.where(Feedback::class.java).findAll().size }

    @Test
    fun completeFeedbackIsSentAndAnEmptyFieldIsRefused() {
        send("")
        // The empty feature comment keeps this first send from reaching the backend.
        assertEquals(0, AppFixture.backend.records(BackendServer.FEEDBACK).size)

        send("Downloads are slow")
        val sent = AppFixture.backend.records(BackendServer.FEEDBACK).single()
        // The record carries labels rather than spinner positions, and the checked radio button
        // wifi is sent as "Wifi".
        assertEquals(listOf("Bug report", "Downloads", "Downloads are slow", "Wifi"),
            listOf("type", "feature", "featureComments", "accessMode").map { sent[it].asString })
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.feedback_sent), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun feedbackThatCannotBeSentIsKeptAndSentByFeedbackJob() {
        // Port 1 on the loopback address refuses connections, so the send fails.
        System.setProperty("backend.url", "http://127.0.0.1:1")
        send("Downloads are slow")
        assertEquals(1, stored())

        System.setProperty("backend.url", AppFixture.backend.url())
        FeedbackJob.schedulePeriodicJob()
        // After scheduling there must be exactly one request for the tag; single throws otherwise.
        val request = JobManager.instance().getAllJobRequestsForTag(FeedbackJob.TAG).single()
        // The request is executed directly through JobProxy.Common instead of waiting for its
        // period to come round.
        val common = JobProxy.Common(RuntimeEnvironment.getApplication(), JobCat("test"), request.jobId)
        common.executeJobRequest(common.getPendingRequest(true, true)!!, null)
        Host.waitForBackground()
        assertEquals(1, AppFixture.backend.records(BackendServer.FEEDBACK).size)
        // Once the feedback is sent, the kept row is deleted.
        assertEquals(0, stored())
    }

    @Test
    fun feedbackJobThatCannotSendStaysScheduledForTheNextDay() {
        System.setProperty("backend.url", "http://127.0.0.1:1")
        send("Downloads are slow")
        FeedbackJob.schedulePeriodicJob()
        // The job runs while the backend is still unreachable, so nothing can be sent.
        AppFixture.runJobs(FeedbackJob.TAG)
        assertEquals(1, stored())
        // The row is kept and the request is still there afterwards, so the job remains scheduled.
        assertTrue(JobManager.instance().getAllJobRequestsForTag(FeedbackJob.TAG).isNotEmpty())
    }
}
