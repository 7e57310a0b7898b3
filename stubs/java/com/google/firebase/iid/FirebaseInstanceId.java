// Stand-in for Firebase Instance ID (com.google.firebase:firebase-iid, up to 20.x), which no Maven
// registry serves here. The token is made once on this device (a random UUID) and kept in memory
// for the life of the process.
package com.google.firebase.iid;

import android.util.Log;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    private final String token = UUID.randomUUID().toString();

    private FirebaseInstanceId() {
        Log.i("FirebaseInstanceId", "token " + token);
    }

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    /**
     * Never null here, unlike Firebase, where it is null until generated.
     */
    public String getToken() {
        return token;
    }
}
