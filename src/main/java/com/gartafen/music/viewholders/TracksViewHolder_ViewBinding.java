/*
 * Fills a TracksViewHolder's twelve view fields from an item view and sets them back to null on
 * unbind. The constructor does every lookup before the holder is used. After one unbind the
 * binding is spent, and calling unbind again throws.
 */
package com.gartafen.music.viewholders;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartafen.music.R;

public class TracksViewHolder_ViewBinding implements Unbinder {
  private TracksViewHolder target;

  /**
   * title and artist use required lookups, so binding fails if either id is missing from the
   * source view. The other ten lookups are optional and leave their field null when the view is
   * absent. For example, a compact row with only title and artist still binds, with the other ten
   * fields left null.
   */
  @UiThread
  public TracksViewHolder_ViewBinding(TracksViewHolder target, View source) {
    this.target = target;

    target.position = Utils.findOptionalViewAsType(source, R.id.position, "field 'position'", TextView.class);
    target.art = Utils.findOptionalViewAsType(source, R.id.art, "field 'art'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", TextView.class);
    target.artist = Utils.findRequiredViewAsType(source, R.id.artist, "field 'artist'", TextView.class);
    target.duration = Utils.findOptionalViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
    target.overflow = Utils.findOptionalViewAsType(source, R.id.overflow, "field 'overflow'", ImageButton.class);
    target.card = Utils.findOptionalViewAsType(source, R.id.card, "field 'card'", CardView.class);
    // layout is found by R.id.item, and downloadingIndicator by R.id.downloading. Field names and
    // ids differ here, so a layout change must keep these ids.
    target.layout = Utils.findOptionalViewAsType(source, R.id.item, "field 'layout'", RelativeLayout.class);
    target.upNext = Utils.findOptionalViewAsType(source, R.id.upNext, "field 'upNext'", TextView.class);
    target.downloaded = Utils.findOptionalViewAsType(source, R.id.downloaded, "field 'downloaded'", ImageView.class);
    target.downloadingIndicator = Utils.findOptionalViewAsType(source, R.id.downloading, "field 'downloadingIndicator'", ProgressBar.class);
    // This id comes from a library's R class, so an item layout must use that library id for this
    // view to be found.
    target.progressBar = Utils.findOptionalViewAsType(source, com.facebook.accountkit.R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is saved locally and then set to null, so a second unbind call throws
    // IllegalStateException before any field is touched. All twelve fields are then set to null.
    TracksViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.position = null;
    target.art = null;
    target.title = null;
    target.artist = null;
    target.duration = null;
    target.overflow = null;
    target.card = null;
    target.layout = null;
    target.upNext = null;
    target.downloaded = null;
    target.downloadingIndicator = null;
    target.progressBar = null;
  }
}
