/*
 * Holds one search-keyword row in a RecyclerView. The constructor binds the row's views and click
 * handler through ButterKnife. bind stores the keyword and shows its search text, and a tap on the
 * main layer hands that stored keyword to the listener. A tap before any bind therefore reports a
 * null keyword.
 */
package com.pelberel.btssings.ui.page.find_song.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelberel.btssings.R;
import com.pelberel.btssings.callback.ResponseHandler;
import com.pelberel.btssings.data.data.DataSearchKeyword;

public class ADFindHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_title) protected TextView tv_title;

    private ResponseHandler listener;

    private DataSearchKeyword keyword;

    public ADFindHolder(Context context, View itemView, ResponseHandler listener) {
        super(itemView);
        this.listener = listener;
        ButterKnife.bind(this, itemView);
    }

    /**
     * Keeps the keyword so that a later tap reports whichever item this recycled row is showing
     * now.
     */
    public void bind(DataSearchKeyword keyword) {
        this.keyword = keyword;

        tv_title.setText(keyword.getSearch_text());
    }

    @OnClick(R.id.layer_main)
    protected void click_layer_main() {
        if (listener != null) {
            listener.onSuccess(keyword);
        }
    }
}
