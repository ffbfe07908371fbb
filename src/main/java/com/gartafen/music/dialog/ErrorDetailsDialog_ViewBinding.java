/*
 * Binds ErrorDetailsDialog's submit button and details text field, and sends submit clicks to the
 * dialog's onClicked. unbind clears both fields and removes the click listener it attached.
 */
package com.gartafen.music.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.gartafen.music.R;

public final class ErrorDetailsDialog_ViewBinding implements Unbinder {
  private ErrorDetailsDialog target;

  private View submitView;

  @UiThread
  public ErrorDetailsDialog_ViewBinding(final ErrorDetailsDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", MaterialButton.class);
    // submitView keeps the view reference so the listener can still be removed after target.submit
    // is nulled.
    submitView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one's debounce
    // resets, so a quick double tap calls onClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked();
      }
    });
    target.details = Utils.findRequiredViewAsType(source, R.id.details, "field 'details'", EditText.class);
  }

  @Override
  public void unbind() {
    ErrorDetailsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submit = null;
    target.details = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
