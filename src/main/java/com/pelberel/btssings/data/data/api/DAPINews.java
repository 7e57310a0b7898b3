/*
 * News page response; get() hands out the stored list itself, not a copy.
 */
package com.pelberel.btssings.data.data.api;

import com.pelberel.btssings.data.data.DataNews;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of news from /yt/news. Returns an empty, modifiable list when the response has none.
 */
public class DAPINews extends DAPIBase {
    protected ArrayList<DataNews> data;

    public List<DataNews> get() {
        // Created once and kept, so repeated calls share one list.
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }
}
