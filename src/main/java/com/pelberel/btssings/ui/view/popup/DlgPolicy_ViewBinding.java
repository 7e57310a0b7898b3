/*
 * Wires a DlgPolicy to its inflated view: the constructor assigns tv_comments and attaches click
 * listeners to two buttons that call the dialog's onClick_btn_play and onClick_btn_dont_see.
 * unbind undoes all of this. The button views are kept in fields only so that unbind can detach
 * their listeners.
 */
package com.pelberel.btssings.ui.view.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DlgPolicy_ViewBinding implements Unbinder {
    private DlgPolicy target;

    private View playButton;
    private View dontSeeButton;

    public DlgPolicy_ViewBinding(DlgPolicy target, View view) {
        this.target = target;

        target.tv_comments = Utils.findRequiredViewAsType(view, 2131231115, "field 'tv_comments'", TextView.class);
        playButton = Utils.findRequiredView(view, 2131230804, "method 'onClick_btn_play'");
        // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs,
        // so a fast double tap calls the handler once.
        playButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick_btn_play();
            }
        });
        dontSeeButton = Utils.findRequiredView(view, 2131230786, "method 'onClick_btn_dont_see'");
        dontSeeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick_btn_dont_see();
            }
        });
    }

    @Override
    public void unbind() {
        DlgPolicy target = this.target;
        // A second unbind finds target already null and throws rather than running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_comments = null;

        playButton.setOnClickListener(null);
        playButton = null;
        dontSeeButton.setOnClickListener(null);
        dontSeeButton = null;
    }
}
