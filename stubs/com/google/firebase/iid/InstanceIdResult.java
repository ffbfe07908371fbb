// Stand-in for com.google.firebase.iid.InstanceIdResult (firebase-iid, see FirebaseInstanceId).
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
