/*
 * Connects FGStorage to its inflated layout. It stores the required list view in the fragment and
 * routes clicks on the two play buttons to the fragment's handlers through debouncing listeners.
 * The button views are kept so that unbind can detach their listeners. unbind may run only once
 * and throws on a second call.
 */
package com.pelberel.btssings.ui.page.storage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelberel.btssings.R;
import com.pelberel.btssings.ui.view.list.ViewBaseList;

public class FGStorage_ViewBinding implements Unbinder {
    private FGStorage target;

    private View btnPlayAll;
    private View btnPlaySelect;

    public FGStorage_ViewBinding(final FGStorage target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws with a message naming the field when the id is missing or
        // the view has the wrong type.
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ViewBaseList.class);

        view = Utils.findRequiredView(source, R.id.btn_play_all, "method 'click_btn_play_all'");
        btnPlayAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click_btn_play_all();
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_play_select, "method 'click_btn_play_select'");
        btnPlaySelect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click_btn_play_select();
            }
        });

    }

    @Override
    public void unbind() {
        FGStorage target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a repeated unbind fail at the check above.
        this.target = null;

        target.list = null;

        btnPlayAll.setOnClickListener(null);
        btnPlayAll = null;
        btnPlaySelect.setOnClickListener(null);
        btnPlaySelect = null;

    }
}
