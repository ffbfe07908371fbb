/*
 * Looks up CollectionsDialog's list and header text in the layout and assigns them to its fields;
 * unbind sets both fields back to null.
 */
package com.gartafen.music.dialog;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartafen.music.R;

public final class CollectionsDialog_ViewBinding implements Unbinder {
  private CollectionsDialog target;

  @UiThread
  public CollectionsDialog_ViewBinding(CollectionsDialog target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", ListView.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.headerText, "field 'headerText'", TextView.class);
  }

  @Override
  public void unbind() {
    CollectionsDialog target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.headerText = null;
  }
}
