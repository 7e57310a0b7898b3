/*
 * Application entry point. attachBaseContext installs MultiDex and then initialises AppContext,
 * which getAppContext returns. onCreate initialises the Mobile Ads SDK with an app id from a
 * string resource and subscribes to a Firebase Messaging topic.
 */
package com.pelberel.btssings.app;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.messaging.FirebaseMessaging;
import com.pelberel.btssings.AppContext;

public class YWS extends Application {
    public static Context getAppContext() {
        return AppContext.getInstance();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed before code in secondary dex files can load, so it comes
        // before AppContext.init.
        MultiDex.install(this);

        AppContext.init(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        initialize();
    }

    private void initAds() {
        MobileAds.initialize(this, getString(2131558466));
    }

    private void subscribeTopics() {
        FirebaseMessaging.getInstance().subscribeToTopic("exampleapps.btssings");
    }

    private void initialize() {
        initAds();

        subscribeTopics();
    }
}
