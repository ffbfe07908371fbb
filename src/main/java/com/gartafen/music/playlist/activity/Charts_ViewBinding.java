/*
 * Adds a retry button binding for Charts on top of the shared playlist bindings. The superclass
 * binds its views first, then a debounced listener on the retry view calls onClickRetry. unbind
 * detaches that listener before handing off to the superclass.
 */
package com.gartafen.music.playlist.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartafen.music.R;

public final class Charts_ViewBinding extends BasePlaylistActivity_ViewBinding {
  private Charts target;

  private View view7f090160;

  @UiThread
  public Charts_ViewBinding(Charts target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Charts_ViewBinding(final Charts target, View source) {
    super(target, source);

    this.target = target;

    View view;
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
    // Checks only this level's own target field; the superclass checks its separate one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090160.setOnClickListener(null);
    view7f090160 = null;

    super.unbind();
  }
}
