/*
 * Shows one tab entry's name and reports a tap on the row by passing the bound DataTabbarList to
 * the ResponseHandler's onSuccess.
 */
package com.pelberel.btssings.ui.page.main.fg.singer.adapter_singer;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelberel.btssings.R;
import com.pelberel.btssings.callback.ResponseHandler;
import com.pelberel.btssings.data.data.DataTabbarList;

public class AdapterSinger_Holder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_title) protected TextView tv_title;
    /**
     * Used here as a click callback: a tap calls onSuccess with the bound tab, not with a network
     * result.
     */
    private ResponseHandler listener;
    private DataTabbarList tab;

    public AdapterSinger_Holder(Context context, View view, ResponseHandler listener) {
        super(view);
        this.listener = listener;
        ButterKnife.bind(this, view);
    }

    public void bind(final int index, DataTabbarList tab) {
        // Stored for the click handler; until bind runs, a tap reports null.
        this.tab = tab;
        tv_title.setText(tab.getName());
    }

    @OnClick protected void click_layer_main() {
        if(listener != null) {
            // A null listener leaves taps unhandled.
            listener.onSuccess(tab);
        }
    }
}
