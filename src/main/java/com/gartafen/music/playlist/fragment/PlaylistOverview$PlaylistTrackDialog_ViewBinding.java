/*
 * Finds the dialog's list, title, artist and art views in the source view and stores them in the
 * target's fields, and forwards list item clicks to the target. unbind undoes each of these steps.
 */
package com.gartafen.music.playlist.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * The ButterKnife binding of PlaylistOverview.PlaylistTrackDialog (named as ButterKnife names a nested class's binding,
 * which ButterKnife.bind looks up): its four views, and list item clicks routed to target.onItemClick with the position.
 */
public class PlaylistOverview$PlaylistTrackDialog_ViewBinding implements Unbinder {
  private PlaylistOverview.PlaylistTrackDialog target;

  private View itemClickView;

  @UiThread
  public PlaylistOverview$PlaylistTrackDialog_ViewBinding(final PlaylistOverview.PlaylistTrackDialog target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing; the description string goes into that error
    // message.
    View view = Utils.findRequiredView(source, com.gartafen.music.R.id.list, "field 'list' and method 'onItemClick'");
    target.list = Utils.castView(view, com.gartafen.music.R.id.list, "field 'list'", ListView.class);
    // The list view is kept here as well, so unbind can remove its listener after target.list has
    // been nulled.
    itemClickView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is passed on; the parent, row view and row id are dropped.
        target.onItemClick(p2);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.artist = Utils.findRequiredViewAsType(source, com.gartafen.music.R.id.artist, "field 'artist'", TextView.class);
    target.art = Utils.findRequiredViewAsType(source, com.gartafen.music.R.id.art, "field 'art'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaylistOverview.PlaylistTrackDialog target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these four lines the dialog holds none of the bound views.
    target.list = null;
    target.title = null;
    target.artist = null;
    target.art = null;

    ((AdapterView<?>) itemClickView).setOnItemClickListener(null);
    itemClickView = null;
  }
}
