/*
 * Main page hosting the navigation drawer, the main feed fragment and an optional banner ad. When
 * it is launched or relaunched with the receive_push extra, it logs a push analytics event. Drawer
 * header items open external links, the storage page or the app's store listing. The banner is
 * created lazily in onResume and destroyed in onDestroy. cleanupViews unregisters from EventBus
 * and persists the play queue.
 */
package com.pelberel.btssings.ui.page.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelberel.btssings.R;
import com.pelberel.btssings.app.AppState;
import com.pelberel.btssings.app.base.ACBase;
import com.pelberel.btssings.ui.page.main.fg.FGMainPage;
import com.pelberel.btssings.ui.page.storage.ACStorage;
import com.pelberel.btssings.util.AdManager;
import com.pelberel.btssings.util.AppUtils;
import com.pelberel.btssings.util.PlayQueueStore;

public class ACMain extends ACBase implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {
    @BindView(R.id.drawer_layout)
    protected DrawerLayout drawer;
    @BindView(R.id.layer_banner_ad)
    protected RelativeLayout layer_banner_ad;

    /**
     * Created at most once. Null means no banner has been added yet.
     */
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_main);

        Intent intentReceived = getIntent();
        if (intentReceived != null) {
            // A missing extra defaults to false, so ordinary launches log nothing.
            boolean isFromPushMessage = intentReceived.getBooleanExtra("receive_push", false);
            if (isFromPushMessage) {
                Bundle eventBundle = new Bundle();
                eventBundle.putString("push_type", "app_launching");
                FirebaseAnalytics.getInstance(this).logEvent("push_event", eventBundle);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Reached when the running page is reused for a new intent, so a push relaunch is also
        // counted.
        if (intent != null) {
            boolean isFromPushMessage = intent.getBooleanExtra("receive_push", false);
            if (isFromPushMessage) {
                Bundle eventBundle = new Bundle();
                eventBundle.putString("push_type", "app_launching");
                FirebaseAnalytics.getInstance(this).logEvent("push_event", eventBundle);
            }
        }

        // Later getIntent calls see this intent instead of the launching one.
        setIntent(intent);
    }


    @Override
    protected void onResume() {
        super.onResume();

        if (AppState.getInstance().isNativeBannerShown()) {
            // The null check keeps each resume from adding and loading another banner view.
            if (adView == null) {
                adView = new AdView(this);
                layer_banner_ad.addView(adView);
                AdManager adManager = AdManager.getInstance();
                adManager.loadBanner(adView);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the ad view's resources before the page goes away.
        if (adView != null) adView.destroy();
        super.onDestroy();
    }

    @Override
    protected void cleanupViews() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        // The play queue is saved as part of view cleanup.
        PlayQueueStore.persistQueue();
    }

    @Override
    protected void initData() {
        initDrawer();

        // The launch extras, possibly null, are passed into the feed fragment.
        FGMainPage fgFeed = FGMainPage.newInstance(getIntent().getExtras());
        showFragment(R.id.layout_content, fgFeed, FGMainPage.TAG, false, true);

        setExitOnBack(true);
    }

    private void initDrawer() {
        // Looked up again by the same id the binding uses, so it refers to the same drawer.
        drawer = findViewById(R.id.drawer_layout);

        // No toolbar is passed, so the toggle only tracks drawer state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, null, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(ACMain.this);
        TextView txt_version = navigationView.getHeaderView(0).findViewById(R.id.txt_version);
        // The version label is a fixed string.
        txt_version.setText("1.0");

        navigationView.getHeaderView(0).findViewById(R.id.view_facebook).setOnClickListener(ACMain.this);
        navigationView.getHeaderView(0).findViewById(R.id.view_instagram).setOnClickListener(ACMain.this);
        navigationView.getHeaderView(0).findViewById(R.id.view_twitter).setOnClickListener(ACMain.this);
        navigationView.getHeaderView(0).findViewById(R.id.view_weibo).setOnClickListener(ACMain.this);
        navigationView.getHeaderView(0).findViewById(R.id.view_youtube).setOnClickListener(ACMain.this);

        navigationView.getHeaderView(0).findViewById(R.id.view_download_library).setOnClickListener(ACMain.this);
        navigationView.getHeaderView(0).findViewById(R.id.view_rate_us).setOnClickListener(ACMain.this);
    }

    @Override
    public void onClick(View v) {
        // The drawer closes before any header click is handled.
        drawer.closeDrawers();

        int id = v.getId();

        Intent intent = null;

        if (id == R.id.view_facebook) {
            // Each social item opens its link with ACTION_VIEW in whatever app handles it.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://bit.ly/2NYF6kj"));
            startActivity(intent);
        } else if (id == R.id.view_twitter) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://bit.ly/38xjlS7"));
            startActivity(intent);
        } else if (id == R.id.view_instagram) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://bit.ly/38wYpL0"));
            startActivity(intent);
        } else if (id == R.id.view_weibo) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://bit.ly/38CivDB"));
            startActivity(intent);
        } else if (id == R.id.view_youtube) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://bit.ly/2O0WpRU"));
            startActivity(intent);
        } else if (id == R.id.view_download_library) {
            intent = new Intent(ACMain.this, ACStorage.class);
            ACMain.this.startActivity(intent);
        } else if (id == R.id.view_rate_us) {
            // Opens the store listing for the app's own package id.
            AppUtils.openStore(ACMain.this, "com.pelberel.btssings");
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Returning false handles no menu item and leaves none shown as selected.
        return false;
    }

}
