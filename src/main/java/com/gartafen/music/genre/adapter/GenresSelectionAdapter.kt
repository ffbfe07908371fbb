/*
 * Shows a list of PrimeGenre entries from a RealmList as text chips in a RecyclerView, and gives
 * each chip a selected or normal background. Which positions count as selected comes from the
 * inherited isSelected. Each ViewHolder sends taps and long presses on its text view to a
 * ClickListener along with the holder's adapter position, and the listener decides what selection
 * changes to make.
 */
package com.gartafen.music.genre.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.gartafen.music.R
import com.gartafen.music.common.adapter.SelectableAdapter
import com.gartafen.music.genre.model.PrimeGenre
import com.gartafen.music.utils.FontUtils
import io.realm.RealmList
import org.apache.commons.lang3.text.WordUtils

class GenresSelectionAdapter(
    private val list: RealmList<PrimeGenre>,
    private val clickListener: ViewHolder.ClickListener,
) : SelectableAdapter<GenresSelectionAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.genre_item, parent, false)
        return ViewHolder(view, clickListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val genre = list[holder.adapterPosition]!!
        // Each word is capitalised and the rest is lowercased, so "HIP HOP" becomes "Hip Hop".
        holder.genre.text = WordUtils.capitalizeFully(genre.name)
        holder.genre.typeface = FontUtils.mediumTypeface
        // The background is picked only at bind time, so a selection change shows only after this
        // position is rebound.
        holder.genre.setBackgroundResource(
            if (isSelected(position))
                R.drawable.genre_background_selected
            else
                R.drawable.genre_background_normal
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ViewHolder(
        view: View,
        private val listener: ClickListener?
    ) : RecyclerView.ViewHolder(view), View.OnClickListener, View.OnLongClickListener {
        @BindView(R.id.genre)
        lateinit var genre: TextView

        /**
         * Binding must come first because genre is lateinit and is set by ButterKnife.bind; using
         * it earlier would throw.
         */
        init {
            ButterKnife.bind(this, view)
            genre.setOnClickListener(this)
            genre.setOnLongClickListener(this)
        }

        override fun onClick(v: View) {
            listener?.onItemClicked(adapterPosition)
        }

        override fun onLongClick(v: View): Boolean {
            // With no listener, the long press is reported as not handled.
            return listener != null && listener.onItemLongClicked(adapterPosition)
        }

        interface ClickListener {
            fun onItemClicked(position: Int)
            fun onItemLongClicked(position: Int) : Boolean
        }
    }
}
