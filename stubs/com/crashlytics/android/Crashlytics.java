// Stand-in for com.crashlytics.android.Crashlytics (Fabric Crashlytics, not served): a kit the app
// starts with Fabric.with; crash reports have no server to go to, so nothing more is done.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
