// Stand-in for com.facebook.share.widget.ShareDialog (Facebook Share, a social service that
// cannot be reached): a plain stand-in that opens nothing; each share it is shown is kept, in
// order, in the process-wide list SHOWN.
package com.facebook.share.widget;

import android.app.Activity;
import android.util.Log;

import com.facebook.share.model.ShareLinkContent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ShareDialog {
    public static final List<ShareLinkContent> SHOWN = new CopyOnWriteArrayList<>();

    public ShareDialog(Activity activity) {
    }

    /** Links can always be shared (the real dialog falls back to the web). */
    public static boolean canShow(Class<?> contentType) {
        return ShareLinkContent.class.isAssignableFrom(contentType);
    }

    public void show(ShareLinkContent content) {
        SHOWN.add(content);
        Log.i("ShareDialog", "share " + content.getContentUrl());
    }
}
