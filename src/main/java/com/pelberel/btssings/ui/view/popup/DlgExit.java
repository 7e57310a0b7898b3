/*
 * Shows an exit confirmation dialog with a native ad slot and reports the user's choice to an
 * optional ExitDialogListener. The constructor inflates dlg_exit and immediately fills the ad
 * slot. It reuses the native ad and view cached in AdManager when both exist, and otherwise
 * requests a new native ad and inserts it when it arrives. Either way it then asks AdManager to
 * load an interstitial. The exit, positive, assessment and review buttons report onConfirm, and
 * the last two first open the store listing. The negative button reports onCancel. Share only
 * opens the chooser, and every other button dismisses afterwards.
 */
package com.pelberel.btssings.ui.view.popup;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.pelberel.btssings.R;
import com.pelberel.btssings.app.ads.AdUnitIds;
import com.pelberel.btssings.util.AdManager;
import com.pelberel.btssings.util.AppUtils;

public class DlgExit extends BaseDialog {
    public interface ExitDialogListener {
        void onConfirm();

        void onCancel();
    }

    /**
     * Must be an Activity, since loadAds casts it for the interstitial load.
     */
    private Context context;
    /**
     * Null until setListener is called. Each handler checks it, so the buttons still dismiss
     * without one.
     */
    private ExitDialogListener listener;

    /**
     * These four fields are filled from dlg_exit by DlgExit_ViewBinding and are used in
     * setupWindow and loadAds.
     */
    @BindView(R.id.layer_exit)
    ViewGroup layer_exit;
    @BindView(R.id.image_share)
    ViewGroup image_share;
    @BindView(R.id.layer_review)
    ViewGroup layer_review;
    @BindView(R.id.ad_view_layer)
    FrameLayout adViewLayer;

    public DlgExit(Context context) {
        super(context, true, null);
        this.context = context;

        setupWindow();
    }

    private void loadAds() {
        // The cached pair is used only when both the ad and its view are non-null. If either is
        // missing, the else branch requests a fresh ad.
        UnifiedNativeAd ad = AdManager.getInstance().getNativeAd();
        UnifiedNativeAdView nativeAdView = AdManager.getInstance().getNativeAdView();

        if (ad != null && nativeAdView != null) {
            try {
                // This method sets the text, images and the native ad, etc into the ad
                // view.
                TextView headline = nativeAdView.findViewById(R.id.ad_headline);
                // The headline and media asset views are registered before setNativeAd, which is
                // the order the Mobile Ads SDK expects.
                headline.setText(ad.getHeadline());
                nativeAdView.setHeadlineView(headline);
                MediaView adImage = nativeAdView.findViewById(R.id.ad_media);

                nativeAdView.setMediaView(adImage);
                nativeAdView.setNativeAd(ad);

                // Clears the slot first so it holds a single ad view. If anything in this block
                // throws, the exception is swallowed and the dialog opens without the ad.
                adViewLayer.removeAllViews();
                adViewLayer.addView(nativeAdView);

            } catch (Exception e) {
            }
        } else {

            // Instantiate an AdLoader.Builder object and pass your custom ad unit ID.
            AdLoader.Builder builder = new AdLoader.Builder(context, AdUnitIds.nativeAdUnit);

            // OnUnifiedNativeAdLoadedListener implementation.
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    try {
                        UnifiedNativeAdView nativeAdView = (UnifiedNativeAdView) getLayoutInflater()
                                .inflate(R.layout.ad_unified_layout2, null);
                        // This method sets the text, images and the native ad, etc into the ad
                        // view.
                        TextView headline = nativeAdView.findViewById(R.id.ad_headline);
                        headline.setText(unifiedNativeAd.getHeadline());
                        nativeAdView.setHeadlineView(headline);
                        MediaView adImage = nativeAdView.findViewById(R.id.ad_media);

                        nativeAdView.setMediaView(adImage);
                        nativeAdView.setNativeAd(unifiedNativeAd);

                        adViewLayer.removeAllViews();
                        adViewLayer.addView(nativeAdView);

                    } catch (Exception e) {
                    }
                }


            });

            AdLoader adLoader =
                    builder.withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                        }
                    }).withNativeAdOptions(new NativeAdOptions.Builder()
                            .build()).build();


            adLoader.loadAd(new AdRequest.Builder()
                    .build());
        }
        // Runs after either branch, so an interstitial load is requested every time this dialog is
        // constructed.
        AdManager.getInstance().loadInterstitial((Activity) context, true);

    }

    /**
     * Returns this so callers can chain it, e.g. new DlgExit(ctx).setListener(l).show().
     */
    public DlgExit setListener(ExitDialogListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Shares the app's store link through the chooser.
     */
    @OnClick(R.id.btn_share)
    public void onClick_btn_share() {
        // Does not notify the listener or dismiss, so the dialog stays open after sharing.
        AppUtils.shareText(context, AppUtils.resToString(R.string.title_share),
                AppUtils.storeUrl(context.getPackageName()));
    }

    @OnClick(R.id.btn_assessment)
    void onClick_btn_assessment() {
        // Like the review button, it opens the store listing for this app's package before
        // reporting onConfirm and dismissing.
        AppUtils.openStore(context, context.getPackageName());
        if (listener != null)
            listener.onConfirm();
        dismiss();
    }

    @OnClick(R.id.btn_exit)
    public void onClick_btn_layer_1_exit() {
        if (listener != null)
            listener.onConfirm();
        dismiss();
    }

    @OnClick(R.id.btn_review)
    public void onClick_btn_layer_1_review() {
        AppUtils.openStore(context, context.getPackageName());
        if (listener != null)
            listener.onConfirm();
        dismiss();
    }

    @OnClick(R.id.dlg_btn_negative)
    public void onClick_btn_negative() {
        if (listener != null)
            listener.onCancel();
        dismiss();
    }

    @OnClick(R.id.dlg_btn_positive)
    public void onClick_btn_positive() {
        if (listener != null)
            listener.onConfirm();
        dismiss();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void show() {
        super.show();

    }

    /**
     * loadAds and the visibility calls use views from dlg_exit, so they follow setContentView.
     */
    private void setupWindow() {
        setContentView(R.layout.dlg_exit);
        loadAds();
        // Starts on the exit layer with the ad slot visible and the review layer and share image
        // hidden. Nothing in this class changes these afterwards.
        layer_exit.setVisibility(View.VISIBLE);
        layer_review.setVisibility(View.GONE);
        image_share.setVisibility(View.GONE);
        adViewLayer.setVisibility(View.VISIBLE);
    }

}
