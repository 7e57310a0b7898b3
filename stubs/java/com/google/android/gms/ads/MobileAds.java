// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, before 20.0), which no
// Maven registry serves here. It records that the SDK was initialised and with which app id;
// nothing is contacted.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {

    private static volatile boolean initialized;
    private static volatile String applicationId;

    private MobileAds() {
    }

    /**
     * The context is ignored here, whereas the SDK needs it to set itself up.
     */
    public static void initialize(Context context, String applicationCode) {
        applicationId = applicationCode;
        initialized = true;
        Log.i("MobileAds", "stand-in initialised, app id " + applicationCode);
    }

    /** For tests: whether initialize(Context, String) has been called. */
    public static boolean isInitialized() {
        return initialized;
    }

    /** For tests: the app id passed to initialize, or null. */
    public static String getApplicationId() {
        return applicationId;
    }
}
