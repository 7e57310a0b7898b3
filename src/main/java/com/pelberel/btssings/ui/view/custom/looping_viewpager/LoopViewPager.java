/*
 * A ViewPager that shows a wrapped adapter as an endless loop. setAdapter wraps the adapter in a
 * LoopPagerAdapter, which adds one copy page at each end, and the current-item methods translate
 * between real indices and loop positions. An internal page-change listener, registered at
 * construction, watches for the pager coming to rest on either copy and jumps without animation to
 * the matching real page. It then forwards events, in real indices, to the listener given to
 * setOnPageChangeListener. Construction also tries to swap in a DurationScroller by reflection so
 * that scroll speed can be scaled.
 */
package com.pelberel.btssings.ui.view.custom.looping_viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class LoopViewPager extends ViewPager {
    private LoopPagerAdapter loopAdapter;
    private boolean boundaryCaching = false;
    private DurationScroller scroller = null;
    ViewPager.OnPageChangeListener userPageListener;

    public LoopViewPager(Context context) {
        super(context);
        initScroller();
    }

    /**
     * This scales the duration of later scrolls; for example, 0.5 makes each scroll 1500 ms.
     */
    public void setScrollDurationFactor(double scrollFactor) {
        scroller.setDurationFactor(scrollFactor);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller();
    }

    private void initScroller() {
        // super is needed because this class's own setOnPageChangeListener only stores the user's
        // listener, and the internal listener must be the one ViewPager calls.
        super.setOnPageChangeListener(pageChangeListener);
        // Replace ViewPager's internal scroller with one whose duration can be scaled
        try {
            // mScroller and sInterpolator are private ViewPager fields reached through reflection,
            // and sInterpolator is static, hence get(null). Any failure is swallowed, which leaves
            // the stock scroller in place and this.scroller null.
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
            interpolator.setAccessible(true);

            this.scroller = new DurationScroller(getContext(),
                    (Interpolator) interpolator.get(null));
            scroller.set(this, this.scroller);
        } catch (Exception ignore) {
        }
    }

    @Override
    public PagerAdapter getAdapter() {
        // This returns the caller's adapter rather than the loop wrapper, or null when no adapter
        // has been set.
        return loopAdapter != null ? loopAdapter.getWrappedAdapter() : loopAdapter;
    }

    @Override
    public int getCurrentItem() {
        // The wrapper's position is converted to a real index; with three real pages, loop
        // position 4 gives (4 - 1) % 3 = 0.
        return loopAdapter != null ? loopAdapter.toRealPosition(super.getCurrentItem()) : 0;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // Each call builds a new wrapper that carries over the caching flag, then moves to real
        // page 0, which is loop position 1, so the first page shown is not a copy.
        loopAdapter = new LoopPagerAdapter(adapter);
        loopAdapter.setBoundaryCaching(boundaryCaching);
        super.setAdapter(loopAdapter);
        setCurrentItem(0, false);
    }

    public void setBoundaryCaching(boolean flag) {
        boundaryCaching = flag;
        if (loopAdapter != null) {
            loopAdapter.setBoundaryCaching(flag);
        }
    }

    @Override
    public void setCurrentItem(int item) {
        // Nothing happens when the pager is already on that real page; otherwise it scrolls there
        // smoothly.
        if (getCurrentItem() == item) {
            return;
        }
        setCurrentItem(item, true);
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // The listener is only stored, and pageChangeListener passes events to it in real indices.
        userPageListener = listener;
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // setAdapter must have run first, because loopAdapter is dereferenced here; real index 2
        // becomes loop position 3.
        super.setCurrentItem(loopAdapter.toLoopPosition(item), smoothScroll);
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        private float lastOffset = -1;
        private float lastPage = -1;

        @Override
        public void onPageScrolled(int page, float positionOffset, int positionOffsetPixels) {
            if (loopAdapter != null) {
                int realPosition = loopAdapter.toRealPosition(page);
                // Once resting on one of the boundary copies, jump to the matching real page
                if (positionOffset == 0 && lastOffset == 0
                        && (page == 0 || page == loopAdapter.getCount() - 1)) {
                    // The jump needs two zero offsets in a row, so the pager has come to rest on
                    // the copy before it moves without animation.
                    setCurrentItem(realPosition, false);
                }
                page = realPosition;
            }
            lastOffset = positionOffset;
            if (userPageListener != null) {
                // On the last real page the offset is hidden from the user's listener, and once
                // the scroll is past halfway toward the copy of page 0, page 0 is reported
                // instead, so the position never runs past the end.
                if (page != loopAdapter.getRealCount() - 1) {
                    userPageListener.onPageScrolled(page, positionOffset, positionOffsetPixels);
                } else {
                    if (positionOffset > .5) {
                        userPageListener.onPageScrolled(0, 0, 0);
                    } else {
                        userPageListener.onPageScrolled(page, 0, 0);
                    }
                }
            }
        }

        @Override
        public void onPageSelected(int page) {
            // Loop positions are converted and repeats are suppressed, so landing on a copy and
            // then jumping to its real page reports that index only once.
            page = loopAdapter.toRealPosition(page);
            if (lastPage != page) {
                lastPage = page;

                if (userPageListener != null) {
                    userPageListener.onPageSelected(page);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (loopAdapter != null) {
                int position = LoopViewPager.super.getCurrentItem();
                int realPosition = loopAdapter.toRealPosition(position);
                // When scrolling goes idle on either copy, the pager jumps to the real page before
                // the state is forwarded.
                if (state == ViewPager.SCROLL_STATE_IDLE
                        && (position == 0 || position == loopAdapter.getCount() - 1)) {
                    setCurrentItem(realPosition, false);
                }
            }
            if (userPageListener != null) {
                userPageListener.onPageScrollStateChanged(state);
            }
        }
    };
}
