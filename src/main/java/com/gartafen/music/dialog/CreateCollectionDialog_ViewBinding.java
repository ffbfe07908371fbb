/*
 * Fills CreateCollectionDialog's header, name and description fields and its cancel and create
 * buttons from the layout, and unbind resets all five to null. No listeners are attached here, so
 * unbind has none to remove.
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

public final class CreateCollectionDialog_ViewBinding implements Unbinder {
  private CreateCollectionDialog target;

  @UiThread
  public CreateCollectionDialog_ViewBinding(CreateCollectionDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the layout must
    // supply all five views.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", EditText.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", Button.class);
    target.create = Utils.findRequiredViewAsType(source, R.id.create, "field 'create'", Button.class);
  }

  @Override
  public void unbind() {
    CreateCollectionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails at once instead of clearing
    // the fields twice.
    this.target = null;

    target.header = null;
    target.name = null;
    target.description = null;
    target.cancel = null;
    target.create = null;
  }
}
