/*
 * Turns a deep-link URI or a push-notification bundle into a content type and an id, then opens
 * the matching screen or starts playback. Both entry points go through showContent. The
 * notification path writes the message to Realm before navigating, so the record is kept even when
 * the type matches no branch. Artist and album screens get a model holding only the id, while
 * playlists and charts get the raw id as a "deepLinkId" extra. Tracks and stations are handed to
 * FetcherService while Home is brought to the front.
 */
package com.gartafen.music.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.core.app.TaskStackBuilder
import com.gartafen.music.Constants
import com.gartafen.music.Songa
import com.gartafen.music.activity.Home
import com.gartafen.music.album.activity.AlbumPage
import com.gartafen.music.album.model.Album
import com.gartafen.music.artist.activity.ArtistPage
import com.gartafen.music.artist.model.Artist
import com.gartafen.music.events.PlayerEvent
import com.gartafen.music.notifications.model.SongaNotification
import com.gartafen.music.playlist.activity.Charts
import com.gartafen.music.playlist.activity.PlaylistPage
import com.gartafen.music.radio.model.Station
import com.gartafen.music.service.FetcherService
import io.realm.Realm
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.intentFor
import org.parceler.Parcels

object DeepLinkHandler {

    fun handleLink(context: Context, uri: Uri) {
        val urls = TextUtils.split(uri.toString(), "/")
        val id = urls[urls.size - 1]
        val type = urls[urls.size - 2]

        showContent(context, type, id)
    }

    fun handleNotificationData(context: Context, bundle: Bundle) {
        // Does nothing unless both "type" and "id" are present. A missing title is stored as
        // "Songa".
        if (bundle.containsKey("type") && bundle.containsKey("id")) {
            val type = bundle.getString("type")
            val id = bundle.getString("id")

            saveToRealm(bundle.getString("title", "Songa"), bundle.getString("message"),
                    bundle.getString("image"), type, id)

            showContent(context, type!!, id!!)
        }
    }

    /**
     * Types are matched case-insensitively against the Constants values, and a type that matches
     * none of them opens nothing.
     */
    private fun showContent(context: Context, type: String, id: String) {
        if (type.equals(Constants.ARTIST, ignoreCase = true)) {
            val artist = Artist()
            artist.id = id
            val artistPage = Intent(context, ArtistPage::class.java).putExtra("artist", Parcels.wrap(artist))
            // Building with the parent stack puts the target's declared parent activities under
            // it, so Back leads into the app rather than out of it.
            val builder = TaskStackBuilder.create(context)
            builder.addNextIntentWithParentStack(artistPage)
            builder.startActivities()
        } else if (type.equals(Constants.PLAYLIST, ignoreCase = true)) {
            val playlistPage = Intent(context, PlaylistPage::class.java).putExtra("deepLinkId", id)
            val builder = TaskStackBuilder.create(context)
            builder.addNextIntentWithParentStack(playlistPage)
            builder.startActivities()
        } else if (type.equals(Constants.CHART, ignoreCase = true)) {
            val chartPage = Intent(context, Charts::class.java).putExtra("deepLinkId", id)
            val builder = TaskStackBuilder.create(context)
            builder.addNextIntentWithParentStack(chartPage)
            builder.startActivities()
        } else if (type.equals(Constants.TRACK, ignoreCase = true)) {
            // Playback is started by the service from the id alone. Home is then shown with
            // CLEAR_TOP, which drops activities above an existing Home instance.
            context.startService(Intent(context, FetcherService::class.java)
                    .setAction("com.gartafen.music.PLAY_SONG")
                            .putExtra(FetcherService.ID, id))

            val intent = context.intentFor<Home>()
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
            // Sticky, so a subscriber that registers after this post, such as the newly started
            // Home, still receives the event.
            EventBus.getDefault().postSticky(PlayerEvent())
        } else if (type.equals(Constants.ALBUM, ignoreCase = true)) {
            val album = Album()
            album.id = id
            val albumPage = Intent(context, AlbumPage::class.java).putExtra("album", Parcels.wrap(album))
            val builder = TaskStackBuilder.create(context)
            builder.addNextIntentWithParentStack(albumPage)
            builder.startActivities()
        } else if (type.equals(Constants.STATION, ignoreCase = true)) {
            val station = Station()
            station.id = id

            context.startService(Intent(context, FetcherService::class.java)
                    .setAction("com.gartafen.music.PLAY_STATION")
                    .putExtra(FetcherService.ID, id))

            val intent = context.intentFor<Home>()
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
            EventBus.getDefault().postSticky(PlayerEvent())
        }
    }

    /**
     * Opens Realm with the app configuration and closes it when the transaction block ends.
     * messageId and timeStamp read the clock separately, so they can differ by a millisecond.
     */
    private fun saveToRealm(title: String?, message: String?, image: String?, type: String?, id: String?) {
        Realm.getInstance(Songa.realmConfiguration).use {
            it.executeTransaction { realm ->
                val notification = SongaNotification()
                notification.messageId = System.currentTimeMillis().toString()
                notification.title = title
                notification.message = message
                notification.imageUrl = image
                notification.itemId = id
                notification.itemType = type
                notification.timeStamp = System.currentTimeMillis().toString()
                realm.copyToRealmOrUpdate(notification)
            }
        }
    }

}
