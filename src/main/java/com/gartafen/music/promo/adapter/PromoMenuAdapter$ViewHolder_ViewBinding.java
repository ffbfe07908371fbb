/*
 * Finds the three views that a promo menu row needs inside a given root view and stores them on
 * the holder's fields. unbind clears those fields again, and it can be called only once.
 */
package com.gartafen.music.promo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartafen.music.R;

public final class PromoMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PromoMenuAdapter.ViewHolder target;

    @UiThread
    public PromoMenuAdapter$ViewHolder_ViewBinding(PromoMenuAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view has a
        // different class, so a layout without any of these ids fails here at construction.
        target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.menu_title, "field 'name'", TextView.class);
    }

    @Override
    public void unbind() {
        PromoMenuAdapter.ViewHolder target = this.target;
        // target is set to null by the first unbind, so a second call throws instead of doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.parentLayout = null;
        target.icon = null;
        target.name = null;
    }
}
