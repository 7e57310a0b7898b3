/*
 * Adds news-item tap and share callbacks to ResponseHandler; FGNews implements all of them in one
 * anonymous listener.
 */
package com.pelberel.btssings.ui.page.news.adapter_news;

import com.pelberel.btssings.callback.ResponseHandler;
import com.pelberel.btssings.data.data.DataNews;

public interface NewsClickListener extends ResponseHandler {
        void onNewsClick(DataNews item);

        void onShareClick(DataNews item);
}
