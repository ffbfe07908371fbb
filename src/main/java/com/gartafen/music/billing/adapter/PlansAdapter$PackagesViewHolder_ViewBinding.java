/*
 * Binds the amount text, check icon and layout of a plan row holder to views found by id, and
 * clears them on unbind. A missing or wrongly typed view makes the constructor throw. After unbind
 * the target reference is null, so a second call throws IllegalStateException.
 */
package com.gartafen.music.billing.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartafen.music.R;

public final class PlansAdapter$PackagesViewHolder_ViewBinding implements Unbinder {
    private PlansAdapter.PackagesViewHolder target;

    @UiThread
    public PlansAdapter$PackagesViewHolder_ViewBinding(PlansAdapter.PackagesViewHolder target, View source) {
        this.target = target;

        target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
        target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", ImageView.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PlansAdapter.PackagesViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Dropping the reference first is what makes the null check above reject a repeated
        // unbind.
        this.target = null;

        target.amount = null;
        target.check = null;
        target.layout = null;
    }
}
