// Stand-in for ExoPlayer 2.5's util.Util: the user agent string and content type inference.
package com.google.android.exoplayer2.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.android.exoplayer2.C;

import java.util.Locale;

public final class Util {
    public static final int TYPE_DASH = C.TYPE_DASH;
    public static final int TYPE_SS = C.TYPE_SS;
    public static final int TYPE_HLS = C.TYPE_HLS;
    public static final int TYPE_OTHER = C.TYPE_OTHER;

    private Util() {
    }

    /** "applicationName/versionName (Linux;Android release) ExoPlayerLib/2.5.4". */
    public static String getUserAgent(Context context, String applicationName) {
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "?";
        }
        return applicationName + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ") ExoPlayerLib/2.5.4";
    }

    /** The stream type from a file name or path by its extension. */
    public static int inferContentType(String fileName) {
        // A null name gives TYPE_OTHER here; the library's method does not check for null and
        // throws NullPointerException.
        if (fileName == null) return TYPE_OTHER;
        String name = fileName.toLowerCase(Locale.US);
        if (name.endsWith(".mpd")) return TYPE_DASH;
        if (name.endsWith(".ism") || name.endsWith(".isml") || name.endsWith(".ism/manifest") || name.endsWith(".isml/manifest")) return TYPE_SS;
        if (name.endsWith(".m3u8")) return TYPE_HLS;
        return TYPE_OTHER;
    }
}
