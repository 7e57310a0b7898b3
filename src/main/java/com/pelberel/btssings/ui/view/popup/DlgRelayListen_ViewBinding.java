/*
 * Connects a DlgRelayListen to its inflated view. It assigns tv_title and iv_thumbnail using the
 * same ids as the dialog's @BindView annotations, and routes the two buttons with the @OnClick ids
 * to onClick_btn_negative and onClick_btn_positive. unbind nulls the dialog fields, detaches both
 * listeners and drops the button references.
 */
package com.pelberel.btssings.ui.view.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DlgRelayListen_ViewBinding implements Unbinder {
    private DlgRelayListen target;

    private View negativeButton;
    private View positiveButton;

    public DlgRelayListen_ViewBinding(DlgRelayListen target, View view) {
        this.target = target;

        // Each lookup throws IllegalStateException, naming the field or method in the message,
        // when the id is missing or the view is not of the requested type.
        target.tv_title = Utils.findRequiredViewAsType(view, 2131231149, "field 'tv_title'", TextView.class);
        target.iv_thumbnail = Utils.findRequiredViewAsType(view, 2131230919, "field 'iv_thumbnail'", ImageView.class);
        negativeButton = Utils.findRequiredView(view, 2131230802, "method 'onClick_btn_negative'");
        negativeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick_btn_negative();
            }
        });
        positiveButton = Utils.findRequiredView(view, 2131230807, "method 'onClick_btn_positive'");
        positiveButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick_btn_positive();
            }
        });
    }

    @Override
    public void unbind() {
        DlgRelayListen target = this.target;
        // A second unbind throws because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.iv_thumbnail = null;

        negativeButton.setOnClickListener(null);
        negativeButton = null;
        positiveButton.setOnClickListener(null);
        positiveButton = null;
    }
}
