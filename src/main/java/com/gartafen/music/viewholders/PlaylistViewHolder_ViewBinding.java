/*
 * Fills a PlaylistViewHolder's five view fields from an item view and sets them back to null on
 * unbind. The constructor does every lookup, and unbind can succeed only once.
 */
package com.gartafen.music.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PlaylistViewHolder_ViewBinding implements Unbinder {
  private PlaylistViewHolder target;

  /**
   * In this file R means butterknife.R, so the plain R.id.title refers to ButterKnife's id. Every
   * app id is written out as com.gartafen.music.R. art and title throw if missing, and the rest
   * may end up null.
   */
  @UiThread
  public PlaylistViewHolder_ViewBinding(PlaylistViewHolder target, View source) {
    this.target = target;

    target.art = Utils.findRequiredViewAsType(source, com.gartafen.music.R.id.art, "field 'art'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The description field reads the view whose id is artist. An item layout without that id
    // leaves description null.
    target.description = Utils.findOptionalViewAsType(source, com.gartafen.music.R.id.artist, "field 'description'", TextView.class);
    target.card = Utils.findOptionalViewAsType(source, com.gartafen.music.R.id.card, "field 'card'", CardView.class);
    target.layout = Utils.findOptionalViewAsType(source, com.gartafen.music.R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before the fields makes a second unbind call throw IllegalStateException.
    PlaylistViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.art = null;
    target.title = null;
    target.description = null;
    target.card = null;
    target.layout = null;
  }
}
