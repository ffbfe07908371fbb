/*
 * Connects a FeedbackFragment to its inflated view tree. The constructor looks up each required
 * view by id, casts it to the field's type, stores it on the fragment and wires the proceed button
 * to onClickProceed. unbind reverses this, clearing every view field and the click listener so the
 * fragment stops holding views, and it can run only once per binding. The constructor is marked
 * for the UI thread.
 */
package com.gartafen.music.feedback.fragment;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.accountkit.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FeedbackFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a second unbind call is detected.
   */
  private FeedbackFragment target;

  /**
   * Keeps the proceed view so unbind can remove its listener after the fragment's field has been
   * cleared.
   */
  private View view2131362324;

  @UiThread
  public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted description names the field in that error.
    target.name = Utils.findRequiredViewAsType(source, com.gartafen.music.R.id.name, "field 'name'", TextInputEditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextInputEditText.class);
    target.locationInput = Utils.findRequiredViewAsType(source, com.gartafen.music.R.id.locationInputLayout, "field 'locationInput'", TextInputLayout.class);
    target.location = Utils.findRequiredViewAsType(source, com.gartafen.music.R.id.location, "field 'location'", TextInputEditText.class);
    target.feedbackSpinner = Utils.findRequiredViewAsType(source, com.gartafen.music.R.id.feedbackType, "field 'feedbackSpinner'", AppCompatSpinner.class);
    target.feedbackTypeInput = Utils.findRequiredViewAsType(source, com.gartafen.music.R.id.feedbackTypeCommentLayout, "field 'feedbackTypeInput'", TextInputLayout.class);
    target.feedbackComment = Utils.findRequiredViewAsType(source, com.gartafen.music.R.id.feedbackTypeComment, "field 'feedbackComment'", TextInputEditText.class);
    target.featureSpinner = Utils.findRequiredViewAsType(source, com.gartafen.music.R.id.featureSpinner, "field 'featureSpinner'", AppCompatSpinner.class);
    target.featureCommentInput = Utils.findRequiredViewAsType(source, com.gartafen.music.R.id.featureCommentLayout, "field 'featureCommentInput'", TextInputLayout.class);
    target.featureComment = Utils.findRequiredViewAsType(source, com.gartafen.music.R.id.featureComment, "field 'featureComment'", TextInputEditText.class);
    target.accessMode = Utils.findRequiredViewAsType(source, com.gartafen.music.R.id.accessMode, "field 'accessMode'", RadioGroup.class);
    target.scrollView = Utils.findRequiredViewAsType(source, com.gartafen.music.R.id.parent, "field 'scrollView'", ScrollView.class);
    // proceed is looked up once and then cast, because the same view serves both the field and the
    // click binding; its description names both for the error message.
    view = Utils.findRequiredView(source, com.gartafen.music.R.id.proceed, "field 'proceed' and method 'onClickProceed'");
    target.proceed = Utils.castView(view, com.gartafen.music.R.id.proceed, "field 'proceed'", CircularProgressButton.class);
    view2131362324 = view;
    // The debouncing listener drops further taps until the main thread has handled the earlier
    // one, so a quick double tap does not run onClickProceed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickProceed();
      }
    });
    target.nameHeader = Utils.findRequiredViewAsType(source, com.gartafen.music.R.id.nameHeader, "field 'nameHeader'", TextView.class);
    target.emailHeader = Utils.findRequiredViewAsType(source, com.gartafen.music.R.id.emailHeader, "field 'emailHeader'", TextView.class);
    target.feedbackTypeHeader = Utils.findRequiredViewAsType(source, com.gartafen.music.R.id.feedbackTypeHeader, "field 'feedbackTypeHeader'", TextView.class);
    target.featureHeader = Utils.findRequiredViewAsType(source, com.gartafen.music.R.id.featureHeader, "field 'featureHeader'", TextView.class);
    target.accessHeader = Utils.findRequiredViewAsType(source, com.gartafen.music.R.id.accessHeader, "field 'accessHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedbackFragment target = this.target;
    // Reading and then nulling target makes unbind one-shot; the local copy is used for the field
    // clearing below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.email = null;
    target.locationInput = null;
    target.location = null;
    target.feedbackSpinner = null;
    target.feedbackTypeInput = null;
    target.feedbackComment = null;
    target.featureSpinner = null;
    target.featureCommentInput = null;
    target.featureComment = null;
    target.accessMode = null;
    target.scrollView = null;
    target.proceed = null;
    target.nameHeader = null;
    target.emailHeader = null;
    target.feedbackTypeHeader = null;
    target.featureHeader = null;
    target.accessHeader = null;

    // The listener is removed as well, since the anonymous listener holds the fragment and the
    // view could outlive this binding.
    view2131362324.setOnClickListener(null);
    view2131362324 = null;
  }
}
