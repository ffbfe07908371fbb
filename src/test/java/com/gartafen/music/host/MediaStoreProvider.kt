/*
 * Serves audio rows from an in-memory SQLite table as a content provider, with a companion helper
 * that puts songs into whatever store answers the media authority. Queries answer only paths under
 * /external/audio/media, while insert, update and delete go to the one table whatever the URI.
 * addSong registers this provider only when nothing answers the authority, inserts the row, then
 * gives the row a real file when the store reports a path for it.
 */
package com.gartafen.music.host

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.MediaStore
import org.robolectric.Robolectric

/** The device's media store (authority "media") under Robolectric, which has none: audio rows in SQLite. */
class MediaStoreProvider : ContentProvider() {
    /**
     * Passing null to create gives an in-memory database, so rows live only as long as this
     * provider instance; the table is built on first use.
     */
    private val db by lazy {
        SQLiteDatabase.create(null).apply {
            execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, title TEXT, artist TEXT, album TEXT, album_id INTEGER, duration INTEGER, is_music INTEGER)")
        }
    }

    /**
     * There is nothing to open here, and returning true reports the provider as loaded.
     */
    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null

    /**
     * Any other path yields a null cursor, which callers see as no result.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
        if (uri.path!!.startsWith("/external/audio/media")) db.query("audio", projection, selection, args, null, null, sort) else null

    /**
     * The new row id is appended to the caller's URI, so the returned URI points at that row.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, db.insert("audio", null, values))
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = db.delete("audio", selection, args)
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = db.update("audio", values, selection, args)

    companion object {
        /** Puts a song on the device ("Title|Artist|Album"), registering the store on first use. */
        fun addSong(spec: String): Uri {
            val app = Host.app
            // The client is closed as soon as it is obtained; only a null client, meaning no
            // provider holds the authority, leads to registering this one.
            if (app.contentResolver.acquireContentProviderClient(MediaStore.AUTHORITY)?.also { it.close() } == null)
                Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
            // Missing parts are padded and extra ones dropped: "Song|Band" gives Song, Band,
            // Unknown.
            val (title, artist, album) = (spec.split('|') + listOf("Unknown", "Unknown")).take(3)
            val uri = app.contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                // The same album name always hashes to the same id, kept within 0..65535 by the
                // mask.
                put("title", title); put("artist", artist); put("album", album); put("album_id", album.hashCode() and 0xffff)
                put("duration", 180000); put("is_music", 1)
            })!!
            // Robolectric's own media store (when it has one) keeps a file path per row: the song's file, 3 min at 128 kbit/s
            app.contentResolver.query(uri, arrayOf("_data"), null, null, null)?.use { c ->
                if (c.moveToFirst() && c.getString(0) != null) java.io.File(c.getString(0)).run {
                    // 180000 ms at 16 bytes per ms (128 kbit/s) gives a 2,880,000-byte file.
                    parentFile?.mkdirs(); java.io.RandomAccessFile(this, "rw").use { it.setLength(180000L * 16) }
                }
            }
            return uri
        }
    }
}
