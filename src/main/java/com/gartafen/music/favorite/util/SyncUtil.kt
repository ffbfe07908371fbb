/*
 * Turns favorites and playlist changes into work for LoaderService. Each method starts the service
 * with an action string and an id or name extra. The service, not the caller, does the actual
 * syncing.
 */
package com.gartafen.music.favorite.util

import android.content.Context
import android.content.Intent
import com.gartafen.music.playlist.model.Playlist
import com.gartafen.music.service.LoaderService

object SyncUtil {
    fun syncFavorites(context: Context) {
        context.startService(Intent(context, LoaderService::class.java)
                .setAction("com.gartafen.music.UPDATE_FAVORITES"))
    }

    /**
     * An update is sent only when the playlist already has an id. With update true but a null id,
     * it falls back to a create request keyed by name.
     */
    fun syncPlaylist(context: Context, playlist: Playlist, update: Boolean) {
        if (update && playlist.id != null) {
            context.startService(Intent(context, LoaderService::class.java)
                    .setAction("com.gartafen.music.UPDATE_COLLECTIONS")
                    .putExtra("id", playlist.id))
        } else {
            context.startService(Intent(context, LoaderService::class.java)
                    .setAction("com.gartafen.music.CREATE_COLLECTION")
                    .putExtra("name", playlist.name))
        }
    }

    /**
     * A null id sends nothing.
     */
    fun deletePlaylist(context: Context, playlistId: String?) {
        if (playlistId != null) {
            context.startService(Intent(context, LoaderService::class.java)
                    .setAction("com.gartafen.music.DELETE_COLLECTION")
                    .putExtra("id", playlistId))
        }
    }
}
