/*
 * Displays albums from a RealmResults query of MediaStoreAlbum in a fixed layout, and opens the
 * MediaStoreTracks screen for the tapped album. Each bind sets the title, with "Unknown" when it
 * is missing. It then resets the cover before loading artwork, and attaches the click listener.
 */
package com.gartafen.music.album.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gartafen.music.Constants
import com.gartafen.music.R
import com.gartafen.music.album.model.MediaStoreAlbum
import com.gartafen.music.module.GlideApp
import com.gartafen.music.track.activity.MediaStoreTracks
import com.gartafen.music.viewholders.AlbumViewHolder
import io.realm.RealmResults
import org.apache.commons.lang3.text.WordUtils
import org.jetbrains.anko.startActivity

class MediaStoreAlbumsAdapter(var context: Context, var albums: RealmResults<MediaStoreAlbum>)
    : RecyclerView.Adapter<AlbumViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.media_store_album_layout, parent, false)
        return AlbumViewHolder(view)
    }

    override fun onBindViewHolder(holder: AlbumViewHolder, position: Int) {
        val album = albums[holder.adapterPosition]!!

        // TextUtils.isEmpty also returns true for null, so a null or "" title both show "Unknown".
        holder.title.text = if(album.title != null && !TextUtils.isEmpty(album.title)){
            WordUtils.capitalizeFully(album.title)
        }else{
            "Unknown"
        }


        // Clearing first keeps a recycled holder from showing the previous album's cover when this
        // album has none.
        GlideApp.with(context).clear(holder.art)
        holder.art.setImageResource(R.drawable.empty_album)
        album.artwork?.let {
            // The first entry's small image is compared with NO_COVER, but the medium image is the
            // one loaded.
            if (!it.isEmpty() && (it.first()?.small != Constants.NO_COVER)) {
                GlideApp.with(context)
                    .load(it.first()?.medium ?: null)
                    .placeholder(R.drawable.empty_album)
                    .centerCrop()
                    .into(holder.art)
            }
        }

        holder.card?.setOnClickListener {
            // Only the title goes to the tracks screen, under the "album" key, and a null title is
            // passed as null.
            context.startActivity<MediaStoreTracks>("album" to album.title)
        }
    }

    override fun getItemCount(): Int {
        return albums.size
    }
}
