/*
 * Screen that hosts the other-apps fragment and an optional banner ad. onCreate sets the layout,
 * and initData places an FGOtherApps built from the launching intent's extras. onResume adds and
 * loads a banner only when app state allows one and none exists yet. onNewIntent replaces the
 * stored intent so that later getIntent calls see the newest extras, and onDestroy releases the
 * banner.
 */
package com.pelberel.btssings.ui.page.friend_apps;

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

public class ACOtherApps extends ACBase {

    @BindView(R.id.layer_banner_ad) RelativeLayout layer_banner_ad;

    private AdView adView;

    @Override
    protected void initData() {
        // 2131230964 is the fragment container view
        showFragment(2131230964, FGOtherApps.newInstance(getIntent().getExtras()), FGOtherApps.TAG, false, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ac_other_apps);
    }

    @Override
    protected void cleanupViews() {
    }

    @Override
    protected void onDestroy() {
        // adView stays null when no banner was ever created, hence the guard.
        if (adView != null) adView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The null check stops repeated resumes from stacking extra banners into the layer, so at
        // most one AdView is created per activity instance.
        if (AppState.getInstance().isNativeBannerShown() && adView == null) {
            adView = new AdView(this);
            layer_banner_ad.addView(adView);

            AdManager.getInstance().loadBanner(adView, AdUnitIds.bannerAdUnit);
        }
    }
}
