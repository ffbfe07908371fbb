/*
 * Uses Butter Knife to bind the Library activity's toolbar, tabs, pager, empty-state text, root
 * layout and optional loading indicator. The base binding first binds the inherited views. unbind
 * reverses this: it drops this class's fields first and then lets the base clear its own.
 */
package com.gartafen.music.common.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.facebook.accountkit.R;
import com.google.android.material.tabs.TabLayout;
import com.gartafen.music.activity.BaseActivity_ViewBinding;

public final class Library_ViewBinding extends BaseActivity_ViewBinding {
  private Library target;

  @UiThread
  public Library_ViewBinding(Library target) {
    // With no explicit source, the activity's whole window decor view is searched for the bound
    // ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Library_ViewBinding(Library target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // This lookup is optional, so loadingIndicator is left null when the layout has no such view,
    // and code using it must check for null.
    target.loadingIndicator = Utils.findOptionalViewAsType(source, com.gartafen.music.R.id.loadingIndicator, "field 'loadingIndicator'", ProgressBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, com.gartafen.music.R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, com.gartafen.music.R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.empty = Utils.findRequiredViewAsType(source, com.gartafen.music.R.id.empty, "field 'empty'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, com.gartafen.music.R.id.layout, "field 'layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    Library target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.loadingIndicator = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.empty = null;
    target.layout = null;

    // The base binding is cleared last, after this class has dropped its own references.
    super.unbind();
  }
}
