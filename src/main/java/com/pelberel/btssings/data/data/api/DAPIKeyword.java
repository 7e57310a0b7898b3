/*
 * Keyword response; get() returns the stored list, so a caller's changes stay in this object.
 */
package com.pelberel.btssings.data.data.api;

import com.pelberel.btssings.data.data.DataSearchKeyword;

import java.util.ArrayList;
import java.util.List;

/**
 * The search keywords of /yt/v5/search/main. Returns an empty, modifiable list when the response has none.
 */
public class DAPIKeyword extends DAPIBase {
    protected ArrayList<DataSearchKeyword> data;

    public List<DataSearchKeyword> get() {
        // Created once and kept, so repeated calls share one list.
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }
}
