/*
 * Lays out an optional event banner row at position 0, shown only when events exist, followed by
 * one row per category. getItemCount, getItemViewType and onBindViewHolder each shift by one when
 * events are present, so all three must change together. For example, 3 categories and 2 events
 * give 4 rows, and position 2 binds categories.get(1).
 */
package com.pelberel.btssings.ui.page.main.fg.recommend.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelberel.btssings.R;
import com.pelberel.btssings.app.base.BaseListAdapter;
import com.pelberel.btssings.data.data.DataCategoryList;
import com.pelberel.btssings.data.data.DataEvent;
import com.pelberel.btssings.ui.page.main.fg.recommend.adapter_recommend.holder.AdapterRecomHolder;
import com.pelberel.btssings.ui.view.event_banner.adapter.EventBannerAdapterHolder;
import com.pelberel.btssings.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class RecommendAdapter extends BaseListAdapter {

    private RecommendListener listener;

    /**
     * Replaced by reference in setCategories, while events is refilled in place.
     */
    private ArrayList<DataCategoryList> categories = new ArrayList<>();
    private ArrayList<DataEvent> events = new ArrayList<>();

    public RecommendAdapter(Context context, RecommendListener listener) {
        super(context, listener);
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        int cnt = categories.size();
        // the event banner takes one extra row at the top
        if (events.size() > 0) {
            cnt += 1;
        }
        return cnt;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 (banner) is used only at position 0 with events present; every other row is type
        // 1.
        if (position == 0) {
            if (events.size() > 0) {
                return 0;
            }
        }
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                // The banner holder gets this adapter's own events list, which setEvents refills
                // instead of replacing.
                return new EventBannerAdapterHolder(context, LayoutInflater.from(context).inflate(R.layout.adapter_event_banner, parent, false), 1, events);
            case 1:
                return new AdapterRecomHolder(context, LayoutInflater.from(context).inflate(R.layout.adapter_recommend, parent, false), 1, "", listener);
        }
        // An unknown view type yields null, and onBindViewHolder returns early for a null holder.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder == null) {
            return;
        }

        Logger.debug("HSSEO", "postion : " + position);

        // Banner holders get no bind call here; only category rows are bound.
        if (holder instanceof AdapterRecomHolder) {
            if (categories != null) {
                // Removes the banner row's offset so position indexes categories; with no events
                // it is used as is.
                if (events.size() > 0) {
                    position -= 1;
                }
                Logger.debug("HSSEO", "postion : " + position);
                ((AdapterRecomHolder) holder).bind(categories.get(position));
            }
        }

    }

    public void setCategories(ArrayList<DataCategoryList> categories) {
        // Swaps in the new list and redraws every row.
        this.categories = categories;
        notifyDataSetChanged();
    }

    public void setEvents(List<DataEvent> events) {
        // Copies into the existing list so the banner holder's reference stays current.
        this.events.clear();
        this.events.addAll(events);
        notifyDataSetChanged();
    }
}
