/*
 * Binds a selectable list of artists, each row shown with circular artwork, a name and a selection
 * overlay. Selection state comes from SelectableAdapter through isSelected. Taps are not handled
 * here. Each ViewHolder passes the tapped adapter position to the ClickListener, and the caller
 * then changes the selection and refreshes the row.
 */
package com.gartafen.music.artist.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.bumptech.glide.request.RequestOptions
import com.gartafen.music.R
import com.gartafen.music.artist.model.Artist
import com.gartafen.music.common.adapter.SelectableAdapter
import com.gartafen.music.module.GlideApp
import io.realm.RealmList

class ArtistSelectionAdapter(private val context: Context, private val artists: RealmList<Artist>, private val clickListener: ViewHolder.ClickListener) : SelectableAdapter<ArtistSelectionAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.artists_selection_layout, parent, false)
        return ViewHolder(view, clickListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The item is read by adapterPosition, while the selection checks below use the bound
        // position. A null element throws here.
        val artist = artists[holder.adapterPosition]!!
        holder.name.text = artist.name
        val artwork = artist.artwork
        // When there is no artwork, the holder's pending Glide request is cleared first, so a
        // recycled row cannot later show another artist's image over the placeholder.
        if (artwork != null && artwork.isNotEmpty()) {
            GlideApp.with(context)
                    .load(artwork.first()?.medium)
                    .placeholder(R.drawable.empty_artist)
                    .centerCrop()
                    .apply(RequestOptions.circleCropTransform())
                    .into(holder.art)
        } else {
            GlideApp.with(context).clear(holder.art)
            holder.art.setImageResource(R.drawable.empty_artist)
        }

        // The background is a circle-cropped fill of a fixed color. It is loaded on every bind but
        // shown only for selected rows.
        GlideApp.with(context).load(ColorDrawable(Color.parseColor("#95ed215d"))).apply(RequestOptions.circleCropTransform()).into(holder.background)

        // Both overlay views are set on every bind, because a recycled holder keeps the previous
        // row's visibility.
        holder.background.visibility = if (isSelected(position)) View.VISIBLE else View.GONE
        holder.check.visibility = if (isSelected(position)) View.VISIBLE else View.GONE
    }

    override fun getItemCount(): Int {
        return artists.size
    }

    class ViewHolder(view: View, private val clickListener: ClickListener?) : RecyclerView.ViewHolder(view), View.OnClickListener {

        @BindView(R.id.art)
        lateinit var art: ImageView

        @BindView(R.id.check)
        lateinit var check: ImageView

        @BindView(R.id.background)
        lateinit var background: ImageView

        @BindView(R.id.name)
        lateinit var name: TextView

        @BindView(R.id.layout)
        lateinit var layout: LinearLayout

        init {
            ButterKnife.bind(this, view)
            // Only the layout view responds to taps.
            layout.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // adapterPosition can be RecyclerView.NO_POSITION while the row is being removed. The
            // call is skipped when no listener was given.
            clickListener?.onItemClicked(adapterPosition)
        }

        interface ClickListener {
            fun onItemClicked(position: Int)
        }
    }
}
