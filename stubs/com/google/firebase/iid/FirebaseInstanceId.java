// Stand-in for com.google.firebase.iid.FirebaseInstanceId (firebase-iid; Google's push server
// cannot be reached, and the real one needs a configured FirebaseApp): this device's instance id
// and token are generated once and kept for the life of the process.
package com.google.firebase.iid;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private final String id = random(8);
    private final String token = id + ":APA91b" + random(100);

    private static String random(int bytes) {
        byte[] b = new byte[bytes];
        new SecureRandom().nextBytes(b);
        return Base64.encodeToString(b, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /** Also read by the served Firebase Analytics. */
    public String getId() {
        return id;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.<InstanceIdResult>forResult(() -> token);
    }
}
