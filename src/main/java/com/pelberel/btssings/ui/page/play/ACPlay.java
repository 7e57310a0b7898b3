/*
 * Hosts the player fragment and a banner ad. initData creates FGPlay from the launch extras. When
 * the activity is reused, onNewIntent gives the new extras to the existing FGPlay through
 * handleArguments instead of creating another fragment. onResume adds a banner once per instance
 * when AppState allows it.
 */
package com.pelberel.btssings.ui.page.play;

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

/**
 * Player screen. It hosts FGPlay, which plays the queue in AppState.getSongs(); the launch extras
 * become FGPlay's arguments.
 */
public class ACPlay extends ACBase {

    // int song_idx of the queue's song to start at; without it the queue starts at its first song
    public static final String PARAM_PLAY_SONG_IDX = "PARAM_PLAY_SONG_IDX";

    // int song_idx of a song that is not in the queue (the caller cleared it): it is fetched and
    // played as the whole queue
    public static final String PARAM_PLAY_UNKOWN_SONG_IDX = "PARAM_PLAY_UNKOWN_SONG_IDX";

    // int, from the song notification: 0 play, 1 next, 2 previous song of the current queue
    public static final String PARAM_PLAY_SONG_TYPE = "PARAM_PLAY_SONG_TYPE";

    // boolean, true when the song notification opened this screen
    public static final String PARAM_PLAY_BY_NOTIFICATION = "PARAM_PLAY_BY_NOTIFICATION";

    @BindView(2131230925)
    RelativeLayout layer_banner_ad;

    private AdView adView;

    private FGPlay fgPlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_play);
    }

    @Override
    protected void initData() {
        // getExtras may be null; FGPlay.newInstance replaces null with an empty bundle, which
        // starts the queue at its first song.
        fgPlay = FGPlay.newInstance(getIntent().getExtras());
        showFragment(R.id.layout_content, fgPlay, FGPlay.TAG, false, false);
    }

    @Override
    protected void cleanupViews() {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // One AdView per activity instance.
        if (AppState.getInstance().isNativeBannerShown()) {
            // onResume runs every time the user comes back to this screen, so without this check
            // each return would add and load another banner.
            if (adView == null) {
                adView = new AdView(this);
                layer_banner_ad.addView(adView);

                AdManager.getInstance().loadBanner(adView, AdUnitIds.bannerAdUnit);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // After setIntent, getIntent returns the latest launch rather than the first one.
        setIntent(intent);

        // The player already shown takes the new extras.
        if (fgPlay != null && fgPlay.getView() != null) {
            // getView is null before the fragment's view exists or after it is destroyed; in that
            // case these extras are not applied here.
            fgPlay.handleArguments(intent.getExtras());
        }
    }
}
