/*
 * Fills an OptionsDialog's list, title, artist and art view fields from an inflated view tree and
 * clears them again in unbind.
 */
package com.gartafen.music.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OptionsDialog_ViewBinding implements Unbinder {
  private OptionsDialog target;

  @UiThread
  public OptionsDialog_ViewBinding(OptionsDialog target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, com.gartafen.music.R.id.list_view, "field 'list'", ListView.class);
    target.title = Utils.findRequiredViewAsType(source, com.gartafen.music.R.id.title, "field 'title'", TextView.class);
    target.artist = Utils.findRequiredViewAsType(source, com.gartafen.music.R.id.artist, "field 'artist'", TextView.class);
    // The art field is looked up by the album_art id, not by an id named art.
    target.art = Utils.findRequiredViewAsType(source, com.gartafen.music.R.id.album_art, "field 'art'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.title = null;
    target.artist = null;
    target.art = null;
  }
}
