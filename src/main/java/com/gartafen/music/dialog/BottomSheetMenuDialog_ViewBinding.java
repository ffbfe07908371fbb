/*
 * Binds BottomSheetMenuDialog's views from its inflated layout and routes list item clicks to the
 * dialog's onItemClick. unbind clears those fields and detaches the listener. Each lookup throws
 * if the view is missing or of the wrong type, so the layout must contain all four views.
 */
package com.gartafen.music.dialog;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BottomSheetMenuDialog_ViewBinding implements Unbinder {
  private BottomSheetMenuDialog target;

  private View itemClickView;

  @UiThread
  public BottomSheetMenuDialog_ViewBinding(final BottomSheetMenuDialog target, View source) {
    this.target = target;

    View view;
    // The list view is kept in itemClickView so its listener can be removed after target.list is
    // cleared.
    view = Utils.findRequiredView(source, com.gartafen.music.R.id.list, "field 'list' and method 'onItemClick'");
    target.list = Utils.castView(view, com.gartafen.music.R.id.list, "field 'list'", ListView.class);
    itemClickView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the adapter position is forwarded; the parent view, row view and row id are
        // dropped.
        target.onItemClick(p2);
      }
    });
    // title resolves through the imported butterknife.R, while the other ids use the app's R.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.artist = Utils.findRequiredViewAsType(source, com.gartafen.music.R.id.artist, "field 'artist'", TextView.class);
    target.art = Utils.findRequiredViewAsType(source, com.gartafen.music.R.id.art, "field 'art'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomSheetMenuDialog target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.title = null;
    target.artist = null;
    target.art = null;

    ((AdapterView<?>) itemClickView).setOnItemClickListener(null);
    itemClickView = null;
  }
}
