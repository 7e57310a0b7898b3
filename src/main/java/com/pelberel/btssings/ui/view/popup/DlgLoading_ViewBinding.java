/*
 * Assigns DlgLoading's progressText the TextView with a fixed id inside the given view, and fails
 * if that view is absent. unbind nulls the field; because the target is cleared first, a second
 * unbind throws IllegalStateException.
 */
package com.pelberel.btssings.ui.view.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DlgLoading_ViewBinding implements Unbinder {
    private DlgLoading target;

    public DlgLoading_ViewBinding(DlgLoading target, View view) {
        this.target = target;

        target.progressText = Utils.findRequiredViewAsType(view, 2131231017, "field 'progressText'", TextView.class);
    }

    @Override
    public void unbind() {
        DlgLoading target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressText = null;
    }
}
