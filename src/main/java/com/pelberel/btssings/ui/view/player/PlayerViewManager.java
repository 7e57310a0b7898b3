/*
 * Manages one static WebView that outlives screen changes. attachTo creates it on first use and
 * moves it between parents, applySettings pushes options to the WebView and the quality to the
 * page, loadCurrentVideo renders VideoPlaylist's HTML, runScript calls into the page, and release
 * destroys it. Every method accepts a null WebView, so calls before attachTo or after release do
 * nothing except update VideoQuality.
 */
package com.pelberel.btssings.ui.view.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the one player WebView of the process. It normally sits in FGPlay's layer_player;
 * ACFullMode and ACSaveMode borrow it and give it back to the parent it came from.
 */
public class PlayerViewManager {

    /**
     * This is shared by every screen. Only one parent can hold it at a time, because a View can
     * have only one parent.
     */
    private static WebView webView = null;

    /**
     * Null until FGPlay has created the player, and again after release.
     */
    public static WebView getWebView() {
        return webView;
    }

    /**
     * Creates the player WebView on first use (JavaScript on) and moves it into parent, filling it.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static WebView attachTo(Context context, ViewGroup parent) {
        if (webView == null) {
            // The context of the first caller becomes the WebView's context for its whole life.
            webView = new WebView(context);
            webView.setWebChromeClient(new WebChromeClient());
            webView.setWebViewClient(new WebViewClient());
            applySettings(PlayerSettings.current());
        }

        ViewGroup oldParent = (ViewGroup) webView.getParent();
        // If the WebView is already in parent nothing moves, so repeated onReady calls do not add
        // it again.
        if (oldParent != parent) {
            if (oldParent != null) {
                oldParent.removeView(webView);
            }
            parent.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return webView;
    }

    /**
     * The quality level goes to VideoQuality, so the next page built uses it, and to the page now
     * shown through the YouTube player API.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static void applySettings(PlayerSettings settings) {
        // The level is stored even when there is no WebView yet, so a player created later starts
        // with this quality.
        VideoQuality.qualityLevel = settings.getQualityLevel();

        if (webView == null) return;

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);

        // If the page's player is not ready, runScript's guard skips the call, and the level takes
        // effect through the next page built.
        runScript("player.setPlaybackQuality(\"" + VideoQuality.qualityForLevel() + "\");");
    }

    /**
     * Shows VideoPlaylist's page for its current video. Nothing is loaded for an empty playlist.
     */
    public static void loadCurrentVideo() {
        if (webView == null || VideoPlaylist.currentVideoId() == null) return;

        // The base URL gives the inline page that site's origin, so relative URLs in the HTML
        // resolve against it.
        webView.loadDataWithBaseURL("https://www.youtube.com", VideoPlaylist.buildPlayerHtml(),
                "text/html", "UTF-8", null);
    }

    /**
     * Runs a call on the page's YouTube player; it does nothing while the player is not ready.
     */
    public static void runScript(String script) {
        if (webView == null) return;

        // The result callback is null, so whatever the script returns is dropped.
        webView.evaluateJavascript("if (window.player && player.getPlayerState) { " + script + " }", null);
    }

    /**
     * Detaches and destroys the player WebView; the next attachTo creates a new one.
     */
    public static void release() {
        if (webView == null) return;

        ViewGroup parent = (ViewGroup) webView.getParent();
        if (parent != null) {
            parent.removeView(webView);
        }
        // The WebView is detached before destroy. A destroyed WebView must not be used again,
        // which is why the reference is cleared.
        webView.destroy();
        webView = null;
    }
}
