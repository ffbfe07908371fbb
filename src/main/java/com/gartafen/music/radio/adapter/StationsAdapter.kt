/*
 * Lists radio stations in a RecyclerView and shows a 1-based number, a title and cover art in each
 * row. Tapping a row starts playback of that station. The adapter keeps the stations in a
 * RealmList, and setData replaces that list's contents in place. The row layout can be passed in
 * at construction, and -1 falls back to the default layout.
 */
package com.gartafen.music.radio.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gartafen.music.R
import com.gartafen.music.module.GlideApp
import com.gartafen.music.playback.PlaybackUtil
import com.gartafen.music.radio.model.Station
import com.gartafen.music.utils.FontUtils
import com.gartafen.music.viewholders.StationsViewHolder
import io.realm.RealmList

class StationsAdapter(
        private val context: Context,
        private var resource: Int = R.layout.station_list_item
) : RecyclerView.Adapter<StationsViewHolder>(){
    /**
     * Starts as an empty list. The secondary constructor puts the caller's list here, so later
     * setData calls clear and refill that same list object.
     */
    private var stations:RealmList<Station>?= RealmList()

    constructor(context:Context, stations: RealmList<Station>, resource: Int) : this(context, resource) {
        this.stations = stations
    }

    /**
     * A null argument leaves the current stations as they are. No change notification is sent from
     * here.
     */
    fun setData(items: RealmList<Station>?) {
        if (items != null) {
            stations?.clear()
            stations?.addAll(items)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : StationsViewHolder {
        val v: View
        // A value of -1 selects the default station row layout, and any other value is inflated as
        // a layout resource id.
        v = if (resource != -1) {
            LayoutInflater.from(parent.context).inflate(resource, parent, false)
        } else {
            LayoutInflater.from(parent.context).inflate(R.layout.station_list_item, parent, false)
        }
        return StationsViewHolder(v)
    }


    override fun onBindViewHolder(holder:StationsViewHolder, position:Int) {
        val station = stations!![holder.adapterPosition]!!
        // Row numbers start at 1: position 0 shows "1" and position 4 shows "5".
        holder.position?.text = (position + 1).toString()
        holder.position?.typeface = FontUtils.getRegularTypeface()
        holder.name?.text = station.title
        holder.name?.typeface = FontUtils.getMediumTypeface()
        // This adapter always hides the overflow control.
        holder.overflow?.visibility = View.GONE
        // When there is artwork, the medium image of the first entry is loaded, with no_cover
        // shown while it loads. Otherwise, any Glide request still pending on the recycled view is
        // cleared before the placeholder is set, so an earlier load cannot replace it.
        if (station.artwork != null && !station.artwork.isEmpty()) {
            GlideApp.with(context).load(station.artwork.first()?.medium).placeholder(R.drawable.no_cover).centerCrop().into(holder.art)
        } else {
            GlideApp.with(context).clear(holder.art)
            holder.art?.setImageResource(R.drawable.no_cover)
        }

        // A tap passes this row's Station object directly to PlaybackUtil.initiatePlayback.
        holder.layout.setOnClickListener(
                object:View.OnClickListener {
                    override fun onClick(view:View) {
                        PlaybackUtil.initiatePlayback(station)
                    }
                })
    }


    /**
     * A null station list counts as zero rows.
     */
    override fun getItemCount() = stations?.size ?: 0
}
