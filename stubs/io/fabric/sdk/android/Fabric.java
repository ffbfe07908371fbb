// Stand-in for Fabric's io.fabric.sdk.android.Fabric (Fabric SDK, not served): keeps the kits
// started with with(), so Answers.getInstance() finds the one the app started.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Fabric {
    private static final List<Kit> KITS = new CopyOnWriteArrayList<>();
    private static final Fabric INSTANCE = new Fabric();

    public static Fabric with(Context context, Kit... kits) {
        for (Kit kit : kits) {
            if (getKit(kit.getClass()) == null) KITS.add(kit);
            Log.i("Fabric", "started " + kit.getClass().getSimpleName());
        }
        return INSTANCE;
    }

    public static <T extends Kit> T getKit(Class<T> type) {
        for (Kit kit : KITS) if (type.isInstance(kit)) return type.cast(kit);
        return null;
    }
}
