/*
 * Binds and releases the six views of one NotificationsAdapter.ViewHolder. The constructor looks
 * up each view by id in the row view and stores it in the matching holder field. unbind clears
 * those fields again and can run only once per binding.
 */
package com.gartafen.music.notifications.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartafen.music.R;

// ButterKnife looks this class up by name, so it keeps the nested-class binding name.
public final class NotificationsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private NotificationsAdapter.ViewHolder target;

    @UiThread
    public NotificationsAdapter$ViewHolder_ViewBinding(NotificationsAdapter.ViewHolder target, View view) {
        this.target = target;

        // Each lookup is required: a missing view, or one of another type, fails with an exception
        // that names the field.
        target.image = Utils.findRequiredViewAsType(view, R.id.image, "field 'image'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        target.message = Utils.findRequiredViewAsType(view, R.id.message, "field 'message'", TextView.class);
        target.timeStamp = Utils.findRequiredViewAsType(view, R.id.timeStamp, "field 'timeStamp'", TextView.class);
        target.item = Utils.findRequiredViewAsType(view, R.id.layout, "field 'item'", RelativeLayout.class);
        target.remove = Utils.findRequiredViewAsType(view, R.id.remove, "field 'remove'", ImageButton.class);
    }

    @Override
    public void unbind() {
        NotificationsAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The target is cleared first, so a second unbind call hits the check above and throws.
        this.target = null;

        target.image = null;
        target.title = null;
        target.message = null;
        target.timeStamp = null;
        target.item = null;
        target.remove = null;
    }
}
