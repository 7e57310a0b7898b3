/*
 * Hosts a web page screen: initData places an FGWeb fragment, built from the launching intent's
 * extras, into fl_content, and onResume adds one banner AdView to layer_banner_ad. layer_banner_ad
 * is assigned only by ACWeb_ViewBinding, so onResume needs that binding in place.
 */
package com.pelberel.btssings.ui.page.webview;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.google.android.gms.ads.AdView;
import com.pelberel.btssings.R;
import com.pelberel.btssings.app.ads.AdUnitIds;
import com.pelberel.btssings.app.base.ACBase;
import com.pelberel.btssings.util.AdManager;

public class ACWeb extends ACBase {

    @BindView(R.id.layer_banner_ad)
    protected RelativeLayout layer_banner_ad;
    private AdView adView;
    /**
     * Guards onResume so the AdView is created and added only on the first resume of this
     * instance; later resumes keep the one already in the layout.
     */
    private boolean bannerLoaded = false;


    @Override
    protected void cleanupViews() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {
        // The intent's extras go straight to FGWeb.newInstance, which substitutes an empty Bundle
        // when there are none.
        showFragment(R.id.fl_content, FGWeb.newInstance(getIntent().getExtras()), FGWeb.TAG, false, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_web);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent() calls return the newest extras instead
        // of those from the first launch.
        setIntent(intent);

    }

    @Override
    protected void onResume() {
        super.onResume();

        if (!bannerLoaded) {
            bannerLoaded = true;
            adView = new AdView(this);
            layer_banner_ad.addView(adView);
            AdManager.getInstance().showBanner(adView, AdUnitIds.bannerAdUnit);
        }

    }
}
