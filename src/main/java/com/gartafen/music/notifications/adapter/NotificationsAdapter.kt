/*
 * Renders stored notifications as list rows and reacts to taps on them. Each row is bound to the
 * notification at its position through ViewHolder.bindItems, which fills the image, title, message
 * and relative time and wires two clicks. The remove button deletes the notification from Realm. A
 * tap on the row opens the page for the notification's item type or, for a track, starts playback.
 * With autoUpdate on, the Realm collection reports its changes to the adapter, so a deleted
 * notification drops out of the list without extra calls.
 */
package com.gartafen.music.notifications.adapter

import android.content.Context
import android.content.Intent
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.gartafen.music.Constants
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.album.activity.AlbumPage
import com.gartafen.music.album.model.Album
import com.gartafen.music.artist.activity.ArtistPage
import com.gartafen.music.artist.model.Artist
import com.gartafen.music.events.PlayerEvent
import com.gartafen.music.module.GlideApp
import com.gartafen.music.notifications.model.SongaNotification
import com.gartafen.music.playlist.activity.Charts
import com.gartafen.music.playlist.activity.PlaylistPage
import com.gartafen.music.service.FetcherService
import io.realm.OrderedRealmCollection
import io.realm.Realm
import io.realm.RealmRecyclerViewAdapter
import io.realm.exceptions.RealmException
import org.greenrobot.eventbus.EventBus
import org.parceler.Parcels
import timber.log.Timber

class NotificationsAdapter(private val context: Context, private val notifications: OrderedRealmCollection<SongaNotification>, autoUpdate : Boolean = true, updateOnModification : Boolean = true) : RealmRecyclerViewAdapter<SongaNotification, NotificationsAdapter.ViewHolder>(notifications, autoUpdate, updateOnModification) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.notifications_item_layout, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        // Counts the same live collection that was passed to the base class.
        return notifications.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The !! fails if the collection yields null at this position.
        holder.bindItems(context, notifications[position]!!)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.image)
        lateinit var image : ImageView

        @BindView(R.id.title)
        lateinit var title : TextView

        @BindView(R.id.message)
        lateinit var message : TextView

        @BindView(R.id.timeStamp)
        lateinit var timeStamp: TextView

        @BindView(R.id.layout)
        lateinit var item : RelativeLayout

        @BindView(R.id.remove)
        lateinit var remove: ImageButton

        fun bindItems(context:Context, notification: SongaNotification) {

            // Binding runs on every bind, filling the lateinit fields from this row's view before
            // they are read below.
            ButterKnife.bind(this, itemView)

            GlideApp.with(context).load(notification.imageUrl).centerCrop().placeholder(R.drawable.empty_album).into(image)
            title.text = notification.title
            message.text = notification.message
            // The time is formatted relative to now with one-second minimum resolution, so a stamp
            // 30 seconds old reads as 30 seconds ago. A missing timeStamp fails on the !!.
            val relTime = DateUtils.getRelativeTimeSpanString(notification.timeStamp!!.toLong(), System.currentTimeMillis(), DateUtils.SECOND_IN_MILLIS)
            // Text that exactly matches the English zero-second wording is replaced by the app's
            // own now string.
            timeStamp.text = if ("0 seconds ago" == relTime) context.getString(R.string.now) else relTime

            remove.setOnClickListener {
                try {
                    // use closes the Realm instance after the transaction. A RealmException is
                    // only logged, and the row stays in place.
                    Realm.getInstance(Songa.realmConfiguration).use { realm -> realm.executeTransaction {notification.deleteFromRealm()} }
                } catch (e: RealmException) {
                    Timber.e(e)
                }
            }

            item.setOnClickListener {
                val id = notification.itemId

                // Item types are matched ignoring case; a type that matches none of these branches
                // makes the tap do nothing.
                when {
                    notification.itemType.equals(Constants.ARTIST, ignoreCase = true) -> {
                        // Only the id is set on the model. The page receives the model wrapped
                        // with Parceler under its key, and the album branch below does the same.
                        val artist = Artist()
                        artist.id = id

                        context.startActivity(Intent(context, ArtistPage::class.java).putExtra("artist", Parcels.wrap(artist)))
                    }

                    notification.itemType.equals(Constants.ALBUM, ignoreCase = true) -> {
                        val album = Album()
                        album.id = id

                        context.startActivity(Intent(context, AlbumPage::class.java).putExtra("album", Parcels.wrap(album)))
                    }

                    notification.itemType.equals(Constants.CHART, ignoreCase = true) -> {
                        // Charts and playlists receive the raw id as deepLinkId instead of a model
                        // object.
                        context.startActivity(Intent(context, Charts::class.java).putExtra("deepLinkId", id))
                    }

                    notification.itemType.equals(Constants.PLAYLIST, ignoreCase = true) -> {
                        context.startActivity(Intent(context, PlaylistPage::class.java).putExtra("deepLinkId", id))
                    }

                    notification.itemType.equals(Constants.TRACK, ignoreCase = true) -> {
                        context.startService(Intent(context, FetcherService::class.java).setAction("com.gartafen.music.PLAY_SONG").putExtra(FetcherService.ID, id))
                        // The sticky event stays with EventBus, so a subscriber that registers
                        // later still receives it.
                        EventBus.getDefault().postSticky(PlayerEvent())
                    }
                }
            }
        }
    }
}
