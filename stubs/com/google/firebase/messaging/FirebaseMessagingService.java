// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: a plain service whose message
// and new-token callbacks write to Logcat unless overridden.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

/**
 * Nothing in this stub ever calls its callbacks, unlike the real service, which calls them when
 * FCM delivers a message or token.
 */
public abstract class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.i("FirebaseMessaging", "message received");
    }

    public void onNewToken(String token) {
        Log.i("FirebaseMessaging", "new token");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
