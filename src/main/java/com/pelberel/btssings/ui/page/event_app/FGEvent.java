/*
 * Shows one event. onReady reads the idx, title, link and layout from the fragment arguments, puts
 * the title in the header and loads the link into a JavaScript-enabled WebView. The entry button
 * opens EventInputUserInfoPppup; the name and phone it returns go through register to ApiManager
 * together with the event idx and layout, and the result is shown as a toast. Close finishes the
 * hosting activity, and the browser and share buttons reuse the stored link and title.
 */
package com.pelberel.btssings.ui.page.event_app;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelberel.btssings.R;
import com.pelberel.btssings.app.base.BaseFragment;
import com.pelberel.btssings.data.data.DRequest;
import com.pelberel.btssings.data.data.DataEvent;
import com.pelberel.btssings.data.data.api.DAPIBase;
import com.pelberel.btssings.ui.view.event_banner.EventInputUserInfoPppup;
import com.pelberel.btssings.util.AppUtils;
import com.pelberel.btssings.utils.api.ApiCallback;
import com.pelberel.btssings.utils.api.ApiManager;

/**
 * Event page: the event's title and its page in the WebView, the entry form, close and share. The
 * event comes as the arguments that makeArguments builds (ACEvent passes its extras on).
 */
public class FGEvent extends BaseFragment {

    public static final String TAG = FGEvent.class.getSimpleName();

    public static final String PARAM_EVENT_IDX = "PARAM_EVENT_IDX";
    public static final String PARAM_EVENT_TITLE = "PARAM_EVENT_TITLE";
    public static final String PARAM_EVENT_URL = "PARAM_EVENT_URL";
    public static final String PARAM_EVENT_LAYOUT = "PARAM_EVENT_LAYOUT";

    @BindView(2131230930)
    ViewGroup layer_buttons;
    @BindView(2131231174)
    WebView webview;
    @BindView(2131231149)
    TextView tv_title;

    /**
     * These are filled from the arguments in onReady. register, the browser button and share read
     * them later, so they hold real values only after onReady has run.
     */
    private int eventIdx;
    private String title;
    private String url;
    private int layout;

    /**
     * The extras that open the event page for event (put them on an ACEvent intent).
     */
    public static Bundle makeArguments(DataEvent event) {
        Bundle args = new Bundle();
        args.putInt(PARAM_EVENT_IDX, event.getEvent_idx());
        // A null title or link is stored as null; the getString defaults in onReady turn it into
        // an empty string.
        args.putString(PARAM_EVENT_TITLE, event.getTitle());
        args.putString(PARAM_EVENT_URL, event.getLink_url());
        args.putInt(PARAM_EVENT_LAYOUT, event.getLayout());
        return args;
    }

    public static FGEvent newInstance(Bundle args) {
        FGEvent fragment = new FGEvent();

        // Null args become an empty bundle, so getArguments in onReady never returns null; every
        // value then falls back to its default (idx 0, layout 0, empty title and link).
        if (args == null) {
            args = new Bundle();
        }

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fg_event, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onReady() {
        Bundle args = getArguments();
        eventIdx = args.getInt(PARAM_EVENT_IDX, 0);
        title = args.getString(PARAM_EVENT_TITLE, "");
        url = args.getString(PARAM_EVENT_URL, "");
        layout = args.getInt(PARAM_EVENT_LAYOUT, 0);

        tv_title.setText(title);
        setTitle(title);

        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        webview.setWebChromeClient(new WebChromeClient());
        webview.setWebViewClient(new WebViewClient());
        // An empty link leaves the WebView blank instead of loading an empty URL.
        if (!TextUtils.isEmpty(url)) {
            webview.loadUrl(url);
        }
    }

    @Override
    public void onCleanup() {

    }

    /**
     * Sends the entry to /app/event/register and reports the result.
     */
    private void register(String name, String phone) {
        // The request is tied to the activity and to this fragment's disposables. Success, error
        // and a failure code each only show a toast, and nothing else on the screen changes, so
        // the user can send another entry.
        ApiManager.requestEventRegister(new DRequest(activity, disposables, new ApiCallback() {
            @Override
            public void onSuccess(DAPIBase response) {
                Toast.makeText(activity, "Your entry has been sent.", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(activity, "The entry could not be sent.", Toast.LENGTH_SHORT).show();
            }

            @Override
            public boolean onFail(int code) {
                Toast.makeText(activity, "The entry could not be sent.", Toast.LENGTH_SHORT).show();
                return true;
            }
        }), eventIdx, name, phone, layout);
    }

    @OnClick(2131230782)
    public void onClick_btn_close() {
        // This finishes the hosting activity, not just this fragment.
        activity.finish();
    }

    @OnClick(2131230787)
    public void onClick_btn_enter_event() {
        // The popup checks the fields itself, so onEnter arrives only with a non-empty name and
        // all three phone parts filled.
        new EventInputUserInfoPppup(activity, new EventInputUserInfoPppup.OnEnterListener() {
            @Override
            public void onEnter(String name, String phone) {
                register(name, phone);
            }
        }).show();
    }

    /**
     * Opens the event's page in the browser.
     */
    @OnClick(2131230781)
    public void onClick_btn_check_event() {
        // Without a link there is nothing to open.
        if (TextUtils.isEmpty(url)) return;

        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @OnClick({2131231146, 2131230791})
    public void onClick_shareButton() {
        // The shared text is the title, a newline and the link. Example: title "Fan Meet" and link
        // "u" give "Fan Meet\nu"; with no link the second line is empty.
        AppUtils.shareText(activity, AppUtils.resToString(R.string.title_share), title + "\n" + url);
    }
}
