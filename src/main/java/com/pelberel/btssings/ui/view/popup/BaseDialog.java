/*
 * Turns a Dialog into a full-screen, title-less base: setContentView strips the title, stretches
 * the window to its parent and clears the window background before inflating the layout, then
 * binds the subclass's annotated views with ButterKnife.
 */
package com.pelberel.btssings.ui.view.popup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

public class BaseDialog extends Dialog {
    /**
     * Constructor.
     *
     * @param context           Dialog should be visible for this Context.
     */
    public BaseDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private void setupWindow() {
        // This has to run before super.setContentView adds content, because Android rejects window
        // feature requests once content is present.
        requestWindowFeature(Window.FEATURE_NO_TITLE); //deleted title
        if (getWindow() != null) {
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void setContentView(int layoutResID) {
        setupWindow();
        super.setContentView(layoutResID);
        // Binding has to follow inflation so the lookups can find the views, and a missing
        // required view makes the bind throw.
        ButterKnife.bind(this);
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
        }
    }
}
