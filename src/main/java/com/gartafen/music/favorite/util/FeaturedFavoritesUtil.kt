/*
 * Toggles a featured album, artist or playlist in the stored favorites record and reports whether
 * it was added or removed. saveToFavs opens a Realm, loads the first Favorite and, inside one
 * write transaction, sends the item to the handler for its type. Each handler scans its list by id
 * and then either inserts or removes entries. After the transaction commits, a favorites sync is
 * requested through SyncUtil.
 */
package com.gartafen.music.favorite.util

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.gartafen.music.Songa
import com.gartafen.music.album.model.Album
import com.gartafen.music.artist.model.Artist
import com.gartafen.music.common.model.Featured
import com.gartafen.music.favorite.model.Favorite
import com.gartafen.music.playlist.model.Playlist
import io.realm.Realm
import io.realm.exceptions.RealmException

class FeaturedFavoritesUtil {
    /**
     * Returns null for "Track", for unknown types, or when a RealmException is caught and logged;
     * a missing Favorite record is not covered by that catch.
     */
    fun saveToFavs(context: Context, featured: Featured): Response? {
        // Holds the result set inside the transaction lambda so it can be returned after the Realm
        // is closed.
        val responses = arrayOfNulls<Response?>(1)
        try {
            Realm.getInstance(Songa.realmConfiguration).use { realm ->
                val favorite = realm.where(Favorite::class.java).findFirst()!!
                realm.executeTransaction {
                    when (featured.type) {
                        "Album" -> responses[0] = handleAlbum(realm, favorite, featured)
                        "Track" -> {
                        }
                        "Playlist" -> responses[0] = handlePlaylist(realm, favorite, featured)
                        "Artist" -> responses[0] = handleArtist(realm, favorite, featured)
                    }
                }
                // Runs only after executeTransaction has committed, so the sync sees the updated
                // lists.
                SyncUtil.syncFavorites(context)
            }
        } catch (e: RealmException) {
            Log.e(FeaturedFavoritesUtil::class.java.simpleName, e.message, e)
        }

        return responses[0]
    }

    /**
     * Must run inside a write transaction because it mutates the managed favorite. Any id match
     * counts, so the call acts as a toggle.
     */
    internal fun handleArtist(realm: Realm, favorite: Favorite, featured: Featured): Response {
        var alreadyAdded = false
        for (artist: Artist in favorite.artists) {
            if (artist.id == featured.featureId) {
                alreadyAdded = true
            }
        }
        return if (!alreadyAdded) {
            val a = Artist()
            a.id = featured.featureId
            a.name = featured.name
            a.artwork = featured.artwork
            // Index 0 puts the newest favorite first.
            favorite.artists.add(0, a)
            realm.copyToRealmOrUpdate(favorite)
            Response.ADDED
        } else {
            // Walks backwards so removeAt does not shift entries still to be checked, and every
            // duplicate goes. For ids [a, b, a], removing a gives i=2 removed, i=1 kept, i=0
            // removed, leaving [b].
            for (i in favorite.artists.size - 1 downTo 0) {
                if (TextUtils.equals(featured.featureId, favorite.artists[i]?.id)) {
                    favorite.artists.removeAt(i)
                }
            }
            realm.copyToRealmOrUpdate(favorite)
            Response.REMOVED
        }
    }

    /**
     * Same toggle as handleArtist, applied to albums; the featured name is stored as the album
     * title.
     */
    internal fun handleAlbum(realm: Realm, favorite: Favorite, featured: Featured): Response {
        var alreadyAdded = false
        for (album: Album in favorite.albums) {
            if (album.id == featured.featureId) {
                alreadyAdded = true
            }
        }
        return if (!alreadyAdded) {
            val a = Album()
            a.id = featured.featureId
            a.title = featured.name
            a.artwork = featured.artwork
            favorite.albums.add(0, a)
            realm.copyToRealmOrUpdate(favorite)
            Response.ADDED
        } else {
            for (i in favorite.albums.size - 1 downTo 0) {
                if (TextUtils.equals(featured.featureId, favorite.albums[i]?.id)) {
                    favorite.albums.removeAt(i)
                }
            }
            realm.copyToRealmOrUpdate(favorite)
            Response.REMOVED
        }
    }

    /**
     * Same toggle as handleArtist, applied to playlists.
     */
    internal fun handlePlaylist(realm: Realm, favorite: Favorite, featured: Featured): Response {
        var alreadyAdded = false
        for (playlist: Playlist in favorite.playlists) {
            if (playlist.id == featured.featureId) {
                alreadyAdded = true
            }
        }
        return if (!alreadyAdded) {
            val p = Playlist()
            p.id = featured.featureId
            p.name = featured.name
            p.artwork = featured.artwork
            favorite.playlists.add(0, p)
            realm.copyToRealmOrUpdate(favorite)
            Response.ADDED
        } else {
            for (i in favorite.playlists.size - 1 downTo 0) {
                if (TextUtils.equals(featured.featureId, favorite.playlists[i]?.id)) {
                    favorite.playlists.removeAt(i)
                }
            }
            realm.copyToRealmOrUpdate(favorite)
            Response.REMOVED
        }
    }

    enum class Response {
        ADDED, REMOVED
    }
}
