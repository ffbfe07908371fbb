/*
 * A RecyclerView adapter that shows Realm playlists as large cards, each with a title and its
 * first artwork. The collection and the autoUpdate and updateOnModification flags go to
 * RealmRecyclerViewAdapter, which refreshes the list as Realm data changes. The adapter also keeps
 * its own reference to the collection for binding. Tapping a card opens MyPlaylistPage, passing
 * the playlist id under PlaylistPage.PLAYLIST_ID.
 */
package com.gartafen.music.playlist.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.gartafen.music.R
import com.gartafen.music.module.GlideApp
import com.gartafen.music.playlist.activity.MyPlaylistPage
import com.gartafen.music.playlist.activity.PlaylistPage
import com.gartafen.music.playlist.model.Playlist
import io.realm.OrderedRealmCollection
import io.realm.RealmRecyclerViewAdapter
import org.jetbrains.anko.intentFor

class CollectionsAdapter(private val context: Context, playlists: OrderedRealmCollection<Playlist>?, autoUpdate: Boolean, updateOnModification: Boolean) : RealmRecyclerViewAdapter<Playlist, CollectionsAdapter.ViewHolder>(playlists, autoUpdate, updateOnModification) {

    private val playlists: OrderedRealmCollection<Playlist>?

    init {
        this.playlists = playlists
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.large_playlist_card, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The collection must be non-null here. The item count comes from the base adapter's view
        // of the same data.
        val playlist = playlists!![position]
        holder.bindItems(playlist)
    }

    inner class ViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {


        fun bindItems(playlist: Playlist) {

            // The views are looked up on every bind rather than cached in the holder.
            val artworkView = itemView.findViewById<ImageView>(R.id.artwork)
            val titleView = itemView.findViewById<TextView>(R.id.title)
            val cardView = itemView.findViewById<CardView>(R.id.card)

            titleView.text = playlist.name

            // Loads only the first artwork's medium size, and only when the list is non-empty;
            // otherwise any earlier request is cleared and the placeholder is shown.
            if (playlist.artwork != null && !playlist.artwork.isEmpty()) {
                GlideApp.with(context)
                        .load(playlist.artwork.first()?.medium)
                        .placeholder(R.drawable.empty_album)
                        .centerCrop()
                        .into(artworkView)
            } else {
                // Clearing first cancels any pending load left on a recycled card, so an old image
                // cannot arrive after the placeholder is set.
                GlideApp.with(context).clear(artworkView)
                artworkView.setImageResource(R.drawable.empty_album)
            }

            // The listener is replaced on each bind, so a recycled card always opens the playlist
            // it currently shows.
            cardView.setOnClickListener {
                context.startActivity(context.intentFor<MyPlaylistPage>(PlaylistPage.PLAYLIST_ID to playlist.id))
            }

        }
    }
}
