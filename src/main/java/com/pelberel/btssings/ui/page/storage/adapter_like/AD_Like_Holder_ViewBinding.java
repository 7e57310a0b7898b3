/*
 * Wires an AD_Like_Holder to its row view. The row root is stored as layer_main and also gets a
 * click listener that calls click_layer_main. The four text and image fields are looked up as
 * optional views, and the remove button forwards its clicks to click_btn_remove. unbind nulls
 * every field, detaches both listeners, and throws if the bindings were already cleared.
 */
package com.pelberel.btssings.ui.page.storage.adapter_like;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelberel.btssings.R;

public class AD_Like_Holder_ViewBinding implements Unbinder {
    private AD_Like_Holder target;

    private View layerMainView;
    private View btnRemoveView;

    public AD_Like_Holder_ViewBinding(final AD_Like_Holder target, View source) {
        this.target = target;

        View view;

        // The row root is fetched once as a plain View for the click listener and then cast to
        // ViewGroup for the field, so both uses share the same view.
        view = Utils.findRequiredView(source, R.id.layer_main, "method 'click_layer_main'");
        target.layer_main = Utils.castView(view, R.id.layer_main, "field 'layer_main'", ViewGroup.class);
        layerMainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click_layer_main();
            }
        });


        // Optional lookups leave a field null instead of failing when the layout has no view with
        // that id.
        target.iv_thumbnail = Utils.findOptionalViewAsType(source, R.id.search_cell_iv_thumbnail, "field 'iv_thumbnail'", ImageView.class);
        target.tv_title = Utils.findOptionalViewAsType(source, R.id.search_cell_tv_title, "field 'tv_title'", TextView.class);
        target.tv_time = Utils.findOptionalViewAsType(source, R.id.search_cell_tv_time, "field 'tv_time'", TextView.class);
        target.tv_number = Utils.findOptionalViewAsType(source, R.id.search_cell_tv_number, "field 'tv_number'", TextView.class);

        view = Utils.findRequiredView(source, R.id.btn_remove, "method 'click_btn_remove'");
        btnRemoveView = view;
        // The debouncing listener ignores a click that follows another before the main thread runs
        // its next posted task, so a fast double tap calls the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click_btn_remove();
            }
        });

    }

    @Override
    public void unbind() {
        AD_Like_Holder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.layer_main = null;
        target.iv_thumbnail = null;
        target.tv_title = null;
        target.tv_time = null;
        target.tv_number = null;

        layerMainView.setOnClickListener(null);
        layerMainView = null;
        btnRemoveView.setOnClickListener(null);
        btnRemoveView = null;
    }
}
