/*
 * Shows genres as cards with a capitalized name and artwork. In top-level mode, tapping a card
 * serializes the genre to JSON and opens SubGenres under the key "genre". In sub-genre mode,
 * tapping opens GenreFeed with the name and id. SubGenres builds this adapter with isSubGenre
 * true.
 */
package com.gartafen.music.genre.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.gartafen.music.R
import com.gartafen.music.genre.activity.GenreFeed
import com.gartafen.music.genre.activity.SubGenres
import com.gartafen.music.genre.model.Genre
import com.gartafen.music.module.GlideApp
import com.gartafen.music.utils.FontUtils
import com.gartafen.music.viewholders.GenresViewHolder
import io.realm.RealmList
import org.apache.commons.lang3.text.WordUtils
import org.jetbrains.anko.internals.AnkoInternals

class GenresAdapter(
        private val context: Context,
        private val genres: RealmList<Genre>,
        private var layoutResource: Int? = null,
        private var isSubGenre: Boolean = false)
    : RecyclerView.Adapter<GenresViewHolder>() {

    /**
     * A null layoutResource falls back to genres_card_layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
            = GenresViewHolder(LayoutInflater.from(parent.context)
            .inflate(layoutResource ?: R.layout.genres_card_layout, parent, false))

    override fun onBindViewHolder(holder: GenresViewHolder, position: Int) {
        // The genre is read at holder.adapterPosition and must be non-null.
        val genre = genres[holder.adapterPosition]!!
        holder.name.text = WordUtils.capitalizeFully(genre.name)
        holder.name.typeface = FontUtils.getMediumTypeface()

        // A non-empty artwork list loads the first medium image at 200x200, and the same drawable
        // serves as placeholder and error image.
        if(genre.artwork?.isEmpty() == false) {
            GlideApp.with(context).load(genre.artwork?.first()?.medium)
                    .override(200, 200)
                    .placeholder(R.drawable.empty_album).error(R.drawable.empty_album)
                    .centerCrop().into(holder.art)
        } else {
            // Clearing first stops a pending load from a recycled holder replacing the fallback
            // image set on the next line.
            GlideApp.with(context).clear(holder.art)
            holder.art.setImageResource(R.drawable.empty_album)
        }

        holder.card.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View?) {
                // The JSON string carries the whole genre object through the intent, and SubGenres
                // parses it back with GsonUtils.
                val jsonObject = Gson().toJson(genre)
                if(isSubGenre) {
                    context.startActivity(AnkoInternals.createIntent(context, GenreFeed::class.java,
                            arrayOf("genre_name" to genre.name, "id" to genre.id)))
                } else {
                    context.startActivity(AnkoInternals.createIntent(context, SubGenres::class.java,
                            arrayOf("genre" to jsonObject)))
                }
            }
        })
    }

    /**
     * The count reads the live RealmList size.
     */
    override fun getItemCount() = genres.size
}
