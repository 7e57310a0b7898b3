/*
 * Previews the first event in AppState's event list in a WebView. A tap on the layer over the page
 * opens that event's detail screen, ACEvent, with FGEvent's arguments. The constructor picks the
 * event and starts loading its link. Both close buttons share onClick_btn_close, which records the
 * checkbox choice in AppState before dismissing and notifying the listener.
 */
package com.pelberel.btssings.ui.view.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelberel.btssings.R;
import com.pelberel.btssings.app.AppState;
import com.pelberel.btssings.data.data.DataEvent;
import com.pelberel.btssings.ui.page.event_app.ACEvent;
import com.pelberel.btssings.ui.page.event_app.FGEvent;

import java.util.ArrayList;

/**
 * Event popup of the main screen: the first event's page in the WebView; a tap opens that event.
 * "Don't show today" hides it until the date changes. Closing goes on through onConfirm.
 */
public class DlgEvent extends BaseDialog {

    public interface DialogListener {
        void onConfirm();

        void onCancel();
    }

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.chb_donot_today)
    CheckBox chb_donot_today;

    private Context context;
    private DialogListener listener;
    /**
     * Stays null when the event list is empty; the WebView then loads nothing and a tap on it does
     * nothing.
     */
    private DataEvent event = null;

    @SuppressLint("SetJavaScriptEnabled")
    public DlgEvent(Context context, DialogListener listener) {
        super(context, true, null);
        this.context = context;
        this.listener = listener;

        setContentView(R.layout.dlg_event);

        ArrayList<DataEvent> events = AppState.getInstance().getEvents();
        if (events.size() > 0) {
            event = events.get(0);

            webview.getSettings().setJavaScriptEnabled(true);
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to an outside browser.
            webview.setWebViewClient(new WebViewClient());
            webview.loadUrl(event.getLink_url());
        }
    }

    @OnClick(R.id.layer_webview)
    public void onClick_layer_webview() {
        if (event == null) return;

        // The dialog stays open while the event screen starts; only the close buttons dismiss it.
        Intent intent = new Intent(context, ACEvent.class);
        intent.putExtras(FGEvent.makeArguments(event));
        context.startActivity(intent);
    }

    @OnClick(R.id.btn_donot_today)
    public void onClick_btn_donot_today() {
        // The box is checked first so the shared close path records the choice, and both buttons
        // then end the same way.
        chb_donot_today.setChecked(true);
        onClick_btn_close();
    }

    @OnClick(R.id.btn_close)
    public void onClick_btn_close() {
        if (chb_donot_today.isChecked()) {
            AppState.getInstance().markEventSeenToday();
        }
        // onConfirm runs after dismiss on every close, with or without the checkbox; this class
        // never calls onCancel.
        dismiss();
        if (listener != null)
            listener.onConfirm();
    }
}
