package com.pelberel.btssings.ui.page.news.adapter_news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelberel.btssings.R;
import com.pelberel.btssings.app.AppState;
import com.pelberel.btssings.app.base.BaseListAdapter;
import com.pelberel.btssings.data.data.DataNews;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists DataNews rows and, when AppState reports native banners shown, interleaves extra slots;
 * every news row uses the cell_news_item holder, and an extra slot is an empty row.
 */
public class NewsAdapter extends BaseListAdapter {

        private Context context;
        public List<DataNews> items = new ArrayList<>();
        private static int viewType;

        private NewsClickListener listener;

        /**
         * Both the count in getItemCount() and the position mapping in the bind method depend on this value.
         */
        private int adInterval = 10;

        private boolean adsEnabled = true;

        public NewsAdapter(Context context, NewsClickListener listener) {
                super(context, listener);

                this.context = context;
                this.listener = listener;

                // Read only once here, so later changes in AppState do not affect an existing
                // adapter.
                adsEnabled = AppState.getInstance().isNativeBannerShown();
        }

        @Override
        public int getItemCount() {
                if (items == null) return 0;
                if (!adsEnabled) return items.size();
                // An empty list gives 0 rather than one lone extra slot; 25 items give 25 + 29/9
                // = 28, and 3 items, which end before the first slot, give 3.
                if (items.size() == 0) return 0;

                // One extra slot in each run of adInterval rows, after its first
                // (adInterval / 2) - 1 items, counted only when an item follows it
                return items.size() + (items.size() + (adInterval / 2) - 1) / (adInterval - 1);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
                super.onDetachedFromRecyclerView(recyclerView);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                if (viewType == 1) return new RecyclerView.ViewHolder(new View(context)) {};
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.cell_news_item, parent, false);
                return new AdapterNews_Holder(context, view, listener);
        }

        @Override
        public int getItemViewType(int position) {
                // Extra slots are type 1; every news row returns the static viewType, so they
                // share one holder type.
                if (adsEnabled && position % adInterval == (adInterval / 2) - 1) return 1;
                return viewType;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

                if (holder == null) return;

                // Any exception, such as an index past the end, is swallowed and the holder is
                // left without a new bind.
                try {
                        if (holder instanceof AdapterNews_Holder) {
                                AdapterNews_Holder ht = (AdapterNews_Holder) holder;

                                // Map the adapter position to an item index, skipping the extra slots
                                int index = position % adInterval;
                                int newPos = position - (position / adInterval);
                                // Examples: position 5 gives 5 - 0 - 1 = 4, position 12 gives 12 -
                                // 1 = 11, and position 15 gives 15 - 1 - 1 = 13. With ads off, the
                                // raw position is used.
                                newPos = (index >= (adInterval / 2) - 1) ? newPos - 1 : newPos;
                                ht.bind(items.get(adsEnabled ? newPos : position));
                        }

                } catch (Exception ignored) {

                }
        }

        public void appendNews(List<DataNews> news) {
                // news must not be null; ArrayList.addAll throws on null.
                items.addAll(news);
                notifyDataSetChanged();
        }

        public void setNews(List<DataNews> news) {
                // Clears first, so the new list fully replaces the old one. A null news list
                // throws after the clear and leaves the list empty.
                if (items != null) items.clear();
                items.addAll(news);
                notifyDataSetChanged();
        }
}
