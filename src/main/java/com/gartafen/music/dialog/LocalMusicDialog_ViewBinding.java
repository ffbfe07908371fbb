/*
 * Fills a LocalMusicDialog's list, text and image view fields from an inflated view tree and
 * clears them again; unbind works once per binding.
 */
package com.gartafen.music.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class LocalMusicDialog_ViewBinding implements Unbinder {
  private LocalMusicDialog target;

  @UiThread
  public LocalMusicDialog_ViewBinding(LocalMusicDialog target, View source) {
    this.target = target;

    // Each lookup throws when source lacks the id or the view has another type, naming the field
    // in the message.
    target.listView = Utils.findRequiredViewAsType(source, com.gartafen.music.R.id.list_view, "field 'listView'", ListView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.artist = Utils.findRequiredViewAsType(source, com.gartafen.music.R.id.artist, "field 'artist'", TextView.class);
    target.art = Utils.findRequiredViewAsType(source, com.gartafen.music.R.id.art, "field 'art'", ImageView.class);
  }

  @Override
  public void unbind() {
    LocalMusicDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so a second unbind trips the check above and throws.
    this.target = null;

    target.listView = null;
    target.title = null;
    target.artist = null;
    target.art = null;
  }
}
