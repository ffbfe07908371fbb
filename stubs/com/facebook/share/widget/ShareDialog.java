// Stand-in for com.facebook.share.widget.ShareDialog (Facebook Share, a social service that
// cannot be reached): a plain stand-in that opens nothing; each share it is shown is written to
// the log.
package com.facebook.share.widget;

import android.app.Activity;
import android.util.Log;

import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {
    public ShareDialog(Activity activity) {
    }

    /** Links can always be shared (the real dialog falls back to the web). */
    public static boolean canShow(Class<?> contentType) {
        return ShareLinkContent.class.isAssignableFrom(contentType);
    }

    public void show(ShareLinkContent content) {
        Log.i("ShareDialog", "share " + content.getContentUrl());
    }
}
