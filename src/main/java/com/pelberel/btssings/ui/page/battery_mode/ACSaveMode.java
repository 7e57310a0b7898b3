/*
 * Runs a dimmed screen that keeps the shared player WebView playing. initData takes the WebView
 * from PlayerViewManager, detaches it from whatever parent holds it, puts it under the overlay,
 * applies the shared PlayerSettings and then lowers the window brightness. Every way out (back
 * press, the exit button and cleanupViews) goes through restorePlayer, which hands the WebView
 * back to the parent it was taken from, so the player screen gets its view again.
 */
package com.pelberel.btssings.ui.page.battery_mode;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelberel.btssings.R;
import com.pelberel.btssings.app.base.ACBase;
import com.pelberel.btssings.ui.view.player.PlayerSettings;
import com.pelberel.btssings.ui.view.player.PlayerViewManager;

/**
 * Battery-save mode: the player WebView is borrowed into layer_player under the dark layer_touch
 * overlay at the lowest screen brightness while playback goes on; exit gives it back to the parent
 * it came from.
 */
public class ACSaveMode extends ACBase {

    @BindView(2131230963)
    RelativeLayout layer_player;
    @BindView(2131230958)
    ViewGroup layer_touch;

    /**
     * Both are set in initData. originalParent stays null if the WebView had no parent when it was
     * borrowed, and in that case restorePlayer hands nothing back.
     */
    private WebView webView = null;
    private ViewGroup originalParent = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_save_mode);
    }

    @Override
    protected void initData() {
        webView = PlayerViewManager.getWebView();
        // With no player created yet, or after release, there is nothing to show, so the screen
        // closes at once.
        if (webView == null) {
            finish();
            return;
        }

        // The WebView must leave its old parent first: a View that already has a parent cannot be
        // added to another ViewGroup, and addView would throw.
        originalParent = (ViewGroup) webView.getParent();
        if (originalParent != null) {
            originalParent.removeView(webView);
        }
        layer_player.addView(webView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        PlayerViewManager.applySettings(PlayerSettings.current());

        layer_touch.setVisibility(View.VISIBLE);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Window brightness is a 0 to 1 fraction that holds only while this window is in front; it
        // overrides the system setting without changing it.
        params.screenBrightness = 0.01f;
        getWindow().setAttributes(params);
    }

    @Override
    protected void cleanupViews() {
        restorePlayer();
    }

    /**
     * Gives the WebView back once; later calls find it gone from layer_player and do nothing.
     */
    private void restorePlayer() {
        // The parent check also covers a WebView that some other screen has taken since, so it is
        // not pulled out of there.
        if (webView == null || originalParent == null || webView.getParent() != layer_player) return;

        layer_player.removeView(webView);
        originalParent.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onBackPressed() {
        // The WebView is restored before super finishes the activity, so it is back in its parent
        // before the player screen shows again.
        restorePlayer();
        super.onBackPressed();
    }

    @OnClick(2131230788)
    public void onClick_btn_exit() {
        restorePlayer();
        finish();
    }
}
