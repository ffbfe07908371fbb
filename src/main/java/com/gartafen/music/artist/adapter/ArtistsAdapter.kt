/*
 * Binds artists into rows built from a layout the caller chooses. Tapping the card or the row
 * opens ArtistPage, with the artist wrapped by Parceler under the "artist" extra. The list can be
 * supplied up front, or started empty through the secondary constructor and refilled with setData.
 */
package com.gartafen.music.artist.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartafen.music.R
import com.gartafen.music.artist.activity.ArtistPage
import com.gartafen.music.artist.model.Artist
import com.gartafen.music.module.GlideApp
import com.gartafen.music.utils.FontUtils
import com.gartafen.music.viewholders.ArtistCardViewHolder
import io.realm.RealmList
import org.apache.commons.lang3.text.WordUtils
import org.parceler.Parcels
import androidx.recyclerview.widget.RecyclerView

class ArtistsAdapter(private val context: Context, artists: RealmList<Artist>, private val resource: Int) : RecyclerView.Adapter<ArtistCardViewHolder>() {

    private var artists: RealmList<Artist>? = artists

    /**
     * Replaces the contents in place on the same list instance, so any other holder of that list
     * sees the change. Null is ignored, and the caller must notify the adapter.
     */
    fun setData(data: RealmList<Artist>?) {
        if (data != null) {
            this.artists?.clear()
            this.artists?.addAll(data)
        }
    }

    constructor(context: Context, resource: Int) : this(context, RealmList(), resource)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArtistCardViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(resource, parent, false)
        return ArtistCardViewHolder(view)
    }

    override fun onBindViewHolder(holder: ArtistCardViewHolder, position: Int) {

        val artist = artists!![holder.adapterPosition]!!

        holder.artist.typeface = FontUtils.getRegularTypeface()
        // capitalizeFully also lowercases the rest of each word, so "dJ rOSE" becomes "Dj Rose".
        holder.artist.text = WordUtils.capitalizeFully(artist.name)
        // The rank is one-based: position 0 shows "1". The position, card and layout views may be
        // null in the holder, so safe calls skip them.
        holder.position?.text = (position + 1).toString()

        val artwork = artist.artwork
        if (artwork != null && artwork.isNotEmpty()) {
            // The artwork is loaded at 200 by 200 pixels and center-cropped, with the placeholder
            // shown until it arrives.
            GlideApp.with(context)
                    .load(artwork.first()?.medium)
                    .override(200, 200)
                    .placeholder(R.drawable.empty_artist)
                    .centerCrop()
                    .into(holder.art)
        } else {
            // Clearing cancels a recycled holder's pending load before the placeholder is set.
            GlideApp.with(context).clear(holder.art)
            holder.art.setImageResource(R.drawable.empty_artist)
        }

        holder.card?.setOnClickListener { goToArtist(artist) }

        holder.layout?.setOnClickListener { goToArtist(artist) }
    }

    override fun getItemCount(): Int {
        // Zero when the list reference is null.
        return artists?.size ?: 0
    }

    private fun goToArtist(artist: Artist?) {
        context.startActivity(Intent(context, ArtistPage::class.java).putExtra("artist", Parcels.wrap(artist)))
    }

}
