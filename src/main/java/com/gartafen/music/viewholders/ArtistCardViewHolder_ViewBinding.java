/*
 * Fills an ArtistCardViewHolder's six view fields from an item view and sets them back to null on
 * unbind. The constructor performs every lookup up front. After unbind the instance can't be used
 * again, because a second unbind throws.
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

public class ArtistCardViewHolder_ViewBinding implements Unbinder {
  private ArtistCardViewHolder target;

  /**
   * Only art and artist use required lookups, which throw when the id is absent. The other four
   * fields use optional lookups and are left null when their views are missing.
   */
  @UiThread
  public ArtistCardViewHolder_ViewBinding(ArtistCardViewHolder target, View source) {
    this.target = target;

    target.art = Utils.findRequiredViewAsType(source, R.id.art, "field 'art'", ImageView.class);
    target.genre = Utils.findOptionalViewAsType(source, R.id.genre, "field 'genre'", TextView.class);
    target.artist = Utils.findRequiredViewAsType(source, R.id.artist, "field 'artist'", TextView.class);
    target.card = Utils.findOptionalViewAsType(source, R.id.card, "field 'card'", CardView.class);
    target.position = Utils.findOptionalViewAsType(source, R.id.position, "field 'position'", TextView.class);
    // layout is looked up by R.id.item, the same id the holder declares. A layout that names this
    // view layout would leave the field null.
    target.layout = Utils.findOptionalViewAsType(source, R.id.item, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Setting target to null first means a repeated unbind call throws IllegalStateException. Each
    // field is then set to null so the holder no longer refers to the views.
    ArtistCardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.art = null;
    target.genre = null;
    target.artist = null;
    target.card = null;
    target.position = null;
    target.layout = null;
  }
}
