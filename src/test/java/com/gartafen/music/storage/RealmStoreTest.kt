/*
 * Checks the app's Realm data: an artist favourited on its page shows up on the already-held
 * Favorite object and on the Favorites screen, a store at schema version 15 migrates to 18 with
 * the new classes, and instances are shared per thread while a failed transaction leaves nothing
 * behind. Version15Module names the model classes of version 15 so an old store can be laid down.
 * AppHost drives activities through launch, run and settle, and is closed after each test.
 */
package com.gartafen.music.storage

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cyvevel.accountshelper.SDKModule
import com.gartafen.music.AppFixture
import com.gartafen.music.MigrationSchema
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.activity.Home
import com.gartafen.music.album.model.Album
import com.gartafen.music.album.model.MediaStoreAlbum
import com.gartafen.music.artist.activity.ArtistPage
import com.gartafen.music.artist.model.Artist
import com.gartafen.music.artist.model.MediaStoreArtist
import com.gartafen.music.common.model.Artwork
import com.gartafen.music.common.model.Content
import com.gartafen.music.common.model.Featured
import com.gartafen.music.common.model.GrooveMix
import com.gartafen.music.common.model.Popular
import com.gartafen.music.common.model.Queue
import com.gartafen.music.common.model.Recent
import com.gartafen.music.common.model.Recommended
import com.gartafen.music.common.model.Releases
import com.gartafen.music.common.model.Wrapper
import com.gartafen.music.download.model.Downloads
import com.gartafen.music.download.model.DrmKey
import com.gartafen.music.download.model.PendingDownloads
import com.gartafen.music.download.model.PendingKeyFetch
import com.gartafen.music.favorite.activity.Favorites
import com.gartafen.music.favorite.model.Favorite
import com.gartafen.music.feedback.model.Feedback
import com.gartafen.music.genre.model.Genre
import com.gartafen.music.genre.model.GenreList
import com.gartafen.music.genre.model.PrimeGenre
import com.gartafen.music.host.AppHost
import com.gartafen.music.host.Host
import com.gartafen.music.model.Country
import com.gartafen.music.model.GeoLocation
import com.gartafen.music.model.ProfileData
import com.gartafen.music.notifications.model.SongaNotification
import com.gartafen.music.playlist.model.Playlist
import com.gartafen.music.radio.model.Station
import com.gartafen.music.reporting.model.Report
import com.gartafen.music.track.model.Track
import com.gartafen.music.model.Video
import com.gartafen.music.model.VideoProgress
import com.gartafen.music.model.VideoSeries
import io.realm.DynamicRealm
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.annotations.RealmModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's model classes as they were at schema version 15, before SongaNotification, Competition and Picture. */
@RealmModule(classes = [Report::class, Playlist::class, Track::class, Station::class, Favorite::class, Feedback::class,
    PrimeGenre::class, Genre::class, GenreList::class, Featured::class, Wrapper::class, Releases::class, Recent::class,
    Queue::class, GrooveMix::class, Artwork::class, Content::class, Popular::class, DrmKey::class, Downloads::class,
    PendingKeyFetch::class, PendingDownloads::class, Country::class, ProfileData::class, VideoProgress::class,
    Video::class, VideoSeries::class, GeoLocation::class, Album::class, MediaStoreAlbum::class, MediaStoreArtist::class,
    Artist::class, Recommended::class])
/**
 * Used with SDKModule to create the version 15 store in the migration test.
 */
class Version15Module

