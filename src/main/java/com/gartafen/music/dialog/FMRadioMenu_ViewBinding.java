/*
 * Binds FMRadioMenu's list, title, description and artwork views from its layout and clears them
 * on unbind. Unlike the track menu binding, no item click is wired here.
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

public final class FMRadioMenu_ViewBinding implements Unbinder {
  private FMRadioMenu target;

  @UiThread
  public FMRadioMenu_ViewBinding(FMRadioMenu target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, com.gartafen.music.R.id.list, "field 'list'", ListView.class);
    // title resolves through the imported butterknife.R, while the other ids use the app's R.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The description field is bound to the view whose id is artist.
    target.description = Utils.findRequiredViewAsType(source, com.gartafen.music.R.id.artist, "field 'description'", TextView.class);
    target.art = Utils.findRequiredViewAsType(source, com.gartafen.music.R.id.art, "field 'art'", ImageView.class);
  }

  @Override
  public void unbind() {
    FMRadioMenu target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.title = null;
    target.description = null;
    target.art = null;
  }
}
