/*
 * Process-wide holder of the app's ad state: a weak registry of banner AdViews, one preloaded
 * interstitial, and one cached native ad with its inflated view. Screens register a banner once
 * through loadBanner or showBanner(AdView, id), then call showBanner(activity, force) to switch
 * and refresh that activity's banners. loadInterstitial preloads an ad that showAd takes, or
 * showAd loads a fresh one instead. The native ad is fetched lazily from showBanner and read
 * through the two getters. The AppState flags isAdShowing and isNativeAdLoaded mirror this state
 * for other code.
 */
package com.pelberel.btssings.util;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.pelberel.btssings.R;
import com.pelberel.btssings.app.AppState;
import com.pelberel.btssings.app.ads.AdUnitIds;

import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * Banner, interstitial and native ads. Whether banners show follows the ad config of the common
 * data (AppState.isNativeBannerShown()).
 */
public class AdManager {
    /**
     * Created on the first getInstance call.
     */
    private static AdManager instance = null;

    // banners set up by loadBanner; an AdView takes its size and unit id only once
    private WeakHashMap<AdView, String> banners = new WeakHashMap<>();

    /**
     * Preloaded interstitial; showAd takes it and sets this field back to null, so each loaded ad
     * is shown at most once.
     */
    private InterstitialAd interstitialAd;

    private UnifiedNativeAd nativeAd;
    private UnifiedNativeAdView nativeAdView;
    /**
     * Stops a second native request while one is in flight; cleared by both the loaded and the
     * failed callbacks.
     */
    private boolean isNativeAdLoading = false;

    public static AdManager getInstance() {
        if (instance == null) instance = new AdManager();

        return instance;
    }

    /**
     * Refreshes the banners already set up on this activity: shown and resumed when banners are
     * enabled (reloaded as well when force is true), hidden and paused otherwise. Also starts
     * loading the native ad that DlgExit shows, if none is cached yet.
     */
    public void showBanner(Activity activity, boolean force) {
        boolean enabled = AppState.getInstance().isNativeBannerShown();

        // Walks a snapshot of the keys, so changes to the weak map during the loop cannot break
        // the iteration.
        for (AdView adView : new ArrayList<>(banners.keySet())) {
            // The registry holds banners from every activity; only views whose context is this
            // activity are touched.
            if (adView.getContext() != activity) continue;

            if (enabled) {
                adView.setVisibility(View.VISIBLE);
                adView.resume();
                // Without force, a resumed banner keeps the ad it already has.
                if (force) adView.loadAd(new AdRequest.Builder().build());
            } else {
                adView.setVisibility(View.GONE);
                adView.pause();
            }
        }

        // Uses the application context, so neither the native ad nor its inflated view holds on to
        // this activity.
        loadNativeAd(activity.getApplicationContext());
    }

    /**
     * Loads a banner into adView when banners are enabled; otherwise hides it.
     */
    public void showBanner(AdView adView, String adUnitId) {
        if (AppState.getInstance().isNativeBannerShown()) {
            adView.setVisibility(View.VISIBLE);
            loadBanner(adView, adUnitId);
        } else {
            adView.setVisibility(View.GONE);
        }
    }

    public void loadBanner(AdView adView) {
        loadBanner(adView, AdUnitIds.bannerAdUnit);
    }

    public void loadBanner(AdView adView, String adUnitId) {
        // Size and unit id are set only the first time a view is seen; a later call with another
        // adUnitId keeps the first id but still requests a new ad.
        if (!banners.containsKey(adView)) {
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(adUnitId);
            banners.put(adView, adUnitId);
        }
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Preloads an interstitial for showAd. An ad already loaded is kept unless force is true.
     */
    public void loadInterstitial(Activity activity, boolean force) {
        // Example: with an ad already loaded and force false, nothing happens; with force true,
        // the loaded ad is replaced by a new request.
        if (!force && interstitialAd != null && interstitialAd.isLoaded()) return;

        // The application context keeps the preloaded ad from holding the activity that asked for
        // it.
        interstitialAd = new InterstitialAd(activity.getApplicationContext());
        interstitialAd.setAdUnitId(AdUnitIds.interstitialAdUnit);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows an interstitial: the preloaded one when it is ready, otherwise one loaded now. The
     * listener gets onAdClosed when the ad is closed, or onAdFailedToLoad when none could be
     * loaded, so the caller goes on in both cases.
     */
    public void showAd(Activity activity, final AdListener listener) {
        final InterstitialAd ad;
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            ad = interstitialAd;
            // Cleared so the next loadInterstitial starts a new preload instead of reusing the ad
            // being shown.
            interstitialAd = null;
        } else {
            // The fallback ad is built on the activity itself and loaded below; onAdLoaded shows
            // it.
            ad = new InterstitialAd(activity);
            ad.setAdUnitId(AdUnitIds.interstitialAdUnit);
        }

        // The listener is set before the show or load below, so no callback is missed. The
        // listener must not be null, because the close and failure branches both call it.
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // isAdShowing stays true from show until the ad is closed or fails.
                AppState.getInstance().isAdShowing = true;
                ad.show();
            }

            @Override
            public void onAdClosed() {
                AppState.getInstance().isAdShowing = false;
                listener.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                AppState.getInstance().isAdShowing = false;
                listener.onAdFailedToLoad(errorCode);
            }
        });

        // Only the preloaded ad can be loaded at this point; a new ad goes to loadAd and is shown
        // from onAdLoaded.
        if (ad.isLoaded()) {
            AppState.getInstance().isAdShowing = true;
            ad.show();
        } else {
            ad.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * The cached native ad, or null when none has loaded.
     */
    public UnifiedNativeAd getNativeAd() {
        return nativeAd;
    }

    /**
     * The view made for the cached native ad, taken out of any earlier parent so it can be added
     * again; null when none has loaded.
     */
    public UnifiedNativeAdView getNativeAdView() {
        // Adding a view that still has a parent throws, so the view is detached from its earlier
        // screen first.
        if (nativeAdView != null && nativeAdView.getParent() instanceof ViewGroup) {
            ((ViewGroup) nativeAdView.getParent()).removeView(nativeAdView);
        }
        return nativeAdView;
    }

    private void loadNativeAd(final Context context) {
        // At most one native ad is ever cached: this class never clears nativeAd once it is set,
        // so later calls return at once.
        if (nativeAd != null || isNativeAdLoading) return;
        isNativeAdLoading = true;

        AdLoader adLoader = new AdLoader.Builder(context, AdUnitIds.nativeAdUnit)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        isNativeAdLoading = false;
                        nativeAd = unifiedNativeAd;
                        // Inflated with a null root, so the view has no parent until a caller adds
                        // it through getNativeAdView.
                        nativeAdView = (UnifiedNativeAdView) LayoutInflater.from(context)
                                .inflate(R.layout.ad_unified_layout2, null);
                        AppState.getInstance().isNativeAdLoaded = true;
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Only the loading flag is reset, so the next showBanner call tries again.
                        isNativeAdLoading = false;
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
