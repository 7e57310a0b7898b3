/*
 * Hosts the song list screen: once setup reaches initData it places an FGSongList built from this
 * activity's intent extras into the contents layer. On resume it may add a banner ad to the bound
 * banner layer, creating it at most once per activity instance, and destroys that ad when the
 * activity is destroyed.
 */
package com.pelberel.btssings.ui.page.song_list;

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

public class ACSongList extends ACBase {

    @BindView(R.id.layer_banner_ad) RelativeLayout layer_banner_ad;
    private AdView adView;

    @Override
    protected void cleanupViews() {
    }

    @Override
    protected void initData() {
        // The intent extras become the fragment's arguments, so whatever song list data the caller
        // put in the intent is what FGSongList reads in onReady.
        showFragment(R.id.layer_contents, FGSongList.newInstance(getIntent().getExtras()), FGSongList.TAG, false, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_song_list);

    }

    @Override
    protected void onDestroy() {
        // adView stays null when no banner was ever created, so the check is needed before
        // destroying it.
        if (adView != null) adView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls return the newest extras instead
        // of the ones the activity was first launched with.
        setIntent(intent);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check keeps repeated resumes from stacking extra AdViews into the layer; the
        // banner is only created while AppState reports the native banner as shown.
        if (AppState.getInstance().isNativeBannerShown() && adView == null) {
            adView = new AdView(this);
            layer_banner_ad.addView(adView);
            AdManager.getInstance().loadBanner(adView, AdUnitIds.bannerAdUnit);
        }

    }

}
