/*
 * Shows one category row of the recommend list: a title and a nested RecyclerView of songs run by
 * its own RecommendSongAdapter. The constructor sets up the nested list once for each holder. Each
 * time the row is reused, bind swaps in a new category's name and songs. Song taps travel from the
 * nested adapter to the shared RecommendListener, and the more button reports the whole bound
 * category.
 */
package com.pelberel.btssings.ui.page.main.fg.recommend.adapter_recommend.holder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelberel.btssings.R;
import com.pelberel.btssings.data.data.DataCategoryList;
import com.pelberel.btssings.ui.page.main.fg.recommend.adapter.RecommendListener;
import com.pelberel.btssings.ui.page.main.fg.recommend.adapter.RecommendSongAdapter;
import com.pelberel.btssings.util.AppUtils;

public class AdapterRecomHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_title) protected TextView tv_title;
    @BindView(R.id.list) protected RecyclerView list;
    private RecommendListener listener;
    private RecommendSongAdapter songAdapter;
    /**
     * Null until bind runs, so a tap on the more button before the first bind passes null to
     * onCategoryClick.
     */
    private DataCategoryList category;

    /**
     * context must be an Activity because it is cast for setupRecyclerView; any other Context
     * throws ClassCastException. mainTitle shows only until bind replaces it with the category
     * name.
     */
    public AdapterRecomHolder(Context context, View view, int type, String mainTitle, RecommendListener listener) {
        super(view);
        this.listener = listener;
        // Fills tv_title and list; they are null before this call, so it must come before the
        // lines below.
        ButterKnife.bind(this, view);
        tv_title.setText(mainTitle);

        AppUtils.setupRecyclerView((Activity) context, list);
        songAdapter = new RecommendSongAdapter(context, listener);
        list.setAdapter(songAdapter);
    }

    public void bind(DataCategoryList category) {
        this.category = category;
        tv_title.setText(category.getCategory_name());
        // The nested adapter is kept and only its songs change, so a recycled row does not build a
        // new adapter.
        songAdapter.setSongs(category.getContents_list());
    }

    @OnClick void click_btn_more() {
        if(listener != null)
            listener.onCategoryClick(category);
    }
}
