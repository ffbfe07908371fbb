/*
 * Shows a list of Realm Track objects as RecyclerView rows, one track_list_item per track. Each
 * bind reads download state and playability from DownloadUtil and PlaybackUtil, loads artwork
 * through Glide, and wires the row and overflow taps. A row tap hands a track list and a start
 * index to PlaybackUtil, and the source string decides whether that list is only the tapped track
 * or the whole list. The adapter owns its list, and setData refills it in place.
 */
package com.gartafen.music.track.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.gartafen.music.R
import com.gartafen.music.activity.BaseActivity
import com.gartafen.music.dialog.LocalMusicDialog
import com.gartafen.music.download.util.DownloadUtil
import com.gartafen.music.module.GlideApp
import com.gartafen.music.playback.PlaybackUtil
import com.gartafen.music.track.model.Track
import com.gartafen.music.utils.FontUtils
import com.gartafen.music.viewholders.TracksViewHolder

import io.realm.RealmList

import org.apache.commons.lang3.text.WordUtils
import org.jetbrains.anko.textColor

class TracksAdapter(
    private var context: Context?,
    private var tracks: RealmList<Track>?,
    private var source: String?) : RecyclerView.Adapter<TracksViewHolder>() {

    /**
     * Starts with an empty, non-null list so that setData has a list to fill.
     */
    constructor(context: Context?, source: String) : this(context, RealmList(), source)

    /**
     * Null or empty input is ignored, so the previous tracks stay. Otherwise the items are copied
     * into the existing list rather than replacing it, and if tracks is null nothing is stored.
     */
    fun setData(items: RealmList<Track>?) {
        if (items != null && !items.isEmpty()) {
            this.tracks?.clear()
            this.tracks?.addAll(items)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TracksViewHolder {
        val rootView = LayoutInflater
            .from(parent.context).inflate(R.layout.track_list_item, parent, false)
        return TracksViewHolder(rootView)
    }

    override fun onBindViewHolder(holder: TracksViewHolder, position: Int) {

        // Both the list and its element are asserted non-null, so a null entry throws here.
        val track = tracks!![holder.adapterPosition]!!

        if (DownloadUtil.isTrackDownloading(track)) {
            holder.downloadingIndicator?.visibility = View.VISIBLE
        } else {
            holder.downloadingIndicator?.visibility = View.GONE
        }
        holder.downloaded?.visibility = if (DownloadUtil.trackDownloaded(track)) View.VISIBLE else View.GONE
        holder.title.typeface = FontUtils.getMediumTypeface()
        holder.artist.typeface = FontUtils.getRegularTypeface()
        holder.title.text = WordUtils.capitalizeFully(track.title)
        holder.artist.text = WordUtils.capitalizeFully(track.artist)

        // Unplayable tracks get the disabled colour on both the title and the artist. Playable
        // ones keep the primary colour for the title and the secondary colour for the artist.
        holder.title.textColor = ContextCompat.getColor(context!!, if(PlaybackUtil.isNotPlayable(track)) R.color.textColorSecondaryDisabled else R.color.textColorPrimary)
        holder.artist.textColor = ContextCompat.getColor(context!!, if(PlaybackUtil.isNotPlayable(track)) R.color.textColorSecondaryDisabled else R.color.textColorSecondary)

        // Row numbers are 1-based, so position 0 shows 1.
        holder.position?.text = (position + 1).toString()
        holder.position?.typeface = FontUtils.getRegularTypeface()
        // A track without an artwork list, or with no small image, gets the fallback cover
        if (track.artwork?.isEmpty() == false && track.artwork!!.first()?.small != null) {
            GlideApp.with(context!!)
                .load(track.artwork!!.first()?.small)
                .centerCrop()
                .placeholder(R.drawable.empty_artist)
                .into(holder.art!!)
        } else {
            // Clears any earlier request on this recycled view before the fallback cover is
            // loaded.
            Glide.with(context!!).clear(holder.art!!)
            GlideApp.with(context!!)
                .load(R.drawable.no_cover)
                .centerCrop()
                .into(holder.art!!)
        }

        // For Search, only the tapped track is played, from index 0. Any other source plays the
        // whole list, starting at the row's adapter position as read at tap time.
        holder.layout?.setOnClickListener {
            when(source) {
                "Search" -> {
                    PlaybackUtil.initiatePlayback(RealmList(track), 0, source!!)
                }
                else -> {
                    PlaybackUtil.initiatePlayback(tracks!!, holder.adapterPosition, source!!)
                }
            }
        }
        holder.overflow?.setOnClickListener {
            // Does nothing unless the context is a BaseActivity. SD-card tracks open
            // LocalMusicDialog, and other tracks open the activity's bottom menu.
            val activity: BaseActivity? = context as? BaseActivity
            if (activity != null) {
                if (track.isFromSD)
                    LocalMusicDialog.newInstance(track).show(activity.supportFragmentManager, "local tracks dialog")
                else
                    activity.showBottomMenuDialog(track)
            }
        }
    }

    override fun getItemCount(): Int = tracks?.size ?: 0

}
