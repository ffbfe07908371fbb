/*
 * Holds the views of one station item in a RecyclerView list, bound by ButterKnife in the
 * constructor. art, name and the RelativeLayout layout are required. position and the overflow
 * button stay null when their ids are absent.
 */
package com.gartafen.music.viewholders;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartafen.music.R;

public class StationsViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.art)
    public ImageView art;
    /**
     * The name field is bound from ButterKnife's title id, not from an app id.
     */
    @BindView(butterknife.R.id.title)
    public TextView name;
    @BindView(R.id.layout)
    public RelativeLayout layout;
    @Nullable @BindView(R.id.position)
    public TextView position;
    @Nullable @BindView(R.id.overflow)
    public ImageButton overflow;
    public StationsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
