/*
 * Shows a list of tracks as a play queue in a RecyclerView and gives the currently playing track
 * its own row layout. getItemViewType reads the sticky CurrentEvent from the default EventBus and
 * returns type 1 for the position of that track. onCreateViewHolder turns type 1 into the
 * now_playing_item layout and uses track_list_item for every other row. onBindViewHolder fills
 * title, artist, number, duration and artwork into whichever optional views the inflated layout
 * has. Tapping a row restarts playback of the whole list from that row.
 */
package com.gartafen.music.track.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gartafen.music.R
import com.gartafen.music.events.CurrentEvent
import com.gartafen.music.module.GlideApp
import com.gartafen.music.playback.PlaybackUtil
import com.gartafen.music.playback.TimeUtil
import com.gartafen.music.track.model.Track
import com.gartafen.music.utils.FontUtils
import com.gartafen.music.viewholders.TracksViewHolder

import io.realm.RealmList

import org.apache.commons.lang3.text.WordUtils
import org.greenrobot.eventbus.EventBus

class QueueAdapter(private val context: Context,
                   private val tracks: RealmList<Track>) : RecyclerView.Adapter<TracksViewHolder>() {

    /**
     * Type 1 is returned only when a sticky CurrentEvent exists and its track is found in the
     * list; indexOf gives -1 for a missing track, which no position equals, so every row is then
     * type 2.
     */
    override fun getItemViewType(position: Int): Int {
        var current: Track? = null
        if (EventBus.getDefault().getStickyEvent(CurrentEvent::class.java) != null) {
            // The event's current value must be a Track, because the non-null cast throws for
            // anything else.
            current = EventBus.getDefault().getStickyEvent(CurrentEvent::class.java).current as Track
        }
        return if (current != null && position == tracks.indexOf(current)) 1 else 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TracksViewHolder {
        val v: View = if (viewType != 1) {
            LayoutInflater.from(parent.context).inflate(R.layout.track_list_item, parent, false)
        } else {
            LayoutInflater.from(parent.context).inflate(R.layout.now_playing_item, parent, false)
        }
        return TracksViewHolder(v)
    }


    override fun onBindViewHolder(holder: TracksViewHolder, position: Int) {
        // The track is looked up by the holder's adapterPosition, while the position argument is
        // still used for the number shown below.
        tracks[holder.adapterPosition]!!.let {
            holder.title.apply {
                this.typeface = FontUtils.getMediumTypeface()
            }
            holder.artist.apply {
                this.typeface = FontUtils.getRegularTypeface()
            }
            holder.title.text = WordUtils.capitalizeFully(it.title)
            holder.artist.text = WordUtils.capitalizeFully(it.artist)
            holder.position?.apply {
                // Row numbers are one-based, so position 0 shows "1".
                this.text = (position + 1).toString()
            }
            holder.position?.apply {
                this.typeface = FontUtils.getRegularTypeface()
            }
            holder.duration?.apply {
                // Duration is read as milliseconds, and a null duration shows empty text.
                this.text = if (it.duration != null) TimeUtil.convertMillisToMinsSecs(it.duration!!.toLong()) else ""
            }
            if (holder.art != null) {
                // For a null or empty artwork list, any pending Glide request on the view is
                // cleared before the placeholder is set, so a recycled row can't receive the
                // previous track's image.
                if (it.artwork?.isNotEmpty() == true) {
                    GlideApp.with(context)
                            .load(it.artwork!!.first()?.small)
                            .placeholder(R.drawable.no_cover)
                            .centerCrop()
                            .into(holder.art!!)
                } else {
                    GlideApp.with(context).clear(holder.art!!)
                    holder.art?.setImageResource(R.drawable.no_cover)
                }
            }

            holder.layout?.apply {
                this.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        // The click passes the whole queue and the position at the time of the
                        // click, with the fixed source label "Now Playing".
                        PlaybackUtil.initiatePlayback(tracks, holder.adapterPosition, "Now Playing")
                    }
                })
            }

            holder.overflow?.apply {
                // The overflow button is hidden in the queue.
                this.visibility = View.INVISIBLE
            }
        }
    }


    override fun getItemCount(): Int {
        return tracks.size
    }

}
