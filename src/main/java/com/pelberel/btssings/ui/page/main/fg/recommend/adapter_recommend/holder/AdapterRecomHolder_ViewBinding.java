/*
 * Connects AdapterRecomHolder to its row layout for ButterKnife. The constructor finds the title
 * text and nested list by id, stores them on the holder, and sends taps on the more button to
 * click_btn_more. unbind undoes all of this and may run only once.
 */
package com.pelberel.btssings.ui.page.main.fg.recommend.adapter_recommend.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelberel.btssings.R;

public class AdapterRecomHolder_ViewBinding implements Unbinder {
    private AdapterRecomHolder target;
    private View clickView;

    public AdapterRecomHolder_ViewBinding(AdapterRecomHolder target, View view) {
        this.target = target;
        // Throws if the layout lacks the id or the view has another type; the quoted text names
        // the member in that message.
        target.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);
        clickView = Utils.findRequiredView(view, R.id.btn_more, "method 'click_btn_more'");
        // The debouncing listener drops further taps until the current one has been handled on the
        // main thread, so a double tap reports the category once.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click_btn_more();
            }
        });
    }

    @Override
    public void unbind() {
        AdapterRecomHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind fail the check above.
        this.target = null;
        target.tv_title = null;
        target.list = null;
        // Removing the listener stops the button from calling into the released holder.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
