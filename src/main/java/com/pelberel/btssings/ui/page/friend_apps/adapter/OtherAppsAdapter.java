/*
 * Feeds the other-apps list. setApps copies a new list in and redraws all rows, while getItemCount
 * and onBindViewHolder read that same list. Every holder is built from the ad_other_apps layout
 * with the base adapter's context and callback.
 */
package com.pelberel.btssings.ui.page.friend_apps.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelberel.btssings.R;
import com.pelberel.btssings.app.base.BaseListAdapter;
import com.pelberel.btssings.callback.ResponseHandler;
import com.pelberel.btssings.data.data.DataOtherApps;

import java.util.ArrayList;
import java.util.List;

public class OtherAppsAdapter extends BaseListAdapter {

    private List<DataOtherApps> apps = new ArrayList<>();

    public OtherAppsAdapter(Context context, ResponseHandler listener) {
        super(context, listener);
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ADOtherAppsHolder(
                context,
                LayoutInflater.from(context).inflate(R.layout.ad_other_apps, parent, false),
                callback
        );
    }

    /**
     * Clears before adding, so each call replaces the rows rather than appending to them; passing
     * an empty list empties the screen.
     */
    public void setApps(List<DataOtherApps> apps) {
        this.apps.clear();
        this.apps.addAll(apps);

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder here comes from onCreateViewHolder, so the cast to ADOtherAppsHolder holds
        // for every row.
        if (holder == null)return;

        ((ADOtherAppsHolder) holder).bind(apps.get(position));
    }
}
