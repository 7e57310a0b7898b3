/*
 * Builds a cancelable dialog with no cancel listener that inflates one fixed layout in its
 * constructor through the inherited setContentView, which also applies BaseDialog's window setup
 * and view binding.
 */
package com.pelberel.btssings.ui.view.popup;

import android.content.Context;

public class DefaultDialog extends BaseDialog {

    /**
     * Constructor.
     *
     * @param context Dialog should be visible for this Context.
     */
    public DefaultDialog(Context context) {
        super(context, true, null);
        setupWindow();
    }

    /**
     * This private method does not override BaseDialog's private setupWindow, so both of them run:
     * this one from the constructor and that one inside setContentView.
     */
    private void setupWindow() {
        setContentView(2131427374);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void show() {
        super.show();
    }
}
