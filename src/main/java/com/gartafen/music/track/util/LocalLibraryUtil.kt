/*
 * Builds a list of tracks from the device's MediaStore audio library, but only when read-storage
 * permission is held or the API level is below 23. fetchLocalMusic checks permissionGranted and
 * then calls loadMusic. loadMusic queries the music rows sorted by title and turns each row into a
 * Track. For each row it calls getAlbumArt, which runs one more query, and getURI to build the
 * artwork and stream URIs. The result is null when permission is missing, the query gives no
 * cursor, or no rows match.
 */
package com.gartafen.music.track.util

import android.Manifest
import android.content.ContentUris
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

import androidx.core.content.ContextCompat

import com.gartafen.music.Songa
import com.gartafen.music.common.model.Artwork
import com.gartafen.music.track.model.Track

import io.realm.RealmList

object LocalLibraryUtil {

    /**
     * Null covers both a denied permission and an empty library, so callers cannot tell these
     * apart; a non-null list always holds at least one track.
     */
    fun fetchLocalMusic(): RealmList<Track>? {
        var songs: RealmList<Track>? = null
        if (permissionGranted()) {
            songs = loadMusic()
        }
        return songs
    }

    private fun loadMusic(): RealmList<Track>? {
        val songs = RealmList<Track>()
        val resolver = Songa.instance.contentResolver
        val audioUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        // Keeps only rows that MediaStore flags as music, so other audio files are left out.
        val selection = "is_music = 1"
        val cursor = resolver.query(audioUri, null, selection, null, "${MediaStore.Audio.Media.TITLE} ASC")

        if (null == cursor) {
            return null
        }
        // Moving to the first row lets the do-while below read before advancing; an empty result
        // closes the cursor and gives null rather than an empty list.
        if (!cursor.moveToFirst()) {
            cursor.close()
            return null
        }

        val artistColumn = cursor
                .getColumnIndex(MediaStore.Audio.Media.ARTIST)

        val titleColumn = cursor
                .getColumnIndex(MediaStore.Audio.Media.TITLE)

        val albumColumn = cursor
                .getColumnIndex(MediaStore.Audio.Media.ALBUM)

        val songDuration = cursor
                .getColumnIndex(MediaStore.Audio.Media.DURATION)

        val idColumn = cursor.getColumnIndex(MediaStore.Audio.Media._ID)

        // Each row becomes one Track; all three artwork sizes get the same album art URI, each
        // looked up separately by the row's _ID.
        do {
            val artwork = Artwork()
            artwork.large = getAlbumArt(cursor.getLong(idColumn))
            artwork.medium = getAlbumArt(cursor.getLong(idColumn))
            artwork.small = getAlbumArt(cursor.getLong(idColumn))

            val track = Track()
            track.isFromSD = true
            track.title = cursor.getString(titleColumn)
            track.artwork = RealmList(artwork)
            // The MediaStore _ID becomes the track id as text, and the same id builds the stream
            // URI; for example, id 57 gives the external audio content URI with /57 appended.
            track.id = cursor.getLong(idColumn).toString()
            track.duration = cursor.getString(songDuration)
            track.artist = cursor.getString(artistColumn)
            track.album = cursor.getString(albumColumn)
            track.stream = getURI(cursor.getLong(idColumn)).toString()

            songs.add(track)
        } while (cursor.moveToNext())
        cursor.close()
        return songs
    }

    private fun getAlbumArt(songID: Long): String? {
        var uri: Uri?
        if (songID.toInt() != -1) {
            val album_artwork_filter = MediaStore.Audio.Media._ID + " = " + songID
            val music_collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            val projection = arrayOf(
                    MediaStore.Audio.Media._ID,
                    MediaStore.Audio.Media.ALBUM_ID)
            val cursor = Songa.instance.contentResolver
                    .query(music_collection, projection, album_artwork_filter, null, null)
            if (cursor != null && cursor.moveToFirst()) {
                val albumID = cursor.getLong(
                        cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID))
                val sArtworkUri = "content://media/external/audio/albumart"
                val albumUri = Uri.parse(sArtworkUri)
                uri = ContentUris.withAppendedId(albumUri, albumID)

            } else {
                uri = null
            }
            // Closes the cursor on both branches, including when it matched no row.
            cursor?.close()
        } else {
            uri = null
        }
        return uri?.toString()
    }

    private fun getURI(id: Long): Uri {
        val target = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        return ContentUris.withAppendedId(target, id)
    }

    /**
     * Runtime permissions start at API 23, so older versions count as granted because the
     * permission is granted at install time.
     */
    private fun permissionGranted(): Boolean {
        if (Build.VERSION.SDK_INT < 23) {
            return true
        }
        return (ContextCompat.checkSelfPermission(Songa.instance, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED)


    }

}
