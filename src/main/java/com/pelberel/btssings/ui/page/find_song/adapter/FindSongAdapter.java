/*
 * Feeds a RecyclerView with search keywords. setKeywords replaces the whole list and redraws,
 * while getItemCount and onBindViewHolder read from that same list. Each row holder gets the base
 * adapter's callback, so taps on a keyword reach whoever built the adapter.
 */
package com.pelberel.btssings.ui.page.find_song.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelberel.btssings.R;
import com.pelberel.btssings.app.base.BaseListAdapter;
import com.pelberel.btssings.callback.ResponseHandler;
import com.pelberel.btssings.data.data.DataSearchKeyword;

import java.util.ArrayList;
import java.util.List;

public class FindSongAdapter extends BaseListAdapter {

    /**
     * Owned by the adapter and starts empty, so the list shows no rows until setKeywords is
     * called.
     */
    private List<DataSearchKeyword> keywords = new ArrayList<>();

    public FindSongAdapter(Context context, ResponseHandler listener) {
        super(context, listener);
    }

    @Override
    public int getItemCount() {
        return keywords.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ADFindHolder(
                context,
                LayoutInflater.from(context).inflate(R.layout.ad_find, parent, false),
                callback
        );
    }

    public void setKeywords(List<DataSearchKeyword> keywords) {
        // Copies the items into the adapter's own list rather than keeping the caller's list, so
        // later changes to the passed list don't alter the rows; notifyDataSetChanged then rebinds
        // every visible row.
        this.keywords.clear();
        this.keywords.addAll(keywords);

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null)return;

        ((ADFindHolder)holder).bind(keywords.get(position));
    }
}
