/*
 * Sets a GenresViewHolder's art, name and card fields from an item view and sets them back to null
 * on unbind. The class is final, so it cannot be subclassed.
 */
package com.gartafen.music.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartafen.music.R;

/**
 * All three views are required, so binding throws unless the layout has art_gc, name1 and card.
 */
public final class GenresViewHolder_ViewBinding implements Unbinder {
  private GenresViewHolder target;

  /**
   * art is found by R.id.art_gc and name by R.id.name1. The layout must define those ids, not ones
   * matching the field names.
   */
  @UiThread
  public GenresViewHolder_ViewBinding(GenresViewHolder target, View source) {
    this.target = target;

    target.art = Utils.findRequiredViewAsType(source, R.id.art_gc, "field 'art'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name1, "field 'name'", TextView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
  }

  @Override
  public void unbind() {
    // target is saved and then cleared, so a repeated unbind throws. The three fields are then set
    // to null.
    GenresViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.art = null;
    target.name = null;
    target.card = null;
  }
}
