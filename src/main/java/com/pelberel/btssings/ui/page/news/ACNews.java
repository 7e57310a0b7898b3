/*
 * Hosts the news page: the activity inflates activity_news, places an FGNews built from its intent
 * extras into fragment_container, and on each resume adds one banner AdView to layer_banner_ad
 * when AppState reports native banners shown. The banner container comes from the generated
 * ACNews_ViewBinding, and adView stays null until the first resume that shows ads.
 */
package com.pelberel.btssings.ui.page.news;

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

public class ACNews extends ACBase {

        @BindView(R.id.layer_banner_ad) RelativeLayout layer_banner_ad;
        private AdView adView;

        @Override
        protected void cleanupViews() {

        }

        @Override
        protected void initData() {
                FGNews fg = FGNews.newInstance(getIntent().getExtras());
                showFragment(R.id.fragment_container, fg, FGNews.TAG, false, false);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.activity_news);
        }

        @Override
        protected void onDestroy() {
                super.onDestroy();
        }

        @Override
        protected void onNewIntent(Intent intent) {
                super.onNewIntent(intent);
                // Replaces the stored intent so later getIntent() calls see the newest extras; the
                // fragment already shown keeps the arguments it was built with.
                setIntent(intent);
        }

        @Override
        protected void onResume() {
                super.onResume();

                if (AppState.getInstance().isNativeBannerShown()) {
                        // The null check makes repeated resumes reuse the first AdView, so only
                        // one banner is added to the layer and loaded once per activity instance.
                        if (adView == null) {
                                adView = new AdView(this);
                                layer_banner_ad.addView(adView);
                                AdManager.getInstance().loadBanner(adView, AdUnitIds.bannerAdUnit);
                        }
                }
        }
}
