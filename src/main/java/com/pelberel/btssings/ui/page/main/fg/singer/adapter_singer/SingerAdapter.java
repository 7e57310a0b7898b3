/*
 * Feeds a flat list of DataTabbarList entries to AdapterSinger_Holder rows inflated from
 * item_singer. Each holder receives the ResponseHandler given at construction, so row taps reach
 * that handler's onSuccess. The adapter owns its list: setTabs replaces the contents and release
 * empties it.
 */
package com.pelberel.btssings.ui.page.main.fg.singer.adapter_singer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelberel.btssings.R;
import com.pelberel.btssings.app.base.BaseListAdapter;
import com.pelberel.btssings.callback.ResponseHandler;
import com.pelberel.btssings.data.data.DataTabbarList;

import java.util.ArrayList;
import java.util.List;

public class SingerAdapter extends BaseListAdapter {
    /**
     * Starts empty, so getItemCount is 0 until setTabs runs.
     */
    private List<DataTabbarList> tabs = new ArrayList<>();

    public SingerAdapter(Context context, ResponseHandler listener) {
        super(context, listener);
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params, while RecyclerView does the attaching.
        AdapterSinger_Holder adapterView = new AdapterSinger_Holder(context, LayoutInflater.from(context).inflate(R.layout.item_singer, parent, false), callback);
        return adapterView;
    }

    public void setTabs(List<DataTabbarList> newTabs) {
        // Clearing then copying means the adapter never shares the caller's list. A null newTabs
        // throws at addAll after the old tabs are already gone.
        tabs.clear();
        tabs.addAll(newTabs);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast below holds because onCreateViewHolder only ever builds AdapterSinger_Holder.
        if(holder == null) return;

        ((AdapterSinger_Holder)holder).bind(position, tabs.get(position));
    }

    /**
     * Drops the tab entries and resets the page index; called when the owning fragment is cleaned up.
     */
    public void release() {
        tabs.clear();
        resetSelection();
        // Notifying after the clear makes attached rows vanish rather than point at removed
        // entries.
        notifyDataSetChanged();
    }
}
