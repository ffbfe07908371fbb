package com.gartafen.music.playlist.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * The binding ButterKnife generates for PlaylistOverview.PlaylistTrackDialog: the track header views and the
 * options list, whose clicks reach onItemClick with the position.
 */
public final class PlaylistOverview$PlaylistTrackDialog_ViewBinding implements Unbinder {
  private PlaylistOverview.PlaylistTrackDialog target;

  private View list;

  @UiThread
  public PlaylistOverview$PlaylistTrackDialog_ViewBinding(final PlaylistOverview.PlaylistTrackDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, com.gartafen.music.R.id.list, "field 'list' and method 'onItemClick'");
    target.list = Utils.castView(view, com.gartafen.music.R.id.list, "field 'list'", ListView.class);
    list = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClick(position);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.artist = Utils.findRequiredViewAsType(source, com.gartafen.music.R.id.artist, "field 'artist'", TextView.class);
    target.art = Utils.findRequiredViewAsType(source, com.gartafen.music.R.id.art, "field 'art'", ImageView.class);
  }

  @Override
  public void unbind() {
    PlaylistOverview.PlaylistTrackDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.title = null;
    target.artist = null;
    target.art = null;

    ((AdapterView<?>) list).setOnItemClickListener(null);
    list = null;
  }
}
