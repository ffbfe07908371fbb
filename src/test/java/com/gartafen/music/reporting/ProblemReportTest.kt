/*
 * Reports a problem on an album page: the report menu item opens ReportDialog with the reasons, a
 * reason opens ErrorDetailsDialog, an empty details field is refused with a toast and starts no
 * service, and filled details start a LoaderService intent. The test runs that service by hand and
 * checks the single record the backend stores in its logs. setUp runs the same background setup
 * Home runs for a signed-in user, which stores the report reasons the dialog lists.
 */
package com.gartafen.music.reporting

import android.content.Intent
import android.os.Looper
import backend.BackendServer
import com.gartafen.music.AppFixture
import com.gartafen.music.R
import com.gartafen.music.album.activity.AlbumPage
import com.gartafen.music.album.model.Album
import com.gartafen.music.common.util.HomeUtil
import com.gartafen.music.dialog.ErrorDetailsDialog
import com.gartafen.music.dialog.ReportDialog
import com.gartafen.music.host.Host
import com.gartafen.music.service.LoaderService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.parceler.Parcels
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ProblemReportTest {

    @Before
    fun setUp() {
        AppFixture.reset()
        // A fresh install: what Home starts for a signed-in user (default collections, the report reasons among it)
        HomeUtil.initBackgroundStuff(AppFixture.signIn())
        // Runs the services the setup started, so the reasons are stored before any page opens.
        AppFixture.runStartedServices()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun reportWithDetailsIsPostedAndWithoutDetailsIsRefused() {
        val album = Album().apply { id = "al-sunrise" }
        val page = Robolectric.buildActivity(AlbumPage::class.java,
            Intent(RuntimeEnvironment.getApplication(), AlbumPage::class.java).putExtra("album", Parcels.wrap(album))).setup().get()
        Host.waitForBackground()
        page.onOptionsItemSelected(RoboMenuItem(R.id.report))
        idle()
        val list = (page.supportFragmentManager.findFragmentByTag("Reporting") as ReportDialog).recyclerView
        // Manual layout makes the RecyclerView create its rows so their texts can be read.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals(listOf("Wrong artwork", "Wrong artist or album details", "Offensive content"),
            (0 until list.childCount).map { list.getChildAt(it).findViewById<android.widget.TextView>(R.id.menu_item).text.toString() })
        list.getChildAt(0).performClick()
        idle()
        val details = page.supportFragmentManager.findFragmentByTag("Error dialog") as ErrorDetailsDialog
        val submit = details.submit

        // Cleared so the refusal check below sees only services started by the submit click.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices()
        submit.performClick()
        assertEquals(page.getString(R.string.provide_details), ShadowToast.getTextOfLatestToast())
        // null means the refused submit started no service.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService())

        idle()
        details.details.setText("Wrong cover art")
        submit.performClick()
        // Takes the intent the second submit started; the log is fetched before it runs and
        // checked afterwards for the "Error Reported" event.
        val send = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        val logged = AppFixture.logged()
        // Robolectric only records started services, so LoaderService is built and handed the
        // intent directly.
        Robolectric.buildIntentService(LoaderService::class.java, send).create().handleIntent()
        Host.waitForBackground()
        idle()
        // single() asserts exactly one log record reached the backend.
        val log = AppFixture.backend.records(BackendServer.LOGS).single()
        assertEquals(listOf("al-sunrise", "Album", AppFixture.signIn().user.id, "Wrong cover art"),
            listOf(log["logable_id"].asString, log["logable_type"].asString, log["user_id"].asString, log["details"].asString))
        assertTrue(logged.contains("Error Reported"))
    }
}
