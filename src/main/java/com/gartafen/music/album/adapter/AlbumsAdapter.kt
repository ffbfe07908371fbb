/*
 * Displays albums from a Realm list as rows inflated from a layout chosen by the caller, and opens
 * an AlbumPage for the album whose row is tapped. Callers either pass a list or start with an
 * empty one and fill it through setData, which changes the contents of the list the adapter holds.
 * Each bind sets the title and artist text, starts or clears the cover image load, and attaches
 * click listeners that pass the album and the downloads flag on to the next screen.
 */
package com.gartafen.music.album.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gartafen.music.R
import com.gartafen.music.album.activity.AlbumPage
import com.gartafen.music.album.model.Album
import com.gartafen.music.module.GlideApp
import com.gartafen.music.utils.FontUtils
import com.gartafen.music.viewholders.AlbumViewHolder
import io.realm.RealmList
import org.apache.commons.lang3.text.WordUtils
import org.jetbrains.anko.startActivity
import org.parceler.Parcels

class AlbumsAdapter(private var context: Context, private var albums: RealmList<Album>, private var layout: Int, private var isFromDownloads: Boolean = false)
    : RecyclerView.Adapter<AlbumViewHolder>(){
    /**
     * Starts with an empty RealmList and isFromDownloads set to false.
     */
    constructor(context: Context, layout: Int): this(context, RealmList(), layout)

    /**
     * Empties the held list and copies in the new items; a null argument leaves the current items
     * unchanged.
     */
    fun setData(items: RealmList<Album>?) {
        items ?.let {
            this.albums.clear()
            this.albums.addAll(items)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(layout, parent, false)
        return AlbumViewHolder(view)
    }

    override fun onBindViewHolder(holder: AlbumViewHolder, position: Int) {
        // The item is read at the holder's adapter position, and the !! throws if that entry is
        // null.
        val album = albums[holder.adapterPosition]!!

        // capitalizeFully lowercases, then capitalizes each word, so "the DARK side" becomes "The
        // Dark Side".
        holder.title?.text = WordUtils.capitalizeFully(album.title)
        holder.title?.typeface = FontUtils.mediumTypeface

        // Recycled holders may have had the artist hidden, so reset it either way
        if(album.artist == null){
            holder.artist.visibility = View.GONE
        }else{
            holder.artist.visibility = View.VISIBLE
        }

        holder.artist?.text = WordUtils.capitalizeFully(album.artist)
        holder.artist?.typeface = FontUtils.regularTypeface

        // Only the first artwork entry's medium image is loaded, resized to 200x200. If there is
        // no artwork, any earlier request is cleared and the placeholder is shown.
        album.artwork?.let {
            if (!it.isEmpty()) {
                GlideApp.with(context)
                    .load(album.artwork.first()?.medium)
                    .override(200, 200)
                    .placeholder(R.drawable.empty_album)
                    .centerCrop()
                    .into(holder.art)
            }
        }
        // The test is true when artwork is null (null != false) or an empty list, and false only
        // when the list has entries, so it covers exactly the cases the load above skips.
        if (album.artwork?.isEmpty() != false) {
            GlideApp.with(context).clear(holder.art)
            holder.art.setImageResource(R.drawable.empty_album)
        }

        // The card and the outer layout both open the same album, whichever of the two the
        // inflated layout has.
        holder.card?.setOnClickListener {
            goToAlbum(album)
        }

        holder.layout?.setOnClickListener {
            goToAlbum(album)
        }
    }

    override fun getItemCount(): Int {
        return albums.size
    }

    /**
     * The album is wrapped with Parceler under "album" and the flag goes under "is_downloaded",
     * both as extras of the AlbumPage intent.
     */
    private fun goToAlbum(album: Album) {
        context.startActivity<AlbumPage>("album" to Parcels.wrap(album),
            "is_downloaded" to isFromDownloads)
    }
}
