/*
 * Binds a BasePlaylistActivity's playlist header, tabs, pager and action buttons to fields and
 * click handlers, on top of the bindings the BaseActivity binding makes. The superclass
 * constructor runs first on the same source. This one then looks up eighteen required views and
 * attaches debounced listeners to five of them. unbind clears this level's fields and listeners
 * and then calls the superclass unbind, so teardown runs from this level down to the base.
 */
package com.gartafen.music.playlist.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.gartafen.music.R;
import com.gartafen.music.activity.BaseActivity_ViewBinding;

public class BasePlaylistActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept separately from the superclass's own reference, so this level can detect a repeated
   * unbind by itself.
   */
  private BasePlaylistActivity target;

  private View view7f0900c7;

  private View view7f09013a;

  private View view7f090049;

  private View view7f090164;

  private View view7f09006b;

  /**
   * Uses the window's decor view as the search root, so views are found anywhere in the activity's
   * window. The activity's content must already be set, or the required lookups throw.
   */
  @UiThread
  public BasePlaylistActivity_ViewBinding(BasePlaylistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BasePlaylistActivity_ViewBinding(final BasePlaylistActivity target, View source) {
    // The superclass binds its views from the same root first. A missing view there throws before
    // any field here is set.
    super(target, source);

    this.target = target;

    View view;
    target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.backgroundImage, "field 'backgroundImage'", ImageView.class);
    target.art = Utils.findRequiredViewAsType(source, R.id.art, "field 'art'", ImageView.class);
    target.albumText = Utils.findRequiredViewAsType(source, R.id.albumText, "field 'albumText'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.performer = Utils.findRequiredViewAsType(source, R.id.performer, "field 'performer'", TextView.class);
    target.numberOfTracks = Utils.findRequiredViewAsType(source, R.id.number_of_tracks, "field 'numberOfTracks'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.loadingIndicator, "field 'loadingIndicator'", ProgressBar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    // Play and shuffle both route to startPlayback and pass along the clicked view, so that method
    // receives whichever of the two buttons was pressed.
    view = Utils.findRequiredView(source, R.id.play, "field 'play' and method 'startPlayback'");
    target.play = Utils.castView(view, R.id.play, "field 'play'", Button.class);
    view7f0900c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startPlayback(p0);
      }
    });
    // Looked up by its R.id constant. The lookup and the cast must use the
    // same value.
    view = Utils.findRequiredView(source, R.id.shuffle, "field 'shuffle' and method 'startPlayback'");
    target.shuffle = Utils.castView(view, R.id.shuffle, "field 'shuffle'", Button.class);
    view7f09013a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startPlayback(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addToFavs, "field 'addToFavs' and method 'addPlaylistToFavorites'");
    target.addToFavs = Utils.castView(view, R.id.addToFavs, "field 'addToFavs'", ImageView.class);
    view7f090049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPlaylistToFavorites();
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onClickSharePlaylist'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    view7f090164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSharePlaylist();
      }
    });
    // Here download is cast to TextView, while the track player binds its download view as an
    // ImageView. The cast must match the layout's view type, or it throws.
    view = Utils.findRequiredView(source, R.id.download, "field 'download' and method 'onClickDownload'");
    target.download = Utils.castView(view, R.id.download, "field 'download'", TextView.class);
    view7f09006b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDownload();
      }
    });
    target.followCount = Utils.findRequiredViewAsType(source, R.id.followCount, "field 'followCount'", TextView.class);
  }

  @Override
  public void unbind() {
    BasePlaylistActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backgroundImage = null;
    target.art = null;
    target.albumText = null;
    target.name = null;
    target.performer = null;
    target.numberOfTracks = null;
    target.tabLayout = null;
    target.loadingIndicator = null;
    target.viewPager = null;
    target.toolbar = null;
    target.coordinatorLayout = null;
    target.relativeLayout = null;
    target.play = null;
    target.shuffle = null;
    target.addToFavs = null;
    target.share = null;
    target.download = null;
    target.followCount = null;

    // Removing the listeners relies on the constructor having set all five view fields, which it
    // always does on success.
    view7f0900c7.setOnClickListener(null);
    view7f0900c7 = null;
    view7f09013a.setOnClickListener(null);
    view7f09013a = null;
    view7f090049.setOnClickListener(null);
    view7f090049 = null;
    view7f090164.setOnClickListener(null);
    view7f090164 = null;
    view7f09006b.setOnClickListener(null);
    view7f09006b = null;

    // Runs last, so this level's state is cleared before the base clears the views and fields it
    // bound.
    super.unbind();
  }
}
