/*
 * Binds MiniPlayer's artist, title, progress bar and play button views from a source view. It
 * wires the play button to playPause and the mini_player container to showFullPlayer through
 * debouncing click listeners. unbind clears the fields and listeners and may be called only once.
 */
package com.gartafen.music.player.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartafen.music.R;

public class MiniPlayer_ViewBinding implements Unbinder {
  private MiniPlayer target;

  private View view2131362269;

  private View view2131362249;

  @UiThread
  public MiniPlayer_ViewBinding(final MiniPlayer target, View source) {
    this.target = target;

    View view;
    target.artist = Utils.findRequiredViewAsType(source, R.id.artist, "field 'artist'", TextView.class);
    target.trackName = Utils.findRequiredViewAsType(source, R.id.title, "field 'trackName'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progress'", ProgressBar.class);
    // The play button is looked up once and used for both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.notification_base_play, "field 'playPause' and method 'playPause'");
    target.playPause = Utils.castView(view, R.id.notification_base_play, "field 'playPause'", ImageView.class);
    // Kept so unbind can remove its listener.
    view2131362269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playPause();
      }
    });
    // The container has no field on the target; it is held only so unbind can detach its listener.
    view2131362249 = view = Utils.findRequiredView(source, R.id.mini_player, "method 'showFullPlayer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFullPlayer();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MiniPlayer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of clearing twice.
    this.target = null;

    target.artist = null;
    target.trackName = null;
    target.progress = null;
    target.playPause = null;

    view2131362269.setOnClickListener(null);
    view2131362269 = null;
    view2131362249.setOnClickListener(null);
    view2131362249 = null;
  }
}
