/*
 * Callbacks for the recommendation screen: ResponseHandler's result methods plus a category tap
 * and a song tap.
 */
package com.pelberel.btssings.ui.page.main.fg.recommend.adapter;

import com.pelberel.btssings.callback.ResponseHandler;
import com.pelberel.btssings.data.data.DataCategoryList;
import com.pelberel.btssings.data.data.DataSong;

public interface RecommendListener extends ResponseHandler {

    void onCategoryClick(DataCategoryList data);

    void onSongClick(DataSong data);
}
