// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), which no Maven
// registry serves here. A plain Service whose message and token callbacks do nothing by default;
// a run or test delivers a message by calling onMessageReceived with a RemoteMessage it builds.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Handles no intents, unlike Firebase's, which turns them into onMessageReceived calls.
 */
public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
