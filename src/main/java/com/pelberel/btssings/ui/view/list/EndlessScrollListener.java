/*
 * Calls onLoadMore as a RecyclerView nears its end. The loading flag blocks further requests until
 * the item count grows past the last recorded total. Once the first visible position reaches the
 * final screenful, the page number goes up, onLoadMore runs and the flag is set again.
 */
package com.pelberel.btssings.ui.view.list;

import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    private int previousTotal = 0; // total list item count
    private boolean loading = true; // loading flag
    private int currentPage = 1;
    private ScrollHelper scrollHelper;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        scrollHelper = ScrollHelper.create(recyclerView);

        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = scrollHelper.getItemCount();
        int currentFirstVisibleItem = scrollHelper.findFirstVisiblePosition();

        if(loading) {
            if(totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }

        // Example from the start state: with 20 items, 5 attached children and first visible
        // position 15, 20 - 5 = 15 <= 15, so onLoadMore(2) fires.
        if(!loading && (totalItemCount - visibleItemCount) <= (currentFirstVisibleItem)) {
            currentPage += 1;

            onLoadMore(currentPage);

            loading = true;
        }
    }

    public void resetState() {
        this.currentPage = 0;
        this.previousTotal = 0;
        this.loading = true;
    }

    public abstract void onLoadMore(int page);
}
