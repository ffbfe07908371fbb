/*
 * Holds the views of one track item in a RecyclerView list, bound by ButterKnife in the
 * constructor. Only title and artist are required. The other ten fields are Nullable, so one
 * holder can serve layouts that show any subset of position, art, duration, the overflow button,
 * up-next text and download state. Code that uses a Nullable field must check it for null first.
 */
package com.gartafen.music.viewholders;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartafen.music.R;

public class TracksViewHolder extends RecyclerView.ViewHolder {
    @Nullable @BindView(R.id.position)
    public TextView position;
    @Nullable @BindView(R.id.art)
    public ImageView art;
    @BindView(butterknife.R.id.title)
    public TextView title;
    @BindView(R.id.artist)
    public TextView artist;
    @Nullable @BindView(R.id.duration)
    public TextView duration;
    @Nullable @BindView(R.id.overflow)
    public ImageButton overflow;
    @Nullable @BindView(R.id.card)
    public CardView card;
    /**
     * This field is named layout, but it is bound from the view with id R.id.item.
     */
    @Nullable @BindView(R.id.item)
    public RelativeLayout layout;
    @Nullable @BindView(R.id.upNext)
    public TextView upNext;
    @Nullable @BindView(R.id.downloaded)
    public ImageView downloaded;
    @Nullable @BindView(R.id.downloading)
    public ProgressBar downloadingIndicator;
    /**
     * progressBar is bound from an id in a library's R class, not the app's R.
     * downloadingIndicator is a separate view bound from R.id.downloading.
     */
    @Nullable @BindView(com.facebook.accountkit.R.id.progressBar)
    public ProgressBar progressBar;
    public TracksViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

}
