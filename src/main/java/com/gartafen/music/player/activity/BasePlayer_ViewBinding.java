/*
 * Binds a BasePlayer activity's toolbar on top of the bindings its BaseActivity_ViewBinding parent
 * sets up, and clears it on unbind. The one-argument constructor uses the window's decor view as
 * the search root.
 */
package com.gartafen.music.player.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.facebook.accountkit.R;
import com.gartafen.music.activity.BaseActivity_ViewBinding;

public final class BasePlayer_ViewBinding extends BaseActivity_ViewBinding {
  private BasePlayer target;

  @UiThread
  public BasePlayer_ViewBinding(BasePlayer target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BasePlayer_ViewBinding(BasePlayer target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    BasePlayer target = this.target;
    // Nulling target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    super.unbind();
  }
}
