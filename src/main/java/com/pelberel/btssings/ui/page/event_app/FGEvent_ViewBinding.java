/*
 * Connects FGEvent's views to its fields and click handlers, and later disconnects them. The
 * constructor looks up three views for FGEvent's fields and five clickable views whose listeners
 * call the fragment's handlers, keeping each clickable view so unbind can remove its listener.
 * unbind may run only once after the constructor, since it nulls the target and a second call
 * throws.
 */
package com.pelberel.btssings.ui.page.event_app;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FGEvent_ViewBinding implements Unbinder {
    private FGEvent target;

    private View viewBtnCheckEvent;

    private View viewBtnClose;

    private View viewBtnEnterEvent;

    private View viewShareButton;

    private View viewBtnShare;

    /**
     * Each required lookup throws if the id is missing from source or the view has the wrong type,
     * so the layout must contain every one of these ids before the fragment can be bound.
     */
    public FGEvent_ViewBinding(final FGEvent target, View source) {
        this.target = target;

        View view;
        target.layer_buttons = Utils.findRequiredViewAsType(source, 2131230930, "field 'layer_buttons'", ViewGroup.class);
        target.webview = Utils.findRequiredViewAsType(source, 2131231174, "field 'webview'", WebView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, 2131231149, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, 2131230782, "method 'onClick_btn_close'");
        viewBtnClose = view;
        // The debouncing listener ignores further clicks until the main thread has finished with
        // the first one, so a fast double tap on close runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick_btn_close();
            }
        });
        view = Utils.findRequiredView(source, 2131230787, "method 'onClick_btn_enter_event'");
        viewBtnEnterEvent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick_btn_enter_event();
            }
        });
        view = Utils.findRequiredView(source, 2131230781, "method 'onClick_btn_check_event'");
        viewBtnCheckEvent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick_btn_check_event();
            }
        });
        view = Utils.findRequiredView(source, 2131231146, "method 'onClick_shareButton'");
        viewShareButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick_shareButton();
            }
        });
        // A second view is wired to the same share handler, so either control starts the same
        // share action.
        view = Utils.findRequiredView(source, 2131230791, "method 'onClick_shareButton'");
        viewBtnShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick_shareButton();
            }
        });
    }

    @Override
    public void unbind() {
        FGEvent target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layer_buttons = null;
        target.webview = null;
        target.tv_title = null;

        // Each listener holds the target, so removing the listeners drops that reference from the
        // views; the view fields are then nulled so the binding keeps none of them.
        viewBtnClose.setOnClickListener(null);
        viewBtnClose = null;
        viewBtnEnterEvent.setOnClickListener(null);
        viewBtnEnterEvent = null;
        viewBtnCheckEvent.setOnClickListener(null);
        viewBtnCheckEvent = null;
        viewShareButton.setOnClickListener(null);
        viewShareButton = null;
        viewBtnShare.setOnClickListener(null);
        viewBtnShare = null;
    }
}
