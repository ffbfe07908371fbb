/*
 * Holds the views of one playlist item in a RecyclerView list, filled by ButterKnife in the
 * constructor. art and title are required. description, card and layout stay null when their ids
 * are absent.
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

public class PlaylistViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.art)
    public ImageView art;
    @BindView(butterknife.R.id.title)
    public TextView title;
    /**
     * description is bound from the R.id.artist view, so a playlist layout puts its description
     * text in a view with that id.
     */
    @Nullable @BindView(R.id.artist)
    public TextView description;
    @Nullable @BindView(R.id.card)
    public CardView card;
    @Nullable @BindView(R.id.layout)
    public LinearLayout layout;
    public PlaylistViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
