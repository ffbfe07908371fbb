/*
 * Binds the bio text view of a Biography from a view tree, and unbind releases both the view and
 * the target so that a second unbind throws IllegalStateException.
 */
package com.gartafen.music.common.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartafen.music.R;

public final class Biography_ViewBinding implements Unbinder {
    private Biography target;

    @UiThread
    public Biography_ViewBinding(Biography target, View view) {
        this.target = target;

        target.bio = Utils.findRequiredViewAsType(view, R.id.bio, "field 'bio'", TextView.class);
    }

    @Override
    public void unbind() {
        Biography target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing the target before the field means any later unbind takes the throwing
            // branch.
            this.target = null;
            target.bio = null;
        }
    }
}
