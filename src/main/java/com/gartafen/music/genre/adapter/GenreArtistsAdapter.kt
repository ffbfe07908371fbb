/*
 * Binds a RealmList of artists to rows, each showing a capitalized name and circular artwork.
 * Tapping a row opens ArtistPage with the artist wrapped by Parceler under the key "artist". The
 * nested ViewHolder fills its views through ButterKnife when it is constructed.
 */
package com.gartafen.music.genre.adapter

import android.content.Context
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
import com.gartafen.music.artist.activity.ArtistPage
import com.gartafen.music.artist.model.Artist
import com.gartafen.music.module.GlideApp
import com.gartafen.music.utils.FontUtils
import io.realm.RealmList
import org.apache.commons.lang3.text.WordUtils
import org.jetbrains.anko.internals.AnkoInternals
import org.parceler.Parcels

class GenreArtistsAdapter(
        private val context: Context,
        private val artists: RealmList<Artist>)
    : RecyclerView.Adapter<GenreArtistsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
            = ViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.genre_artists_layout, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The row is looked up by holder.adapterPosition, and the !! requires a non-null element
        // at that index.
        val artist = artists[holder.adapterPosition]!!
        holder.name.text = WordUtils.capitalizeFully(artist.name)
        holder.name.typeface = FontUtils.regularTypeface

        // Only a non-null, non-empty artwork list loads the first entry's small image; null or
        // empty artwork shows the placeholder drawable. Both cases are resized to 200x200 and
        // circle-cropped.
        if(artist.artwork?.isEmpty() == false) {
            GlideApp.with(context).load(artist.artwork?.first()?.small)
                    .override(200, 200)
                    .placeholder(R.drawable.empty_artist).centerCrop()
                    .apply(RequestOptions.circleCropTransform()).into(holder.art)
        } else {
            // Clearing first cancels any load still pending from an earlier bind of this recycled
            // holder, so it cannot overwrite the placeholder.
            GlideApp.with(context).clear(holder.art)
            GlideApp.with(context).load(R.drawable.empty_artist)
                    .override(200, 200)
                    .centerCrop().apply(RequestOptions.circleCropTransform())
                    .into(holder.art)
        }

        // The listener captures this bind's artist, and each re-bind replaces it.
        holder.layout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                context.startActivity(AnkoInternals.createIntent(context, ArtistPage::class.java,
                        arrayOf("artist" to Parcels.wrap(artist))))
            }
        })
    }

    /**
     * The count reads the live list size, so it follows changes to the RealmList.
     */
    override fun getItemCount() = artists.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @BindView(R.id.art)
        lateinit var art: ImageView
        @BindView(R.id.layout)
        lateinit var layout: LinearLayout
        @BindView(R.id.name)
        lateinit var name: TextView

        init {
            // The layout must contain the art, layout and name ids with matching view types.
            ButterKnife.bind(this, view)
        }
    }
}
