// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, before 20.0), which no
// Maven registry serves here. An ad request carries nothing: the stand-in network never fills it.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class AdRequest {

    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }

    /** Posts onAdFailedToLoad(ERROR_CODE_NO_FILL) on the main Looper: the stand-in network has no ads. */
    static void failNoFill(final AdListener listener) {
        // The failure is posted so loadAd returns before the listener runs, as the SDK's own load
        // is asynchronous.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            }
        });
    }
}
