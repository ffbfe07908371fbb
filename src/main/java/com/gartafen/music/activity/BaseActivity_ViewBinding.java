/*
 * Finds the optional mini player, error layout, error text and retry button views under a root
 * view, assigns them to a BaseActivity's fields, and clears those fields again on unbind.
 */
package com.gartafen.music.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartafen.music.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    // With no root given, the whole window is searched from its decor view, so any view not yet in
    // the window is left null.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    // Optional lookups store null when the layout has no view with that id, so code using these
    // four fields must allow for null.
    target.miniPlayer = Utils.findOptionalViewAsType(source, R.id.mini_player, "field 'miniPlayer'", FrameLayout.class);
    target.errorLayout = Utils.findOptionalViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
    target.errorText = Utils.findOptionalViewAsType(source, R.id.errorText, "field 'errorText'", TextView.class);
    target.retry = Utils.findOptionalViewAsType(source, R.id.retry, "field 'retry'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.miniPlayer = null;
    target.errorLayout = null;
    target.errorText = null;
    target.retry = null;
  }
}
