/*
 * Binds the progress indicator, RecyclerView and empty-state text of a BaseLibraryFragment from an
 * inflated view, and nulls them again on unbind. Unbind may be called once; a second call throws
 * because the target reference is already cleared.
 */
package com.gartafen.music.common.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartafen.music.R;

public class BaseLibraryFragment_ViewBinding implements Unbinder {
  private BaseLibraryFragment target;

  @UiThread
  public BaseLibraryFragment_ViewBinding(BaseLibraryFragment target, View source) {
    this.target = target;

    // Each lookup throws if no view with this id exists or the view is of a different type, and
    // the quoted field name appears in that error message.
    target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'loadingIndicator'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseLibraryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingIndicator = null;
    target.recyclerView = null;
    target.empty = null;
  }
}
