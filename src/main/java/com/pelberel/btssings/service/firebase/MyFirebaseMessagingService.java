/*
 * Receives push messages and shows each one as a notification through PushNotifier. A message with
 * a notification part builds its DataPush from that part's title and body. A message without one
 * builds it from its data map and first has an image loaded. New tokens go only to the superclass.
 */
package com.pelberel.btssings.service.firebase;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.pelberel.btssings.data.data.DataPush;
import com.pelberel.btssings.util.Logger;
import com.pelberel.btssings.util.PushNotifier;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String logTag = MyFirebaseMessagingService.class.getSimpleName();

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Logger.log(logTag, "Received : onMessageReceived");

        // A message sent with only a data map has no notification part, so it takes the else
        // branch.
        RemoteMessage.Notification data = remoteMessage.getNotification();
        if (data != null) {
            String title = data.getTitle();
            String body = data.getBody();

            DataPush data4Push = new DataPush(title, body);
            PushNotifier.notifyPush(getApplicationContext(), data4Push);

        } else {
            DataPush dataPush = new DataPush(remoteMessage.getData());
            PushNotifier.loadImageAndShowPush(getApplicationContext(), dataPush);
        }
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
    }
}
