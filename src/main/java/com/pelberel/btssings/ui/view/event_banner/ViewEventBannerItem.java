/*
 * Renders one event banner page. The constructor inflates the layout into this view and binds it.
 * setEvent then stores the event and the listener, rounds the image corners and loads the banner
 * image, and a tap on the image reports the stored event.
 */
package com.pelberel.btssings.ui.view.event_banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelberel.btssings.R;
import com.pelberel.btssings.data.data.DataEvent;
import com.pelberel.btssings.ui.view.custom.ViewRoundingImage;
import com.pelberel.btssings.ui.view.event_banner.adapter.EventBannerClickListener;
import com.pelberel.btssings.util.AppUtils;

/**
 * One page of the event banner: the event's banner image with rounded corners; a tap reports the
 * event to the listener.
 */
public class ViewEventBannerItem extends RelativeLayout {

    @BindView(R.id.iv_radius)
    ViewRoundingImage iv_radius;

    private DataEvent event;
    private EventBannerClickListener listener;

    public ViewEventBannerItem(Context context) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.view_event_banner_item, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Until this is called, listener is null and a tap is ignored.
     */
    public void setEvent(DataEvent event, EventBannerClickListener listener) {
        this.event = event;
        this.listener = listener;

        // The 10 dp radius is converted to pixels for the screen density, so the corners look the
        // same size on every device.
        iv_radius.setRadius(AppUtils.dpToPx(10.0F));
        AppUtils.loadImage(getContext(), iv_radius, event.getImg_url());
    }

    @OnClick(R.id.iv_radius)
    public void onClick_iv_radius() {
        if (listener != null)
            listener.onEventClick(event);
    }
}
