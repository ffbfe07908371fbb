/*
 * Binds the retry button of a PlaylistPage on top of the shared playlist bindings, sending
 * debounced taps to onClickRetry. The superclass constructor runs before this one binds anything,
 * and unbind reverses that order by clearing the retry listener and then calling the superclass.
 */
package com.gartafen.music.playlist.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartafen.music.R;

public final class PlaylistPage_ViewBinding extends BasePlaylistActivity_ViewBinding {
  private PlaylistPage target;

  private View view7f090160;

  @UiThread
  public PlaylistPage_ViewBinding(PlaylistPage target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaylistPage_ViewBinding(final PlaylistPage target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Retry is bound to a method only, so the view lives in this field solely so unbind can remove
    // its listener later.
    view = Utils.findRequiredView(source, R.id.retry, "method 'onClickRetry'");
    view7f090160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRetry();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws here, before the retry view field, by then null, would be
    // dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090160.setOnClickListener(null);
    view7f090160 = null;

    super.unbind();
  }
}
