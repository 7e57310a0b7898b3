/*
 * Shows one URL in an embedded WebView. newInstance stores the caller's Bundle as arguments, and
 * onReady reads PARAM_WEBVIEW_TITLE and PARAM_WEBVIEW_URL from it, sets the screen title,
 * configures wb_guide and loads the page. Links followed inside the page stay in the same WebView
 * through UrlOverrideClient. wb_guide is assigned only by FGWeb_ViewBinding, so onReady needs that
 * binding in place.
 */
package com.pelberel.btssings.ui.page.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.pelberel.btssings.R;
import com.pelberel.btssings.app.base.BaseFragment;
import com.pelberel.btssings.util.AppUtils;

public class FGWeb extends BaseFragment {

    public static final String TAG = FGWeb.class.getSimpleName();
    @BindView(R.id.wb_guide)
    WebView wb_guide;


    /**
     * A null bundle is replaced with an empty one, so fragments made here always have non-null
     * arguments and both lookups in onReady fall back to their empty defaults.
     */
    public static FGWeb newInstance(Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }

        FGWeb fragment = new FGWeb();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fg_web, null);
    }

    @Override
    public void onReady() {
        // Missing keys yield empty strings; an empty title then falls back to the app_name string,
        // e.g. an intent with no PARAM_WEBVIEW_TITLE extra shows the app name as the title.
        String title = getArguments().getString("PARAM_WEBVIEW_TITLE", "");
        String url = getArguments().getString("PARAM_WEBVIEW_URL", "");

        if (TextUtils.isEmpty(title))
            title = AppUtils.resToString(R.string.app_name);

        setTitle(title);

        // JavaScript and DOM storage are enabled, pop-up windows and zoom are disabled, and wide
        // viewport with overview mode makes the page fit the view's width.
        wb_guide.getSettings().setJavaScriptEnabled(true);
        wb_guide.setWebChromeClient(new WebChromeClient());
        wb_guide.setWebViewClient(new UrlOverrideClient());
        wb_guide.getSettings().setPluginState(WebSettings.PluginState.ON);
        wb_guide.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        wb_guide.getSettings().setSupportMultipleWindows(false);
        wb_guide.getSettings().setSupportZoom(false);
        wb_guide.setVerticalScrollBarEnabled(false);
        wb_guide.setHorizontalScrollBarEnabled(false);
        wb_guide.getSettings().setDomStorageEnabled(true);
        wb_guide.getSettings().setLoadWithOverviewMode(true);
        wb_guide.getSettings().setUseWideViewPort(true);

        wb_guide.loadUrl(url);
    }

    @Override
    public void onCleanup() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Every link the page follows is loaded into the same WebView; returning true tells the
     * WebView the navigation was handled here, so it is not handed to another app.
     */
    private class UrlOverrideClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
