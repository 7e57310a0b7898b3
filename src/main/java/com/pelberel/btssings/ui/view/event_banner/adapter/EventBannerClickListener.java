/*
 * Callback type that EventBannerPagerAdapter gives to each banner page; each call receives one
 * DataEvent.
 */
package com.pelberel.btssings.ui.view.event_banner.adapter;

import com.pelberel.btssings.data.data.DataEvent;

public interface EventBannerClickListener {

    void onEventClick(DataEvent event);
}
