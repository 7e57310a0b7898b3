/*
 * A Dialog subclass whose only member is a progress text view bound through @BindView.
 */
package com.pelberel.btssings.ui.view.popup;

import android.app.Dialog;
import android.widget.TextView;

import butterknife.BindView;

public class DlgLoading extends Dialog {
    @BindView(2131231017)
    TextView progressText;

    protected DlgLoading() {
        super(null);
    }
}
