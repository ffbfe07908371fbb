package com.gartafen.music.track

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.os.Parcel
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.gartafen.music.AppFixture
import com.gartafen.music.R
import com.gartafen.music.album.model.MediaStoreAlbum
import com.gartafen.music.Songa
import com.gartafen.music.common.activity.Library
import com.gartafen.music.common.model.Artwork
import com.gartafen.music.common.model.Queue
import com.gartafen.music.events.CurrentEvent
import com.gartafen.music.host.Host
import com.gartafen.music.host.MediaStoreProvider
import com.gartafen.music.job.LocalLibraryJob
import com.gartafen.music.track.model.Track
import com.gartafen.music.utils.PrefUtils
import io.realm.Realm
import io.realm.RealmList
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.parceler.Parcels
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LocalLibraryTest {

    private val songs = listOf("Zeta Song|Local Artist|Home Album", "Alpha Song|Local Artist|Home Album")

    @Before
    fun setUp() {
        AppFixture.reset()
        AppFixture.signIn()
        songs.forEach { MediaStoreProvider.addSong(it) }
    }

    private fun idle(ms: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        Host.waitForBackground()
    }

    @Test
    fun libraryAsksForStorageThenListsAndPlaysDeviceSongs() {
        Host.bindMediaServices()
        val library = Robolectric.buildActivity(Library::class.java).setup().get()
        idle(300)
        assertNotNull(library.supportFragmentManager.findFragmentByTag("storage_rationale_dialog"))

        shadowOf(Songa.instance).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        library.onRequestPermissionsResult(3, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle(500)
        val texts = AppFixture.texts(library)
        assertTrue(texts.toString(), texts.indexOf("Alpha Song") in 0 until texts.indexOf("Zeta Song"))

        PrefUtils.putBoolean("location_available", true)   // the location question was answered
        val list = library.findViewById<RecyclerView>(R.id.recycler)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle(100)
        val playing = EventBus.getDefault().getStickyEvent(CurrentEvent::class.java).current as Track
        assertEquals("Alpha Song", playing.title)
        assertTrue(playing.stream, playing.stream.startsWith("content://media/external/audio/media/"))
        // Without a plan the queue keeps catalogue tracks with premium 0 only; device songs (no premium value) stay in it.
        Realm.getInstance(Songa.realmConfiguration).use { r ->
            assertEquals(listOf("Alpha Song", "Zeta Song"), r.where(Queue::class.java).findFirst()!!.tracks.map { it.title })
        }
    }

    @Test
    fun grantingStorageAfterDenyingItShowsTheDeviceSongs() {
        val library = Robolectric.buildActivity(Library::class.java).setup().get()
        idle(300)
        val storage = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        library.onRequestPermissionsResult(3, storage, intArrayOf(PackageManager.PERMISSION_DENIED))
        idle(300)
        library.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()   // "Allow" asks again
        shadowOf(Songa.instance).grantPermissions(*storage)
        library.onRequestPermissionsResult(3, storage, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle(500)
        assertEquals(View.VISIBLE, library.findViewById<View>(R.id.viewpager).visibility)
        assertEquals(View.GONE, library.findViewById<View>(R.id.empty).visibility)
        assertTrue(AppFixture.texts(library).toString(), AppFixture.texts(library).containsAll(listOf("Alpha Song", "Zeta Song")))
    }

    @Test
    fun periodicScanStoresDeviceSongsOnlyWithStoragePermission() {
        LocalLibraryJob.schedulePeriodicJob()
        AppFixture.runJobs(LocalLibraryJob.TAG)
        fun stored() = Realm.getInstance(Songa.realmConfiguration).use { r ->
            r.where(Track::class.java).equalTo("isFromSD", true).findAll().map { it.title }.sorted()
        }
        assertEquals(emptyList<String>(), stored())
        shadowOf(Songa.instance).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        AppFixture.runJobs(LocalLibraryJob.TAG)
        assertEquals(listOf("Alpha Song", "Zeta Song"), stored())
    }

    @Test
    fun aDeviceAlbumKeepsItsTitleAndArtworkThroughAParcel() {
        val album = MediaStoreAlbum().apply { title = "Home Album"; artwork = RealmList(Artwork().apply { medium = "content://art/1" }) }
        val parcel = Parcel.obtain()
        parcel.writeParcelable(Parcels.wrap(album), 0)
        parcel.setDataPosition(0)
        val back = Parcels.unwrap<MediaStoreAlbum>(parcel.readParcelable(javaClass.classLoader))
        assertEquals(listOf("Home Album", "content://art/1"), listOf(back.title, back.artwork.single().medium))
    }
}
