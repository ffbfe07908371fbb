/*
 * Binds the layout, icon and title views of a ProfileItemsAdapter.ViewHolder to their ids and
 * later clears them. The constructor fills the holder's fields, and unbind must run at most once
 * after it.
 */
package com.gartafen.music.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartafen.music.R;

public final class ProfileItemsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ProfileItemsAdapter.ViewHolder target;

    @UiThread
    public ProfileItemsAdapter$ViewHolder_ViewBinding(ProfileItemsAdapter.ViewHolder target, View view) {
        this.target = target;
        // Each lookup fails with an exception naming the field if the id is absent or the view has
        // another type.
        target.layout = Utils.findRequiredViewAsType(view, R.id.layout, "field 'layout'", RelativeLayout.class);
        target.icon = Utils.findRequiredViewAsType(view, R.id.icon, "field 'icon'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(view, butterknife.R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        ProfileItemsAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind hit the exception above.
        this.target = null;

        target.layout = null;
        target.icon = null;
        target.title = null;
    }
}
