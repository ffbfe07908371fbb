/*
 * Fills a PlaylistEditDialog's header, two text inputs and two buttons from an inflated view tree,
 * and unbind nulls all five fields again so the dialog no longer holds its views.
 */
package com.gartafen.music.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartafen.music.R;

public final class PlaylistEditDialog_ViewBinding implements Unbinder {
  private PlaylistEditDialog target;

  @UiThread
  public PlaylistEditDialog_ViewBinding(PlaylistEditDialog target, View source) {
    this.target = target;

    // Any of these five lookups throws if its id is absent from source or the view is not of the
    // class given.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", EditText.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", Button.class);
    target.create = Utils.findRequiredViewAsType(source, R.id.create, "field 'create'", Button.class);
  }

  @Override
  public void unbind() {
    PlaylistEditDialog target = this.target;
    // Guards against a second unbind, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.name = null;
    target.description = null;
    target.cancel = null;
    target.create = null;
  }
}
