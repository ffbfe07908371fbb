/*
 * Connects a FeaturesAdapter.ViewHolder's desc field to its TextView: the constructor looks it up
 * by id in the source view, and unbind clears the field and the held target.
 */
package com.gartafen.music.onboarding.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartafen.music.R;

public final class FeaturesAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FeaturesAdapter.ViewHolder target;

    @UiThread
    public FeaturesAdapter$ViewHolder_ViewBinding(FeaturesAdapter.ViewHolder target, View source) {
        this.target = target;
        target.desc = Utils.findRequiredViewAsType(source, R.id.featureDescription, "field 'desc'", TextView.class);
    }

    @Override
    public void unbind() {
        FeaturesAdapter.ViewHolder target = this.target;
        // A second unbind finds target already nulled and throws, so each binding can be cleared
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.desc = null;
    }
}
