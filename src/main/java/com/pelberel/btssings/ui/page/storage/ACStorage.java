/*
 * Hosts the liked-songs screen. It inflates its layout and places an FGStorage fragment built from
 * the launching intent's extras. The first time the screen resumes while the app state allows
 * banners, it also adds a banner ad. The ad view is kept in a field so that onDestroy can release
 * it.
 */
package com.pelberel.btssings.ui.page.storage;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.google.android.gms.ads.AdView;
import com.pelberel.btssings.R;
import com.pelberel.btssings.app.AppState;
import com.pelberel.btssings.app.ads.AdUnitIds;
import com.pelberel.btssings.app.base.ACBase;
import com.pelberel.btssings.util.AdManager;

public class ACStorage extends ACBase {

    private AdView adView;

    @BindView(R.id.layer_banner_ad)
    RelativeLayout layer_banner_ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.atv_fragment_storage);

    }

    @Override
    protected void onNewIntent(Intent newintent) {
        super.onNewIntent(newintent);
        // Replaces the stored intent so that later getIntent calls return the newest intent
        // instead of the one that first started the activity.
        setIntent(newintent);
    }

    @Override
    protected void onDestroy() {
        // Null when the banner was never created during this activity's life, so destroy runs only
        // on a banner that exists.
        if (adView != null) adView.destroy();
        super.onDestroy();
    }


    @Override
    protected void initData() {
        // Extras can be null here; newInstance swaps a null Bundle for an empty one.
        showFragment(R.id.flt_fragment_management_background, FGStorage.newInstance(
                getIntent().getExtras()),
                FGStorage.TAG, false, false);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The banner is created only once, when ads are enabled
        if(AppState.getInstance().isNativeBannerShown() && adView == null) {
            adView = new AdView(this);
            layer_banner_ad.addView(adView);

            AdManager.getInstance().loadBanner(adView, AdUnitIds.bannerAdUnit);
        }

    }

    @Override
    protected void cleanupViews() {

    }

}
