/*
 * A RelativeLayout that shows a looping, swipeable banner of events with a "current/total"
 * indicator and timed auto-advance. init inflates and binds the layout, then sizes the layer view
 * from the screen width. setEvents must run before the indicator or timer is used: it builds the
 * adapter, installs the page listener and starts auto-scroll. Attach and detach restart and stop
 * the timer, and every schedule clears the previous one first.
 */
package com.pelberel.btssings.ui.view.event_banner;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelberel.btssings.R;
import com.pelberel.btssings.callback.CompleteHandler;
import com.pelberel.btssings.data.data.DataEvent;
import com.pelberel.btssings.ui.page.event_app.ACEvent;
import com.pelberel.btssings.ui.page.event_app.FGEvent;
import com.pelberel.btssings.ui.view.custom.looping_viewpager.LoopViewPager;
import com.pelberel.btssings.ui.view.event_banner.adapter.EventBannerClickListener;
import com.pelberel.btssings.ui.view.event_banner.adapter.EventBannerPagerAdapter;
import com.pelberel.btssings.util.AppUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class ViewEventBanner extends RelativeLayout {
    private LayoutInflater inflater;
    private View rootView;
    private Context context;
    @BindView(R.id.view_pager) protected LoopViewPager view_pager;
    @BindView(R.id.tv_indicator) protected TextView tv_indicator;
    @BindView(R.id.layer_view) protected ViewGroup layer_view;

    protected EventBannerPagerAdapter eventAdapter;

    /**
     * Holds the pending delayed advance; it is cleared before each new schedule and at detach.
     */
    private CompositeDisposable autoScrollTimer = new CompositeDisposable();

    public ViewEventBanner(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the layout's views become children of this banner and are bound
        // from rootView.
        rootView = inflater.inflate(R.layout.view_event_banner, this, true);
        ButterKnife.bind(this, rootView);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();

        // Example: a 1080 px wide screen gives 270, plus 10dp (30 px where 10dp is 30 px), so the
        // layer is 300 px tall.
        int height = width / 4 + AppUtils.dpToPx(10.0F);

        RelativeLayout.LayoutParams params = (LayoutParams) layer_view.getLayoutParams();
        // getLayoutParams can be null before the view is placed; MATCH_PARENT width params are
        // made then, and the height is set in either case.
        if(params == null){
            params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        params.height = height;
        layer_view.setLayoutParams(params);
    }

    public ViewEventBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ViewEventBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setEvents(List<DataEvent> eventList, int currentPos) {
        // A click on a banner opens ACEvent with arguments built from that event.
        eventAdapter = new EventBannerPagerAdapter(context, new EventBannerClickListener() {
            @Override
            public void onEventClick(DataEvent event) {
                context.startActivity(new Intent(context, ACEvent.class).putExtras(FGEvent.makeArguments(event)));
            }
        });
        eventAdapter.setEvents(eventList);

        // LoopViewPager wraps the adapter in its own LoopPagerAdapter.
        view_pager.setAdapter(eventAdapter);

        // Each call to onPageSelected refreshes the indicator with its argument (a real position, as
        // LoopViewPager hands to this listener) and restarts the auto-scroll schedule.
        view_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
                startAutoScroll();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });
        // Indicator starts at 0, which updateIndicator shows as page 1.
        startAutoScroll();
        updateIndicator(0);
    }

    // Maps the looping pager position to a 1-based page number within the item count.
    private void updateIndicator(int pagerPosition){
        // With an empty list count is 0, so the modulo below throws and the catch makes the text
        // "0/0".
        int count = eventAdapter.getCount();

        int pos = pagerPosition + 1;
        // A pager position of -1 gives 0 here and is shown as page 1.
        if(pos == 0) {
            pos = 1;
        } else if(pos > count) {
            try {
                // Example with 5 events: position 5 gives 6 % 5 = 1, "1/5"; position 9 gives 10 %
                // 5 = 0, which becomes 5, "5/5".
                pos = pos % count;
                if (pos == 0) pos = count;
            } catch (Exception e) {
                pos = 0;
            }
        }
        tv_indicator.setText(pos + "/" + count);
    }

    private void startAutoScroll() {
        autoScrollTimer.clear();
        // Schedules one advance after the 5000 delay; clearing first keeps at most one advance
        // pending from this method.
        AppUtils.runDelayed(autoScrollTimer, 5000, new CompleteHandler() {
            @Override
            public void onComplete() {
                // Advancing fires onPageSelected, which reschedules, and the call below
                // reschedules again; each clears first, so only the last schedule survives.
                view_pager.setCurrentItem(view_pager.getCurrentItem() + 1, true);
                startAutoScroll();
            }
        });
    }

    // Auto-scroll runs only while the banner is on screen: it stops at detach and, once events
    // are set, starts again at attach.
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (eventAdapter != null) startAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cleared before the view leaves the window so no advance fires on a detached pager.
        autoScrollTimer.clear();
        super.onDetachedFromWindow();
    }
}
