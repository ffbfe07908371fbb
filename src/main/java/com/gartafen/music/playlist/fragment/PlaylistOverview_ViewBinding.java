/*
 * Connects a PlaylistOverview's tracks field to the RecyclerView in a given view tree and clears
 * it again through the Butter Knife Unbinder contract.
 */
package com.gartafen.music.playlist.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartafen.music.R;

public final class PlaylistOverview_ViewBinding implements Unbinder {
  private PlaylistOverview target;

  @UiThread
  public PlaylistOverview_ViewBinding(PlaylistOverview target, View source) {
    this.target = target;

    // Throws if the source tree has no view with this id or that view is not a RecyclerView; the
    // quoted string names the field in that error.
    target.tracks = Utils.findRequiredViewAsType(source, R.id.playlist_overview_tracks, "field 'tracks'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PlaylistOverview target = this.target;
    // Nulling target before the fields are cleared makes unbinding one-shot: a second unbind call
    // finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tracks = null;
  }
}
