// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), which no Maven
// registry serves here. Topic subscriptions are kept in memory for the process and logged;
// nothing is sent anywhere.
package com.google.firebase.messaging;

import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class FirebaseMessaging {

    private static final FirebaseMessaging instance = new FirebaseMessaging();

    private final Set<String> topics = new LinkedHashSet<>();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    /**
     * Only records the topic and returns nothing, unlike Firebase, which returns a Task and
     * subscribes remotely.
     */
    public void subscribeToTopic(String topic) {
        synchronized (topics) {
            topics.add(topic);
        }
        Log.i("FirebaseMessaging", "subscribed to topic " + topic);
    }

    /** For tests: the topics subscribed to so far, in order. */
    public List<String> getSubscribedTopics() {
        synchronized (topics) {
            return new ArrayList<>(topics);
        }
    }
}
