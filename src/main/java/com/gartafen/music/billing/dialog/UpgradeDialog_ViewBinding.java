/*
 * Uses Butter Knife to bind an UpgradeDialog's header text, plan button and message views from its
 * layout into the dialog's fields, and clears them again on unbind.
 */
package com.gartafen.music.billing.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.gartafen.music.R;

public final class UpgradeDialog_ViewBinding implements Unbinder {
  private UpgradeDialog target;

  @UiThread
  public UpgradeDialog_ViewBinding(UpgradeDialog target, View source) {
    this.target = target;

    // Each lookup is required, so a view missing from source or of another type fails here rather
    // than leaving a null field.
    target.headerText = Utils.findRequiredViewAsType(source, R.id.headerText, "field 'headerText'", TextView.class);
    target.choosePlan = Utils.findRequiredViewAsType(source, R.id.choosePlan, "field 'choosePlan'", MaterialButton.class);
    target.message = Utils.findRequiredViewAsType(source, androidx.preference.R.id.message, "field 'message'", TextView.class);
  }

  @Override
  public void unbind() {
    UpgradeDialog target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerText = null;
    target.choosePlan = null;
    target.message = null;
  }
}
