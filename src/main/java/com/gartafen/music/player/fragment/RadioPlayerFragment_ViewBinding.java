/*
 * Binds the fragment's view fields to views in the inflated layout and wires two click handlers.
 * The constructor looks up each required view by id and assigns it to the fragment. For play_pause
 * and favorite it also keeps the view, so that unbind can detach its listener. Clicks pass through
 * DebouncingOnClickListener to playPause() and addToFavorites(). unbind clears every field and
 * listener.
 */
package com.gartafen.music.player.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartafen.music.R;

public class RadioPlayerFragment_ViewBinding implements Unbinder {
  private RadioPlayerFragment target;

  private View playPauseView;

  private View favoriteView;

  @UiThread
  public RadioPlayerFragment_ViewBinding(RadioPlayerFragment target, View source) {
    this.target = target;

    View view;
    target.background = Utils.findRequiredViewAsType(source, R.id.background_image, "field 'background'", ImageView.class);
    target.smallImage = Utils.findRequiredViewAsType(source, R.id.circle, "field 'smallImage'", ImageView.class);
    target.artist = Utils.findRequiredViewAsType(source, R.id.artist, "field 'artist'", TextView.class);
    target.trackName = Utils.findRequiredViewAsType(source, R.id.track_name, "field 'trackName'", TextView.class);
    // The description names both the field and the click method, so a missing view is reported
    // against both uses.
    view = Utils.findRequiredView(source, R.id.play_pause, "field 'playPause' and method 'playPause'");
    target.playPause = Utils.castView(view, R.id.play_pause, "field 'playPause'", ImageView.class);
    playPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.playPause();
      }
    });
    target.pages = Utils.findRequiredViewAsType(source, R.id.pages, "field 'pages'", TextView.class);
    view = Utils.findRequiredView(source, R.id.favorite, "field 'favorite' and method 'addToFavorites'");
    target.favorite = Utils.castView(view, R.id.favorite, "field 'favorite'", ImageView.class);
    favoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.addToFavorites();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RadioPlayerFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.background = null;
    target.smallImage = null;
    target.artist = null;
    target.trackName = null;
    target.playPause = null;
    target.pages = null;
    // From here on the fragment's view fields are null, which updatePlaybackState checks before
    // touching playPause.
    target.favorite = null;

    // Detaching the listeners stops the views from calling back into the fragment after unbinding.
    playPauseView.setOnClickListener(null);
    playPauseView = null;
    favoriteView.setOnClickListener(null);
    favoriteView = null;
  }
}
