/*
 * Holds the views of one artist card in a RecyclerView list, and ButterKnife binds them in the
 * constructor. Only art and artist must be present in the layout. genre, card, position and layout
 * stay null when their ids are missing.
 */
package com.gartafen.music.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartafen.music.R;

public class ArtistCardViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.art)
    public ImageView art;
    @Nullable @BindView(R.id.genre)
    public TextView genre;
    @BindView(R.id.artist)
    public TextView artist;
    @Nullable @BindView(R.id.card)
    public CardView card;
    @Nullable @BindView(R.id.position)
    public TextView position;
    /**
     * This field is named layout, but it is bound from the view with id R.id.item.
     */
    @Nullable @BindView(R.id.item)
    public LinearLayout layout;
    public ArtistCardViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
