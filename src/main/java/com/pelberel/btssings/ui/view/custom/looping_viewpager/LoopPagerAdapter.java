package com.pelberel.btssings.ui.view.custom.looping_viewpager;

import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Adds a copy of the last real page at position 0 and of the first at getCount() - 1. With 3 real
 * pages, loop positions 0 to 4 map to real 2, 0, 1, 2, 0.
 */
public class LoopPagerAdapter extends PagerAdapter {
    private boolean boundaryCaching;
    private SparseArray<PendingItem> cachedItems = new SparseArray<>();
    private PagerAdapter wrappedAdapter;

    /**
     * Default constructor.
     *
     * @param pagerAdapter The delegate pager adapter used by this adapter.
     */
    public LoopPagerAdapter(PagerAdapter pagerAdapter) {
        wrappedAdapter = pagerAdapter;
    }

    void setBoundaryCaching(boolean flag) {
        boundaryCaching = flag;
    }

    /**
     * Get the index in this adapter of the first real page.
     *
     * @return The index of the first real page.
     */
    private int getFirstPosition() {
        return 1;
    }

    /**
     * Get the index in this adapter of the last real page.
     *
     * @return The index of the last real page.
     */
    private int getLastPosition() {
        return getFirstPosition() + getRealCount() - 1;
    }

    /**
     * Convert an index of a page to an index of a real page. Index of a real page is the
     * index of the page into the delegate adapter.
     *
     * @param position The index of the page.
     * @return The index of the page into the delegate adapter.
     */
    int toRealPosition(int position) {
        int realCount = getRealCount();
        // An empty wrapped adapter maps every position to 0.
        if (realCount == 0) {
            return 0;
        }
        // Java's % keeps the sign, so position 0 gives -1, which is corrected to realCount - 1.
        // With 3 pages, 0 gives 2 and 4 gives 0.
        int realPosition = (position - 1) % realCount;
        if (realPosition < 0) {
            realPosition += realCount;
        }
        return realPosition;
    }

    /**
     * Convert a real index of a page to an index of a page. The index of the page is the
     * index in this adapter.
     *
     * @param position The real index of the page.
     * @return The index of the page into this adapter.
     */
    public int toLoopPosition(int position) {
        // Valid only for real positions 0 to realCount - 1, which give 1 to realCount. There is no
        // wrapping.
        return position + 1;
    }

    /**
     * Get the delegate adapter used by this adapter.
     *
     * @return The delegate adapter used by this adapter.
     */
    public PagerAdapter getWrappedAdapter() {
        return wrappedAdapter;
    }

    /**
     * Get the number of item into the delegate adapter.
     *
     * @return The number of item into the delegate adapter.
     */
    public int getRealCount() {
        return wrappedAdapter.getCount();
    }

    @Override
    public int getCount() {
        // One extra copy on each side of the real pages
        return wrappedAdapter.getCount() + 2;
    }

    @Override
    public void notifyDataSetChanged() {
        // Cached pending items are discarded so pages cached before a data change are not handed
        // out again.
        cachedItems = new SparseArray<>();
        super.notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // When the wrapped adapter is a FragmentPagerAdapter, the loop position is passed through unchanged.
        // Otherwise it is converted to a real position.
        int index = position;
        if (!(wrappedAdapter instanceof FragmentPagerAdapter)) {
            index = toRealPosition(position);
        }

        // A cached item is keyed by loop position and is reused only once, when that same position
        // is instantiated again.
        if (boundaryCaching) {
            Object item;
            PendingItem pendingItem = cachedItems.get(position);
            if (pendingItem != null) {
                cachedItems.remove(position);
                item = pendingItem.item;
            } else {
                item = wrappedAdapter.instantiateItem(container, index);
            }

            return item;
        } else {
            return wrappedAdapter.instantiateItem(container, index);
        }
    }

    @Override
    public void startUpdate(ViewGroup container) {
        wrappedAdapter.startUpdate(container);
    }

    @Override
    public Parcelable saveState() {
        return wrappedAdapter.saveState();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The loop position is passed through unconverted.
        wrappedAdapter.setPrimaryItem(container, position, object);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return wrappedAdapter.isViewFromObject(view, o);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        int virtPosition = position;
        int firstPos = getFirstPosition();
        int lastPos = getLastPosition();

        if (!(wrappedAdapter instanceof FragmentPagerAdapter)) {
            virtPosition = toRealPosition(position);
        }

        // Only real pages 0 and last are cached, at loop positions 1 and realCount. These are the
        // pages the pager lands on when jumping from a boundary copy.
        if (boundaryCaching && (position == firstPos || position == lastPos)) {
            cachedItems.put(position, new PendingItem(container, virtPosition, object));

        } else {
            wrappedAdapter.destroyItem(container, virtPosition, object);
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        wrappedAdapter.finishUpdate(container);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        wrappedAdapter.restoreState(state, loader);
    }

    /**
     * Represent an item which have been destroyed and waiting for recycling.
     */
    static class PendingItem {
        /**
         * The position argument is not stored; only the container and item are kept.
         */
        ViewGroup container;
        Object item;

        /**
         * Default constructor.
         *
         * @param container The view on which the item should be recycled.
         * @param position  The position of the item to recycle.
         * @param item      The item to recycle.
         */
        public PendingItem(ViewGroup container, int position, Object item) {
            this.container = container;
            this.item = item;
        }
    }
}
