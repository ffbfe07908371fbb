/*
 * Holds the views of one album item in a RecyclerView list. The constructor passes the item view
 * to ButterKnife, which fills the annotated fields. Fields marked Nullable may stay null when the
 * layout lacks their id.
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

public class AlbumViewHolder extends RecyclerView.ViewHolder {
    @Nullable @BindView(R.id.card)
    public CardView card;

    @BindView(R.id.art)
    public ImageView art;
    /**
     * The title id comes from ButterKnife's own R class, not the app's R.
     */
    @BindView(butterknife.R.id.title)
    public TextView title;
    @BindView(R.id.artist)
    public TextView artist;
    @Nullable @BindView(R.id.layout)
    public LinearLayout layout;

    public AlbumViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
