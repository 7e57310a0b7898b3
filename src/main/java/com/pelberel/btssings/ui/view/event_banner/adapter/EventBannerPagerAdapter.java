/*
 * Supplies ViewPager pages for a list of events. setEvents copies the given list into the
 * adapter's own list and triggers a refresh. instantiateItem builds one ViewEventBannerItem per
 * position, gives it the shared listener and adds it to the container, and destroyItem removes it
 * again. getItemPosition always answers POSITION_NONE, so each refresh makes the pager rebuild
 * every page rather than keep existing ones.
 */
package com.pelberel.btssings.ui.view.event_banner.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pelberel.btssings.data.data.DataEvent;
import com.pelberel.btssings.ui.view.event_banner.ViewEventBannerItem;

import java.util.ArrayList;
import java.util.List;

public class EventBannerPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    private ArrayList<DataEvent> events;
    private Context context;
    private EventBannerClickListener listener;

    public EventBannerPagerAdapter(Context context, EventBannerClickListener listener) {
        super();

        this.context = context;

        events = new ArrayList<>();

        this.listener = listener;
    }

    public void setEvents(List<DataEvent> eventList) {
        // Clearing first replaces the old contents instead of appending to them. A null eventList
        // makes addAll throw after the list has already been emptied.
        events.clear();
        events.addAll(eventList);

        notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        ViewEventBannerItem viewItem = new ViewEventBannerItem(context);
        viewItem.setEvent(events.get(position), listener);
        container.addView(viewItem);

        return viewItem;
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This holds only because instantiateItem(ViewGroup, int) returns the page view itself as its key.
        return view.equals(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return events.size();

    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
