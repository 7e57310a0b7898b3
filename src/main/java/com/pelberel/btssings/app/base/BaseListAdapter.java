/*
 * RecyclerView adapter base. Its scroll listener, installed by attachRecyclerView, reports each
 * newly reached page to the ResponseHandler through onError, and selectedIndex remembers the last
 * reported page so that repeats are ignored.
 */
package com.pelberel.btssings.app.base;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.pelberel.btssings.callback.ResponseHandler;
import com.pelberel.btssings.ui.view.list.EndlessScrollListener;

public abstract class BaseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context context;
    protected ResponseHandler callback;
    protected int selectedIndex = 0;

    private EndlessScrollListener scrollListener;

    public BaseListAdapter(final Context context, ResponseHandler callback) {
        super();

        this.context = context;
        this.callback = callback;

        // 추가 데이터 자동 읽음 설정
        scrollListener = new EndlessScrollListener() {
            @Override
            public void onLoadMore(int page) {
                // Example: after a reset selectedIndex is 0, so page 0 is ignored, page 1 is
                // stored and reported once, and a second call for page 1 does nothing.
                if (page != getSelectedIndex()) {
                    setSelectedIndex(page);
                    if (callback != null)
                        callback.onError(page);
                }
            }
        };
    }

    public void attachRecyclerView(RecyclerView view) {

        scrollListener.resetState();
        // Resetting the listener state and the selection together restarts paging from 0 for the
        // new view.
        view.setOnScrollListener(scrollListener);

        resetSelection();

    }

    public void bindRecyclerView(RecyclerView view) {
        view.setAdapter(this);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void resetSelection() {
        selectedIndex = 0;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }
}
