/*
 * Binds an Overview's track and album lists, the album layout, two show-more text views and the
 * provider text. Clicks on both show-more views are routed to the same showMore method, which
 * receives the clicked view to tell them apart. The clicked views are also kept in this binding's
 * two view fields, so unbind can detach their listeners after the target's fields are cleared.
 */
package com.gartafen.music.common.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartafen.music.R;

public final class Overview_ViewBinding implements Unbinder {
  private Overview target;

  private View view2131361890;

  private View view2131361885;

  @UiThread
  public Overview_ViewBinding(final Overview target, View source) {
    this.target = target;

    View view;
    target.tracks = Utils.findRequiredViewAsType(source, R.id.songs, "field 'tracks'", RecyclerView.class);
    target.albums = Utils.findRequiredViewAsType(source, R.id.albums, "field 'albums'", RecyclerView.class);
    target.albumsLayout = Utils.findRequiredViewAsType(source, R.id.albumsLayout, "field 'albumsLayout'", LinearLayout.class);
    // The untyped view is kept here as well as being cast into allTracks, so its listener can
    // still be removed in unbind after the target's field has been nulled.
    view = Utils.findRequiredView(source, R.id.allSongs, "field 'allTracks' and method 'showMore'");
    target.allTracks = Utils.castView(view, R.id.allSongs, "field 'allTracks'", TextView.class);
    view2131361890 = view;
    // DebouncingOnClickListener suppresses a rapid repeat click, so one double tap does not run
    // showMore twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMore(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.allAlbums, "field 'allAlbums' and method 'showMore'");
    target.allAlbums = Utils.castView(view, R.id.allAlbums, "field 'allAlbums'", TextView.class);
    view2131361885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMore(p0);
      }
    });
    target.provider = Utils.findRequiredViewAsType(source, R.id.provider, "field 'provider'", TextView.class);
  }

  @Override
  public void unbind() {
    Overview target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tracks = null;
    target.albums = null;
    target.albumsLayout = null;
    target.allTracks = null;
    target.allAlbums = null;
    target.provider = null;

    // Removing the listeners drops their captured reference to the target, so these views no
    // longer hold on to the Overview.
    view2131361890.setOnClickListener(null);
    view2131361890 = null;
    view2131361885.setOnClickListener(null);
    view2131361885 = null;
  }
}
