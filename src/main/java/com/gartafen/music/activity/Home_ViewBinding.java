/*
 * Binds Home's toolbar and bottom navigation bar on top of the base activity views, chaining
 * construction and unbinding through the superclass. Base views are bound first and cleared last.
 */
package com.gartafen.music.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.facebook.accountkit.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class Home_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept separately because the superclass's target field is private.
   */
  private Home target;

  @UiThread
  public Home_ViewBinding(Home target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Home_ViewBinding(Home target, View source) {
    super(target, source);

    this.target = target;

    // Required lookups throw when the view is missing, unlike the optional lookups in the
    // superclass.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, com.gartafen.music.R.id.bottomBar, "field 'bottomBar'", BottomNavigationView.class);
  }

  @Override
  public void unbind() {
    Home target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.bottomBar = null;

    // Runs only after Home's own fields are cleared; the superclass then clears the base view
    // fields and its own target.
    super.unbind();
  }
}
