/*
 * Copies views from an item view into an AlbumViewHolder's public fields, and sets those fields
 * back to null on unbind. The constructor does all the lookups, and unbind may run only once per
 * instance.
 */
package com.gartafen.music.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartafen.music.R;

public class AlbumViewHolder_ViewBinding implements Unbinder {
  private AlbumViewHolder target;

  /**
   * art, title and artist use required lookups, so binding throws if the source view has no such
   * id. card and layout use optional lookups, so they become null and the same holder works with
   * layouts that lack them.
   */
  @UiThread
  public AlbumViewHolder_ViewBinding(AlbumViewHolder target, View source) {
    this.target = target;

    target.card = Utils.findOptionalViewAsType(source, R.id.card, "field 'card'", CardView.class);
    target.art = Utils.findRequiredViewAsType(source, R.id.art, "field 'art'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", TextView.class);
    target.artist = Utils.findRequiredViewAsType(source, R.id.artist, "field 'artist'", TextView.class);
    target.layout = Utils.findOptionalViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read and then set to null before the fields are cleared, so a second unbind call
    // throws IllegalStateException. Setting every field to null leaves the holder with no
    // references to the views.
    AlbumViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card = null;
    target.art = null;
    target.title = null;
    target.artist = null;
    target.layout = null;
  }
}
