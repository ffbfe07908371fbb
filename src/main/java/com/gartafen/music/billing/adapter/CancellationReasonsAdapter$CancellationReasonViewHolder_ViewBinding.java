/*
 * Binds the view fields of a cancellation-reason card holder to views found by id in the item
 * view, and clears them again on unbind. The constructor looks up and casts each of the four
 * views, and ButterKnife throws if an id is missing or the view has the wrong type. Unbind nulls
 * the holder reference and each of its view fields.
 */
package com.gartafen.music.billing.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.gartafen.music.R;

public final class CancellationReasonsAdapter$CancellationReasonViewHolder_ViewBinding implements Unbinder {
    private CancellationReasonsAdapter.CancellationReasonViewHolder target;

    @UiThread
    public CancellationReasonsAdapter$CancellationReasonViewHolder_ViewBinding(CancellationReasonsAdapter.CancellationReasonViewHolder target,
            View source) {
        this.target = target;

        // The quoted field name goes into the exception message when the id cannot be found or
        // cast, so a failure points at the holder field that needs it.
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
        target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", MaterialCardView.class);
    }

    @Override
    public void unbind() {
        CancellationReasonsAdapter.CancellationReasonViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target before the fields means a second unbind call fails the null check above
        // instead of clearing again.
        this.target = null;

        target.icon = null;
        target.description = null;
        target.layout = null;
        target.card = null;
    }
}
