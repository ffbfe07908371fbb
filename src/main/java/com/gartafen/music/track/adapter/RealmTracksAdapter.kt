/*
 * Shows an ordered Realm collection of tracks in a fast-scrolling RecyclerView. The row layout and
 * the playback source label come from the caller. RealmRecyclerViewAdapter receives the collection
 * and the two update flags and supplies the item count; this class inflates rows, binds them and
 * gives section letters. Each bound row shows title, artist, one-based number, download badge,
 * duration and small artwork. A row click copies the collection into a RealmList and starts
 * playback from that row. The overflow button opens a local music dialog or a bottom menu,
 * depending on the track's stream and the hosting activity.
 */
package com.gartafen.music.track.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView
import com.gartafen.music.R
import com.gartafen.music.activity.BaseActivity
import com.gartafen.music.common.activity.Library
import com.gartafen.music.dialog.LocalMusicDialog
import com.gartafen.music.download.util.DownloadUtil
import com.gartafen.music.module.GlideApp
import com.gartafen.music.playback.PlaybackUtil
import com.gartafen.music.playback.TimeUtil
import com.gartafen.music.track.activity.MediaStoreTracks
import com.gartafen.music.track.model.Track
import com.gartafen.music.utils.FontUtils
import com.gartafen.music.viewholders.TracksViewHolder

import io.realm.OrderedRealmCollection
import io.realm.RealmList
import io.realm.RealmRecyclerViewAdapter

import org.apache.commons.lang3.text.WordUtils

class RealmTracksAdapter(private val context: Context,
                         private val tracks: OrderedRealmCollection<Track>?,
                         autoUpdate: Boolean, updateOnModification: Boolean,
                         private val source: String,
                         private val resource: Int) : RealmRecyclerViewAdapter<Track, TracksViewHolder>(tracks, autoUpdate, updateOnModification), FastScrollRecyclerView.SectionedAdapter {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TracksViewHolder {
        // Every row uses the same layout resource, and viewType is ignored.
        val v = LayoutInflater.from(parent.context).inflate(resource, parent, false)
        return TracksViewHolder(v)
    }

    override fun onBindViewHolder(holder: TracksViewHolder, position: Int) {

        // Binding indexes by the position argument, and the collection must be non-null here.
        tracks!![position]!!.let {

            holder.title.apply {
                this.typeface = FontUtils.getMediumTypeface()
            }
            holder.artist.apply {
                this.typeface = FontUtils.getRegularTypeface()
            }

            holder.title.text = WordUtils.capitalizeFully(it.title)
            holder.artist.text = WordUtils.capitalizeFully(it.artist)

            // Numbering is one-based, so position 4 shows "5".
            holder.position?.apply {
                this.text = (position + 1).toString()
            }
            holder.position?.apply {
                this.typeface = FontUtils.getRegularTypeface()
            }

            // Artwork is requested at 80x80 and only when the track has at least one artwork
            // entry; otherwise any earlier request is cleared and the placeholder is shown.
            if (it.artwork != null) {
                if (it.artwork!!.isNotEmpty()) {
                    GlideApp.with(context)
                            .load(it.artwork!!.first()?.small)
                            .override(80, 80)
                            .centerCrop()
                            .placeholder(R.drawable.no_cover)
                            .into(holder.art!!)
                }
            }
            // The expression `?.isEmpty() != false` counts null as empty: for null artwork, null
            // != false is true. Because of this, only one of the two artwork branches runs for a
            // row, and the clear stops a recycled row from keeping an older image.
            if (it.artwork?.isEmpty() != false) {
                GlideApp.with(context).clear(holder.art!!)
                holder.art?.setImageResource(R.drawable.no_cover)
            }

            // The track id must be non-null. The badge is set visible or gone on every bind so a
            // recycled row never keeps the previous track's state.
            if (DownloadUtil.trackDownloaded(it.id!!)) {
                holder.downloaded?.apply {
                    this.visibility = View.VISIBLE
                }
            } else {
                holder.downloaded?.apply {
                    this.visibility = View.GONE
                }
            }

            if (it.duration != null) {
                holder.duration?.apply {
                    this.text = TimeUtil.convertMillisToMinsSecs(it.duration!!.toLong())
                }
            } else {
                holder.duration?.apply {
                    this.text = ""
                }
            }

            holder.layout?.apply {
                this.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        // initiatePlayback takes a RealmList, so every click copies the whole
                        // collection into a new unmanaged list.
                        val realmList: RealmList<Track> = RealmList()
                        realmList.addAll(tracks)

                        // adapterPosition is read when the click happens, not when the row is
                        // bound.
                        PlaybackUtil.initiatePlayback(realmList, holder.adapterPosition, source)
                    }
                })
            }

            holder.overflow?.apply {
                this.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // A stream starting with "content" gets LocalMusicDialog only when the
                        // host is Library or MediaStoreTracks. Every other case goes to
                        // showBottomMenuDialog, so the context must then be a BaseActivity or the
                        // cast throws.
                        if (it.stream!!.startsWith("content")) {
                            if (context is Library) {
                                LocalMusicDialog
                                        .newInstance(it).show((context as Library).supportFragmentManager, "local tracks dialog")
                            } else if (context is MediaStoreTracks) {
                                LocalMusicDialog
                                        .newInstance(it).show((context as MediaStoreTracks).supportFragmentManager, "local tracks dialog")
                            } else {
                                (context as BaseActivity).showBottomMenuDialog(it)
                            }
                        } else {
                            (context as BaseActivity).showBottomMenuDialog(it)
                        }
                    }

                })
            }
        }
    }


    override fun getSectionName(position: Int): String {
        // The fast-scroll label is the first character of the title, so the title must be
        // non-empty.
        return tracks!![position].title[0].toString()
    }

}
