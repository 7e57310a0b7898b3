/*
 * Activity for the song search screen: it places an FGFindSong fragment, built from the intent
 * extras, into a container and, when the app state allows, adds a banner ad to layer_banner_ad.
 * The banner is created in onResume, at most once per activity instance, and destroyed in
 * onDestroy.
 */
package com.pelberel.btssings.ui.page.find_song;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.google.android.gms.ads.AdView;
import com.pelberel.btssings.app.AppState;
import com.pelberel.btssings.app.ads.AdUnitIds;
import com.pelberel.btssings.app.base.ACBase;
import com.pelberel.btssings.util.AdManager;

public class ACFindSong extends ACBase {
    //--------------------------------------------------------------------------------
    // Component
    //--------------------------------------------------------------------------------
    @BindView(2131230925)
    RelativeLayout layer_banner_ad;



    //--------------------------------------------------------------------------------
    // Member Variables
    //--------------------------------------------------------------------------------
    private AdView adView;

    //--------------------------------------------------------------------------------
    // Initialize
    //--------------------------------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427395);
    }

    @Override
    protected void cleanupViews() {

    }

    @Override
    protected void initData() {
        showFragment(2131230964, FGFindSong.newInstance(getIntent().getExtras()),
                FGFindSong.TAG, false, false);

    }


    //--------------------------------------------------------------------------------
    // Life Cycle
    //--------------------------------------------------------------------------------

    @Override
    protected void onResume() {
        super.onResume();


        if(AppState.getInstance().isNativeBannerShown()) {
            // onResume runs on every return to the screen, so the null check keeps a second AdView
            // from being added and loaded; if the flag is off at the first resume but on later,
            // the banner is created then.
            if(adView == null) {
                adView = new AdView(this);
                layer_banner_ad.addView(adView);


                AdManager.getInstance().loadBanner(adView, AdUnitIds.bannerAdUnit);

            }
        }
    }

    @Override
    protected void onDestroy() {
        // adView is still null when the banner flag was never on, so destroy runs only for a
        // banner that was created.
        if (adView != null) adView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so any later getIntent call sees the newest extras instead of
        // those the activity was started with.
        setIntent(intent);
    }
}
