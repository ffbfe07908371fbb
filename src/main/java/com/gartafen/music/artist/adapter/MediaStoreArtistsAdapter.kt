/*
 * Shows local-library artists from a Realm query as grid cards. onCreateViewHolder inflates
 * large_artist_card, and onBindViewHolder fills in the name and the artwork for each row. Tapping
 * a card opens MediaStoreTracks for that artist. The adapter reads the RealmResults it is given
 * and copies nothing, so the item count follows the live query size.
 */
package com.gartafen.music.artist.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gartafen.music.R
import com.gartafen.music.artist.model.MediaStoreArtist
import com.gartafen.music.module.GlideApp
import com.gartafen.music.track.activity.MediaStoreTracks
import com.gartafen.music.viewholders.ArtistCardViewHolder

import io.realm.RealmResults

import org.jetbrains.anko.intentFor

class MediaStoreArtistsAdapter(private val context: Context, private val artists: RealmResults<MediaStoreArtist>) : RecyclerView.Adapter<ArtistCardViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArtistCardViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.large_artist_card, parent, false)
        return ArtistCardViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ArtistCardViewHolder, position: Int) {
        // Looks the row up by the holder's adapter position, and the !! turns a null element into
        // an exception.
        val artist = artists[holder.adapterPosition]!!

        with(holder) {
            this.artist.text = artist.name
            // An image loads only when the artwork list is non-empty, using the medium URL of its
            // first entry, with empty_album shown while loading.
            if (artist.artwork != null && !artist.artwork!!.isEmpty()) {
                GlideApp.with(context)
                        .load(artist.artwork?.first()?.medium)
                        .placeholder(R.drawable.empty_album)
                        .centerCrop()
                        .into(this.art)

            } else {

                // Clearing first cancels any Glide load still pending on this recycled holder, so
                // a late image cannot replace the placeholder.
                GlideApp.with(context).clear(this.art)
                this.art.setImageResource(R.drawable.empty_artist)

            }
            // card is nullable, and when it is null the row gets no click handler.
            this.card?.setOnClickListener {
                // Passes only the artist's name under the "artist" key.
                context.startActivity(context.intentFor<MediaStoreTracks>("artist" to artist.name))

            }
        }

    }

    override fun getItemCount(): Int {
        return artists.size
    }
}
