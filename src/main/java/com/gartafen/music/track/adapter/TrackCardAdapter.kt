/*
 * Shows tracks as cards that either start playback or open a genre screen when tapped, depending
 * on isGenre. The five-argument constructor fixes the list, layout, source and mode. The
 * two-argument constructor keeps an empty list, the default track_card layout and playback mode,
 * so setData must fill it later. Binding greys out title and artist for tracks that PlaybackUtil
 * reports as not playable, and loads medium-size artwork. A long press opens the bottom menu when
 * the host is a BaseActivity.
 */
package com.gartafen.music.track.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.gartafen.music.R
import com.gartafen.music.activity.BaseActivity
import com.gartafen.music.genre.activity.GenreItem
import com.gartafen.music.module.GlideApp
import com.gartafen.music.playback.PlaybackUtil
import com.gartafen.music.track.model.Track
import com.gartafen.music.utils.FontUtils
import com.gartafen.music.viewholders.TracksViewHolder

import io.realm.RealmList

import org.apache.commons.lang3.text.WordUtils
import org.jetbrains.anko.intentFor

class TrackCardAdapter : RecyclerView.Adapter<TracksViewHolder> {

    private var context: Context? = null
    /**
     * Starts as an empty list, so the short constructor gives zero items rather than a null list.
     */
    private var tracks : RealmList<Track>? = RealmList()
    private var source : String? = null
    /**
     * -1 means no layout was given, and onCreateViewHolder then uses track_card.
     */
    private var resource = -1
    private var isGenre : Boolean = false

    constructor(context: Context, tracks: RealmList<Track>, source: String,resource: Int,isGenre : Boolean) : super() {
        this.context = context
        this.source = source
        this.resource = resource
        this.tracks = tracks
        this.isGenre = isGenre
    }

    constructor(context: Context, source: String) : super() {
        this.context = context
        this.source = source
    }

    /**
     * Null or empty input is ignored, so this can never empty the list. Otherwise it clears and
     * refills the same list object, which after the full constructor is the caller's list. No
     * change notification is sent here, so the caller must refresh the adapter.
     */
    fun setData(items : RealmList<Track>?){
        if (items != null && items.isNotEmpty()){
            tracks?.clear()
            tracks?.addAll(items)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TracksViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(if(resource == -1) R.layout.track_card else resource, parent, false)
        return TracksViewHolder(view)
    }

    override fun onBindViewHolder(holder: TracksViewHolder, position: Int) {
        tracks!![holder.adapterPosition]!!.let { t ->
            holder.title.apply {
                this.typeface = FontUtils.getMediumTypeface()
            }
            holder.artist.apply {
                this.typeface = FontUtils.getRegularTypeface()
            }

            holder.title.text = WordUtils.capitalizeFully(t.title)
            holder.artist.text = WordUtils.capitalizeFully(t.artist)

            // Unplayable tracks use the disabled color for both lines; playable ones use primary
            // color for the title and secondary color for the artist.
            holder.title.setTextColor(ContextCompat.getColor(
                    context!!,
                    if (PlaybackUtil.isNotPlayable(t)) R.color.textColorSecondaryDisabled else R.color.textColorPrimary
            ))

            holder.artist.setTextColor(ContextCompat.getColor(
                    context!!,
                    if (PlaybackUtil.isNotPlayable(t)) R.color.textColorSecondaryDisabled else R.color.textColorSecondary
            ))

            run {
                // When artwork exists, empty_artist shows while the image loads. When it doesn't,
                // the old request is cleared and no_cover is loaded through Glide, so a recycled
                // card shows no earlier image.
                if (!t.artwork.isNullOrEmpty()) {
                    GlideApp.with(context!!)
                            .load(t.artwork!!.first()?.medium)
                            .centerCrop()
                            .placeholder(R.drawable.empty_artist)
                            .into(holder.art!!)
                }else{
                    Glide.with(context!!).clear(holder.art!!)
                    GlideApp.with(context!!)
                            .load(R.drawable.no_cover)
                            .centerCrop()
                            .into(holder.art!!)
                }
            }


            holder.card?.apply {
                this.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // In genre mode the track is turned into JSON with Gson and passed as the
                        // "song" extra to GenreItem, and no playback starts.
                        if(isGenre){
                            context?.let {
                                 it.startActivity(it.intentFor<GenreItem>(
                                         "song" to Gson().toJson(t)
                                 ))
                            }
                        }else {
                            // Playback uses the whole list and the position at click time; source
                            // is set by both constructors.
                            PlaybackUtil.initiatePlayback(tracks!! ,holder.adapterPosition,source!!)
                        }
                    }
                })
            }

            holder.card?.apply {
                this.setOnLongClickListener(object : View.OnLongClickListener {
                    override fun onLongClick(v: View?): Boolean {
                        if(context is BaseActivity) {
                            (context as BaseActivity).showBottomMenuDialog(t)
                        }
                       // Returning true uses up the long press even when the host is not a
                       // BaseActivity, so no click follows it.
                       return true
                    }
                })
            }
        }
    }


    override fun getItemCount(): Int {
        // A null list counts as zero items.
        return tracks?.size ?: 0
    }

}
