// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (firebase-messaging, dropped
// with FirebaseMessaging): the service the app extends; a push arrives as a call to
// onMessageReceived, and a new token as a call to onNewToken.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }
}
