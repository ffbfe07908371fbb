/*
 * Fills a StationsViewHolder's five view fields from an item view and sets them back to null on
 * unbind. The constructor does all lookups, and unbind works only once per instance.
 */
package com.gartafen.music.viewholders;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class StationsViewHolder_ViewBinding implements Unbinder {
  private StationsViewHolder target;

  /**
   * Here R is butterknife.R, so R.id.title is ButterKnife's id, while app ids are written out in
   * full. art, name and layout are required and throw when missing. position and overflow may be
   * null.
   */
  @UiThread
  public StationsViewHolder_ViewBinding(StationsViewHolder target, View source) {
    this.target = target;

    target.art = Utils.findRequiredViewAsType(source, com.gartafen.music.R.id.art, "field 'art'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.title, "field 'name'", TextView.class);
    // layout must be a RelativeLayout, because the lookup casts the found view to that class.
    target.layout = Utils.findRequiredViewAsType(source, com.gartafen.music.R.id.layout, "field 'layout'", RelativeLayout.class);
    target.position = Utils.findOptionalViewAsType(source, com.gartafen.music.R.id.position, "field 'position'", TextView.class);
    target.overflow = Utils.findOptionalViewAsType(source, com.gartafen.music.R.id.overflow, "field 'overflow'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is set to null before the fields are cleared, so a repeated unbind throws
    // IllegalStateException.
    StationsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.art = null;
    target.name = null;
    target.layout = null;
    target.position = null;
    target.overflow = null;
  }
}