/** The app's data in the Realm stand-in (store and read back, migration, the rules the jobs rest on). */
@RunWith(RobolectricTestRunner::class)
class RealmStoreTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * One host per test; tearDown closes it.
     */
    private val host = AppHost()

    @After
    fun tearDown() = host.close()

    @Before
    fun setUp() {
        AppFixture.reset()
        Host.bindMediaServices()
    }

    /**
     * Collects the text of every TextView in the tree, each parent before its children.
     */
    private fun texts(v: View): List<String> = (if (v is TextView) listOf(v.text.toString()) else emptyList()) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun anArtistFavouritedOnItsPageIsListedInFavorites() {
        AppFixture.signIn()
        host.launch(Intent(app, Home::class.java))
        host.settle()
        // The instance stays open on this thread for the whole flow, so the Favorite read below
        // stays valid.
        Realm.getInstance(Songa.realmConfiguration).use { realm ->
            // The stored Favorite, held from before the change, sees it: the app's pages rely on live objects.
            val favorite = realm.where(Favorite::class.java).findFirst()!!
            assertFalse(favorite.artists.any { it.id == "ar-amani" })
            // Opens the artist page through a deep link.
            host.run("link https://open.streaming-service.example/artist/ar-amani")
            host.settle()
            assertTrue(host.current is ArtistPage)
            host.run("tap addToFavorites")
            host.settle()
            // The same object, not queried again, now lists the artist.
            assertEquals(listOf("ar-amani"), favorite.artists.map { it.id })
        }
        host.launch(Intent(app, Favorites::class.java))
        host.settle()
        assertTrue("Amani Wekesa" in texts(host.current!!.window.decorView))
    }

    @Test
    fun migrationFromVersion15AddsTheInboxAndCompetitionClasses() {
        // The app's configuration (Songa.getRealmConfiguration) for a store of its own: instances that earlier tests left
        // open on other threads keep the app's store from being laid down anew.
        val name = "Songa-migration"
        // Deleted first so the store is created anew at version 15.
        Realm.deleteRealm(RealmConfiguration.Builder().name(name).build())
        val version15 = RealmConfiguration.Builder().name(name).modules(Version15Module(), SDKModule()).schemaVersion(15).build()
        // Opening and closing once writes the version 15 schema.
        Realm.getInstance(version15).close()
        // DynamicRealm reads the schema without model classes; at version 15 there is no
        // SongaNotification table.
        DynamicRealm.getInstance(version15).use { assertNull(it.schema.get("SongaNotification")) }

        // Version 18 runs MigrationSchema; the result must match the models, or the open fails.
        val current = RealmConfiguration.Builder().name(name).modules(Realm.getDefaultModule()!!, SDKModule())
            .schemaVersion(18).migration(MigrationSchema()).build()
        Realm.getInstance(current).use { realm ->
            realm.executeTransaction { it.copyToRealmOrUpdate(SongaNotification().apply { messageId = "m1"; title = "Hello" }) }
            assertEquals("Hello", realm.where(SongaNotification::class.java).equalTo("messageId", "m1").findFirst()!!.title)
        }
        DynamicRealm.getInstance(current).use {
            // The migration also added the Competition and Picture classes.
            assertNotNull(it.schema.get("Competition"))
            assertNotNull(it.schema.get("Picture"))
        }
    }

    @Test
    fun instancesAreCountedPerThreadAndAFailedTransactionIsRolledBack() {
        val realm = Realm.getInstance(Songa.realmConfiguration)
        val again = Realm.getInstance(Songa.realmConfiguration)
        // On one thread the same configuration returns the same instance, counted per open.
        assertSame(realm, again)
        // Closing one of two references leaves the instance open.
        again.close()
        assertFalse(realm.isClosed)
        var other: Realm? = null
        // Another thread gets its own instance, closed by use before the thread ends.
        Thread { Realm.getInstance(Songa.realmConfiguration).use { other = it } }.apply { start(); join() }
        assertTrue(other !== realm && other!!.isClosed)

        // runCatching swallows the error; executeTransaction cancels the transaction and rethrows.
        runCatching {
            realm.executeTransaction { r ->
                r.copyToRealmOrUpdate(SongaNotification().apply { messageId = "m2" })
                error("fails mid-transaction")
            }
        }
        // m2 is not stored, so the copy was rolled back.
        assertNull(realm.where(SongaNotification::class.java).equalTo("messageId", "m2").findFirst())
        // Closes the last reference opened on this thread.
        realm.close()
    }
}
