/*
 * Connects AdapterSinger_Holder to its item layout for ButterKnife. The constructor finds the
 * title text by id and sends taps on layer_main to click_layer_main. unbind drops both; a second
 * call throws.
 */
package com.pelberel.btssings.ui.page.main.fg.singer.adapter_singer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelberel.btssings.R;

public class AdapterSinger_Holder_ViewBinding implements Unbinder {
    private AdapterSinger_Holder target;
    private View clickView;

    public AdapterSinger_Holder_ViewBinding(AdapterSinger_Holder target, View view) {
        this.target = target;
        // Throws if tv_title is missing or is not a TextView; the quoted text names the field in
        // the message.
        target.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        // The whole layer_main container takes the tap, so the row reacts anywhere, not only on
        // its text.
        clickView = Utils.findRequiredView(view, R.id.layer_main, "method 'click_layer_main'");
        // Debouncing ignores taps until the current one has been handled, so one entry is not
        // opened twice by a double tap.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click_layer_main();
            }
        });
    }

    @Override
    public void unbind() {
        AdapterSinger_Holder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a repeated unbind hit the IllegalStateException.
        this.target = null;
        target.tv_title = null;
        // Removing the listener stops the row from calling a holder whose views are gone.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
