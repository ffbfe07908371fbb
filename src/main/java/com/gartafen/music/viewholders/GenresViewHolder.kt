/*
 * Binds one genre item's card, name text and art image for a RecyclerView list, and ButterKnife
 * fills the annotated fields from the item view.
 */
package com.gartafen.music.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.gartafen.music.R

class GenresViewHolder: RecyclerView.ViewHolder {

    @BindView(R.id.card)
    lateinit var card: CardView

    @BindView(R.id.name1)
    lateinit var name: TextView

    @BindView(R.id.art_gc)
    lateinit var art: ImageView
    constructor(view:View):super(view){
        // The lateinit fields stay unset until this runs.
        ButterKnife.bind(this,view)
    }

}
