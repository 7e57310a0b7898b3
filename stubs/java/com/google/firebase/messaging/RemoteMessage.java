// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), which no Maven
// registry serves here. A push message built by a run or test from its data map and, optionally,
// a notification title and body.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Carries only data, title and body, unlike Firebase's, which is Parcelable and also has sender,
 * message id and more notification fields.
 */
public final class RemoteMessage {

    private final Map<String, String> data;
    private final Notification notification;

    /** A data-only message: getNotification() returns null. */
    public RemoteMessage(Map<String, String> data) {
        this(data, null);
    }

    /** A message with a notification payload (title and body) besides its data. */
    public RemoteMessage(Map<String, String> data, String title, String body) {
        this(data, new Notification(title, body));
    }

    private RemoteMessage(Map<String, String> data, Notification notification) {
        this.data = Collections.unmodifiableMap(
                data == null ? new HashMap<String, String>() : new HashMap<>(data));
        this.notification = notification;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {

        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
