/*
 * A RecyclerView view holder that holds one event banner view; its constructor binds that field to
 * the item view through ButterKnife and at once gives the banner the event list and the starting
 * position.
 */
package com.pelberel.btssings.ui.view.event_banner.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelberel.btssings.R;
import com.pelberel.btssings.data.data.DataEvent;
import com.pelberel.btssings.ui.view.event_banner.ViewEventBanner;

import java.util.List;

public class EventBannerAdapterHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.event_banner_viewer)
    ViewEventBanner event_banner_viewer;

    public EventBannerAdapterHolder(Context context, View view, int position, List<DataEvent> eventList) {
        super(view);
        // The binding must come before setEvents, because event_banner_viewer stays null until
        // ButterKnife fills it.
        ButterKnife.bind(this, view);

        event_banner_viewer.setEvents(eventList, position);
    }
}
