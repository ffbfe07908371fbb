/*
 * Binds a Realm list of tracks into TracksViewHolder rows. Each row shows the title and artist in
 * title case, a 1-based number, the duration, a download badge and small artwork. Tracks that
 * PlaybackUtil reports as not playable get disabled text colours. Tapping a row starts playback of
 * the whole list at that index, tagged with source. The overflow button passes the track to
 * onItemClickListener. Most holder views are accessed with ?., so layouts that lack them still
 * bind.
 */
package com.gartafen.music.playlist.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.gartafen.music.R
import com.gartafen.music.download.util.DownloadUtil
import com.gartafen.music.interfaces.OnItemClickListener
import com.gartafen.music.module.GlideApp
import com.gartafen.music.playback.PlaybackUtil
import com.gartafen.music.playback.TimeUtil
import com.gartafen.music.track.model.Track
import com.gartafen.music.utils.FontUtils
import com.gartafen.music.viewholders.TracksViewHolder
import io.realm.RealmList
import org.apache.commons.lang3.text.WordUtils

class PlaylistTracksAdapter(private val context: Context,
                            private val tracks: RealmList<Track>,
                            private val source: String,
                            private val onItemClickListener: OnItemClickListener) : RecyclerView.Adapter<TracksViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TracksViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.track_list_item, parent, false)
        return TracksViewHolder(v)
    }

    override fun onBindViewHolder(holder: TracksViewHolder, position: Int) {
        // Reads the track at the holder's adapter position, which must map to a non-null track.
        val track = tracks[holder.adapterPosition]!!
        holder.title.typeface = FontUtils.getMediumTypeface()
        holder.artist.typeface = FontUtils.getRegularTypeface()
        holder.title.text = WordUtils.capitalizeFully(track.title)
        holder.artist.text = WordUtils.capitalizeFully(track.artist)
        // The number is position plus one, so the first row shows "1".
        holder.position?.text = (position + 1).toString()
        holder.position?.typeface = FontUtils.getRegularTypeface()
        // Title and artist switch together: disabled secondary colour for unplayable tracks,
        // otherwise primary and secondary colours.
        holder.title.setTextColor(ContextCompat.getColor(context, if (PlaybackUtil.isNotPlayable(track)) R.color.textColorSecondaryDisabled else R.color.textColorPrimary))
        holder.artist.setTextColor(ContextCompat.getColor(context, if (!PlaybackUtil.isNotPlayable(track)) R.color.textColorSecondary else R.color.textColorSecondaryDisabled))

        holder.duration?.run {
            // The duration is in milliseconds and is converted to minutes and seconds. A null
            // duration sets empty text, so a recycled row does not keep an earlier value.
            text = track.duration?.let { TimeUtil.convertMillisToMinsSecs(it.toLong()) } ?: ""
        }

        if (DownloadUtil.trackDownloaded(track.id) && holder.downloaded != null) {
            holder.downloaded?.visibility = View.VISIBLE
        } else {
            holder.downloaded?.visibility = View.GONE
        }

        // The art view must exist whenever artwork is loaded or cleared, because of the !! on
        // holder.art.
        if (track.artwork != null && !track.artwork.isEmpty()) {
            GlideApp.with(context)
                    .load(track.artwork.first()?.small)
                    .centerCrop()
                    .placeholder(R.drawable.empty_album)
                    .into(holder.art!!)
        } else {
            GlideApp.with(context).clear(holder.art!!)
            holder.art?.setImageResource(R.drawable.no_cover)
        }

        holder.layout?.setOnClickListener {
            // Reads adapterPosition at click time, so the start index matches the row's current
            // position even after the list has changed since binding.
            PlaybackUtil.initiatePlayback(tracks, holder.adapterPosition, source)
        }

        holder.overflow?.setOnClickListener {
            onItemClickListener.onItemClick(track)
        }

    }

    override fun getItemCount(): Int {
        return tracks.size
    }
}
