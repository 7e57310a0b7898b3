// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, before 20.0), which no
// Maven registry serves here. An interstitial that never loads: every loadAd ends in
// onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL) on the main Looper, isLoaded() stays false and
// show() shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {

    private final Context context;
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * This stub loads with no unit id set, whereas the SDK throws IllegalStateException if loadAd
     * comes before setAdUnitId.
     */
    public void loadAd(AdRequest adRequest) {
        AdRequest.failNoFill(adListener);
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
        Log.w("InterstitialAd", "show() called but no ad is loaded (stand-in)");
    }
}
