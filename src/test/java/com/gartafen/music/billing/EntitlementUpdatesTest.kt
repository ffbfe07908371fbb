/*
 * Covers the two ways the stored subscription changes without a screen. One is a billing push
 * handed directly to PushListenerService.onMessageReceived. The other is EntitlementJob's periodic
 * request, executed through JobProxy.Common. Both tests first store an unpaid subscription with
 * BillingSupport.subscription, which needs the user that setUp signs in, and then read the result
 * back through EntitlementUtil.
 */
package com.gartafen.music.billing

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.evernote.android.job.Job
import com.evernote.android.job.JobManager
import com.evernote.android.job.JobProxy
import com.evernote.android.job.util.JobCat
import com.gartafen.music.AppFixture
import com.gartafen.music.billing.BillingSupport.settle
import com.gartafen.music.billing.BillingSupport.subscription
import com.gartafen.music.billing.util.EntitlementUtil
import com.gartafen.music.job.EntitlementJob
import com.gartafen.music.notifications.service.PushListenerService
import com.gartafen.music.onboarding.event.SubProcessedEvent
import com.google.firebase.messaging.RemoteMessage
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Jobs 42 and 43: the stored subscription follows billing's push and the periodic refresh. */
@RunWith(RobolectricTestRunner::class)
class EntitlementUpdatesTest {

    @Before
    fun setUp() {
        AppFixture.reset()
        AppFixture.signIn()
    }

    @Test
    fun billingPushReplacesTheStoredSubscriptionWithoutANotification() {
        // An unpaid, blocked subscription is stored first, so the push has something to replace.
        subscription("Gold Daily Pass")
        // Every field arrives as a string, including nextBillingDate. The assertions below expect
        // it parsed into the stored Long.
        val data = Bundle().apply {
            putString("type", "billing"); putString("state", "ACTIVE"); putString("paymentStatus", "PAID")
            putString("productPlanType", "PREMIUM"); putString("planName", "Premium Daily Pass")
            putString("nextBillingDate", "1893456000000"); putString("message", "Your Premium Daily Pass is active")
        }
        // Only create() is called on the service; the message is delivered by calling
        // onMessageReceived directly.
        Robolectric.buildService(PushListenerService::class.java).create().get().onMessageReceived(RemoteMessage(data))
        assertTrue(EntitlementUtil.subscriptionActive)
        assertFalse(EntitlementUtil.isOnStandardPlan)
        assertEquals("Premium Daily Pass", EntitlementUtil.plan)
        assertEquals(1893456000000L, EntitlementUtil.subscription!!.nextBillingDate)
        // The message is posted as a sticky event, so it can still be read after the push has been
        // handled.
        assertEquals("Your Premium Daily Pass is active", EventBus.getDefault().getStickyEvent(SubProcessedEvent::class.java).message)
        val notifications = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The push updates the store but raises no system notification.
        assertTrue(shadowOf(notifications).allNotifications.isEmpty())
    }

    @Test
    fun entitlementJobStoresWhatBillingNowAnswers() {
        subscription("Gold Daily Pass")
        // Only billing's side changes here. The next assertion shows the local store still says
        // BLOCKED until the job fetches again.
        AppFixture.backend.setSubscriptionState(EntitlementUtil.subscription!!.externalKey, "ACTIVE", "PAID")
        assertEquals("BLOCKED", EntitlementUtil.state)
        EntitlementJob.schedulePeriodicJob()
        // single() fails if scheduling created no request, or more than one, under the job's tag.
        val request = JobManager.instance().getAllJobRequestsForTag(EntitlementJob.TAG).single()
        // The request is executed directly instead of waiting for the platform scheduler. settle()
        // then lets any background and main-looper work the job started finish before the state is
        // read.
        assertEquals(Job.Result.SUCCESS, JobProxy.Common(RuntimeEnvironment.getApplication(), JobCat("test"), request.jobId).executeJobRequest(request, null))
        settle()
        assertEquals("ACTIVE", EntitlementUtil.state)
        // A renewal date later than now shows the job stored billing's fresh answer, not only the
        // state.
        assertTrue(EntitlementUtil.subscription!!.nextBillingDate!! > System.currentTimeMillis())
    }
}
