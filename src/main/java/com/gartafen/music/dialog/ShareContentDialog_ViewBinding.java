/*
 * Binds a ShareContentDialog's title, list and layout fields and routes list item clicks to the
 * dialog's onItemClick with only the position. unbind nulls the fields and removes the click
 * listener, and throws if called a second time.
 */
package com.gartafen.music.dialog;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.gartafen.music.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class ShareContentDialog_ViewBinding implements Unbinder {
  private ShareContentDialog target;

  /**
   * Keeps the list view apart from target, since target is nulled first in unbind yet the listener
   * must still be removed from this view.
   */
  private View listView;

  @UiThread
  public ShareContentDialog_ViewBinding(final ShareContentDialog target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, com.gartafen.music.R.id.list_view, "field 'listView' and method 'onItemClick'");
    target.listView = Utils.castView(view, com.gartafen.music.R.id.list_view, "field 'listView'", ListView.class);
    listView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClick(position);
      }
    });
    target.layout = Utils.findRequiredViewAsType(source, com.gartafen.music.R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShareContentDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.listView = null;
    target.layout = null;

    ((AdapterView<?>) listView).setOnItemClickListener(null);
    listView = null;
  }
}
