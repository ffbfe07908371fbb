/*
 * Tests that a granted location ends up in the play reports sent to the backend replacement, and
 * that reports queued while offline are sent by the reporting job once the device is online. Each
 * test starts from a reset fixture with a signed-in user. Each test drives app code directly, then
 * waits on Host.waitForBackground before reading what Realm or the backend replacement holds.
 * runJob executes a scheduled job the way android-job's proxy does.
 */
package com.gartafen.music.job

import android.Manifest
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import backend.BackendServer
import com.evernote.android.job.JobManager
import com.evernote.android.job.JobProxy
import com.evernote.android.job.util.JobCat
import com.gartafen.music.AppFixture
import com.gartafen.music.Songa
import com.gartafen.music.activity.Home
import com.gartafen.music.host.Host
import com.gartafen.music.model.GeoLocation
import com.gartafen.music.reporting.util.ReportsUtil
import com.gartafen.music.track.model.Track
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import java.util.Locale
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@RunWith(RobolectricTestRunner::class)
class ReportingJobTest {

    /**
     * These are getters, so every access reads the current test's application and its connectivity
     * shadow.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val connectivity get() = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)

    @Before
    fun setUp() {
        AppFixture.reset()
        AppFixture.signIn()
    }

    private fun runJob(tag: String) {
        // single() fails unless exactly one request is scheduled under the tag.
        val request = JobManager.instance().getAllJobRequestsForTag(tag).single()
        val common = JobProxy.Common(app, JobCat("test"), request.jobId)
        common.executeJobRequest(common.getPendingRequest(true, true)!!, null)
        // The job's work can finish on worker threads, so the backend is read only after they
        // settle.
        Host.waitForBackground()
    }

    /** The device's geocoder, knowing one place. */
    @Implements(Geocoder::class)
    class NairobiGeocoder {
        /**
         * Replaces the geocoder's lookup: any coordinates come back as one Nairobi, Kenya address
         * that echoes them.
         */
        @Implementation
        protected fun getFromLocation(latitude: Double, longitude: Double, max: Int): List<Address> = listOf(Address(Locale.US).apply {
            this.latitude = latitude; this.longitude = longitude; countryCode = "KE"; countryName = "Kenya"; locality = "Nairobi"; setAddressLine(0, "Nairobi") })
    }

    @Test
    @Config(shadows = [NairobiGeocoder::class])
    fun locationIsCapturedAfterPermissionAndGoesIntoPlayReports() {
        // The permission is granted before the page runs, so onPermissionsAccepted finds it
        // already held.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER,
            Location(LocationManager.NETWORK_PROVIDER).apply { latitude = -1.2921; longitude = 36.8219 })

        // setup() runs the activity through create..resume; the permission callback is then
        // invoked directly, as if the dialog had been answered.
        Robolectric.buildActivity(Home::class.java).setup().get().onPermissionsAccepted(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
        Host.waitForBackground()
        // Results handed to the main looper are run before Realm is read.
        shadowOf(Looper.getMainLooper()).idle()
        // use closes the Realm instance after reading the first stored location.
        val stored = Realm.getInstance(Songa.realmConfiguration).use { it.where(GeoLocation::class.java).findFirst()!!.let { g -> g.country to g.latitude } }
        assertEquals("Kenya" to -1.2921, stored)

        ReportsUtil.createReport(Track().apply { id = "t-101" })
        ReportsUtil.sendCurrentLog(true)
        Host.waitForBackground()
        val sent = AppFixture.backend.records(BackendServer.TRACK_PLAYS).single()
        // The coordinates are sent as one "latitude,longitude" string built from the last known
        // location.
        assertEquals("Kenya" to "-1.2921,36.8219", sent["country"].asString to sent["coordinates"].asString)
    }

    @Test
    fun playReportsQueuedOfflineAreSentByReportingJobOnceOnline() {
        // Scheduling first ensures runJob finds a request for the tag.
        ReportingJob.schedulePeriodicJob()
        // A null active network makes the device offline, so the report below can only be stored
        // locally.
        connectivity.setActiveNetworkInfo(null)
        ReportsUtil.createReport(Track().apply { id = "t-101" })
        ReportsUtil.sendCurrentLog(true)
        assertEquals(1, ReportsUtil.savedTrackReports!!.size)

        // Nothing may reach the backend while offline.
        assertEquals(0, AppFixture.backend.records(BackendServer.TRACK_PLAYS).size)

        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        runJob(ReportingJob.TAG)
        assertEquals("t-101", AppFixture.backend.records(BackendServer.TRACK_PLAYS).single()["songId"].asString)
        // Sending empties the local queue; a null queue counts as empty.
        assertEquals(0, ReportsUtil.savedTrackReports?.size ?: 0)
    }
}
