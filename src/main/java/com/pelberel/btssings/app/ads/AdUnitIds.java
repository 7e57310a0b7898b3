/*
 * Picks the banner, interstitial and native ad unit ids by BuildFlags.isDebug, using Google's
 * public test units in debug; each is fixed once at class load.
 */
package com.pelberel.btssings.app.ads;

public class AdUnitIds {
    public static final String bannerAdUnit = BuildFlags.isDebug?"ca-app-pub-3940256099942544/6300978111":"YOUR_BANNER_AD_UNIT_ID";
    public static final String interstitialAdUnit = BuildFlags.isDebug?"ca-app-pub-3940256099942544/1033173712":"YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static final String nativeAdUnit = BuildFlags.isDebug?"ca-app-pub-3940256099942544/2247696110":"YOUR_NATIVE_AD_UNIT_ID";

}
