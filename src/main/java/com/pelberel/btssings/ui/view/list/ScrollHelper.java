package com.pelberel.btssings.ui.view.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.h_2;

/**
 * Reads item count and first visible position from a RecyclerView's layout manager.
 */
public class ScrollHelper {
    final RecyclerView recyclerView;
    final RecyclerView.o layoutManager;

    ScrollHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.layoutManager = recyclerView.getLayoutManager();
    }

    public static ScrollHelper create(RecyclerView recyclerView) {
        if(recyclerView != null) {
            return new ScrollHelper(recyclerView);
        }

        throw new NullPointerException("Recycler View is null");
    }

    /**
     * Returns 0 when there is no layout manager.
     */
    public int getItemCount() {
        int totalItemCount = 0;

        if(layoutManager == null) {
            return totalItemCount;
        }

        totalItemCount = this.layoutManager.j();

        return totalItemCount;
    }

    public int findFirstVisiblePosition() {
        View child = this.findChildInRange(0, this.layoutManager.e(), false, true);
        // Returns -1 when no child overlaps the visible area.
        return child == null ? -1 : this.recyclerView.e(child);
    }

    /**
     * Scans child indexes from fromIndex up to toIndex, excluding toIndex, in either direction. It
     * returns null when the two are equal. The helper is picked by layoutManager.b().
     */
    View findChildInRange(int fromIndex, int toIndex, boolean completelyVisible, boolean acceptPartiallyVisible) {
        h_2 helper;
        if(this.layoutManager.b()) {
           helper = h_2.b(this.layoutManager);
        } else {
           helper = h_2.a(this.layoutManager);
        }

        int start = helper.f();
        int end = helper.b();
        int step;
        if(toIndex > fromIndex) {
            step = 1;
        } else {
            step = -1;
        }

        View partiallyVisible = null;

        View child;
        for(; fromIndex != toIndex; fromIndex += step) {
            child = this.layoutManager.c(fromIndex);
            int childStart = helper.d(child);
            int childEnd = helper.a(child);


            // Overlap uses strict bounds. Example: with start 0 and end 1000, a child from 1000 to
            // 1200 does not count, but one from 900 to 1100 does.
            if(childStart < end && childEnd > start) {
                if(!completelyVisible) {
                    return child;
                }

                if(childStart >= start && childEnd <= end) {
                    return child;
                }

                // Only the first partially visible child is kept; it is returned when no child is
                // fully visible.
                if(acceptPartiallyVisible && partiallyVisible == null) {
                    partiallyVisible = child;
                }
            }
        }

        return partiallyVisible;
    }
}
