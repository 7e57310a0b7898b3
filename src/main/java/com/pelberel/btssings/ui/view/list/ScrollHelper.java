/*
 * Geometry helper over a RecyclerView and its layout manager; create() builds a fresh one for each
 * query. getItemCount reports the layout manager's item count, or 0 when there is no layout
 * manager. findFirstVisiblePosition walks the attached children from index 0 through
 * findChildInRange, which checks each child's decorated edges against the padded visible span. It
 * then maps the first overlapping child to its adapter position.
 */
package com.pelberel.btssings.ui.view.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.OrientationHelper;

public class ScrollHelper {
    final RecyclerView recyclerView;
    final RecyclerView.LayoutManager layoutManager;

    ScrollHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The layout manager is read once here; if the RecyclerView is given a different one
        // later, this helper still holds the old one.
        this.layoutManager = recyclerView.getLayoutManager();
    }

    public static ScrollHelper create(RecyclerView recyclerView) {
        if(recyclerView != null) {
            return new ScrollHelper(recyclerView);
        }

        throw new NullPointerException("Recycler View is null");
    }

    public int getItemCount() {
        int totalItemCount = 0;

        if(layoutManager == null) {
            return totalItemCount;
        }

        totalItemCount = this.layoutManager.getItemCount();

        return totalItemCount;
    }

    public int findFirstVisiblePosition() {
        // Because completelyVisible is false, the first child with any overlap is returned, and
        // acceptPartiallyVisible has no effect.
        View child = this.findChildInRange(0, this.layoutManager.getChildCount(), false, true);
        // -1 means that no attached child overlaps the visible span, which includes the case where
        // there are no children at all.
        return child == null ? -1 : this.recyclerView.getChildAdapterPosition(child);
    }

    /**
     * Scans child indexes from fromIndex up to toIndex, excluding toIndex, in either direction. It
     * returns null when the two are equal. The helper is picked by layoutManager.canScrollVertically().
     */
    View findChildInRange(int fromIndex, int toIndex, boolean completelyVisible, boolean acceptPartiallyVisible) {
        OrientationHelper helper;
        if(this.layoutManager.canScrollVertically()) {
           helper = OrientationHelper.createVerticalHelper(this.layoutManager);
        } else {
           helper = OrientationHelper.createHorizontalHelper(this.layoutManager);
        }

        int start = helper.getStartAfterPadding();
        int end = helper.getEndAfterPadding();
        int step;
        if(toIndex > fromIndex) {
            step = 1;
        } else {
            step = -1;
        }

        View partiallyVisible = null;

        View child;
        for(; fromIndex != toIndex; fromIndex += step) {
            child = this.layoutManager.getChildAt(fromIndex);
            int childStart = helper.getDecoratedStart(child);
            int childEnd = helper.getDecoratedEnd(child);


            // A child counts as visible when it starts before the end and ends after the start.
            // For example, with start 0 and end 1000, a child from 950 to 1100 overlaps.
            if(childStart < end && childEnd > start) {
                if(!completelyVisible) {
                    return child;
                }

                if(childStart >= start && childEnd <= end) {
                    return child;
                }

                if(acceptPartiallyVisible && partiallyVisible == null) {
                    partiallyVisible = child;
                }
            }
        }

        return partiallyVisible;
    }
}
