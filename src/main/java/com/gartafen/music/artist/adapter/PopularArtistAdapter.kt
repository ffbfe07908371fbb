/*
 * Shows popular artists as cards, using a layout resource chosen by the caller. The adapter keeps
 * its own RealmList, which setData empties and refills. Binding title-cases each name, loads its
 * first artwork or a placeholder, and wires a click that opens ArtistPage with the whole Artist
 * parcelled. setData does not notify the adapter, so the caller must do that for the list to
 * redraw.
 */
package com.gartafen.music.artist.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gartafen.music.R
import com.gartafen.music.artist.activity.ArtistPage
import com.gartafen.music.artist.model.Artist
import com.gartafen.music.module.GlideApp
import com.gartafen.music.utils.FontUtils
import com.gartafen.music.viewholders.ArtistCardViewHolder

import io.realm.RealmList

import org.apache.commons.lang3.text.WordUtils
import org.parceler.Parcels

class PopularArtistAdapter(context: Context, resource: Int) : RecyclerView.Adapter<ArtistCardViewHolder>() {
    private var context: Context? = context
    private var resource: Int? = resource
    private val artists: RealmList<Artist>?

    init {
        // Starts as an empty list rather than null, so getItemCount returns 0 until setData runs.
        this.artists = RealmList()
    }

    /**
     * Replaces the contents in place, clearing first and then adding all items in their given
     * order.
     */
    fun setData(items: RealmList<Artist>) {
        if (artists != null) {
            artists.clear()
            artists.addAll(items)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArtistCardViewHolder {
        // Inflates the constructor's layout, or artist_card_layout if resource is null.
        val itemView = LayoutInflater.from(parent.context).inflate(this.resource
                ?: R.layout.artist_card_layout, parent, false)
        return ArtistCardViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ArtistCardViewHolder, position: Int) {
        val popularArtist = this.artists!![holder.adapterPosition]!!
        with(holder) {
            // capitalizeFully lowercases the text and then capitalises each word, so "tHE weeknd"
            // becomes "The Weeknd".
            artist.text = WordUtils.capitalizeFully(popularArtist.name)
            artist.typeface = FontUtils.getRegularTypeface()
            // An empty or null artwork list falls through to clearing any pending load and showing
            // empty_artist.
            if (popularArtist.artwork != null && !popularArtist.artwork!!.isEmpty()) {
                GlideApp.with(context!!)
                        .load(popularArtist.artwork!!.first()?.medium)
                        .centerCrop()
                        .placeholder(R.drawable.empty_artist)
                        .into(art)

            } else {
                GlideApp.with(context!!).clear(art)
                art.setImageResource(R.drawable.empty_artist)
            }

            card?.setOnClickListener {
                if (context != null) {
                    // Parcels.wrap packs the Artist into a Parcelable so ArtistPage can unwrap it
                    // from the "artist" extra.
                    context!!.startActivity(Intent(context, ArtistPage::class.java).putExtra("artist", Parcels.wrap(popularArtist)))
                }
            }
        }
    }

    override fun getItemCount(): Int {

        // Falls back to 0 when the list is null.
        return artists?.size ?: 0
    }

}
