/*
 * Holds one page of song search results and the token for the next page. getList creates an empty
 * list on its first call when none is set, and getNextToken turns null into "".
 */
package com.pelberel.btssings.data.data;

import java.util.ArrayList;
import java.util.List;

public class DataSearchSongs {
    private static final String TAG = DataSearchSongs.class.getSimpleName();

    public List<DataSong> getList() {
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }
    public String getNextToken() {
        return nextToken == null ? "" : nextToken;
    }
    protected List<DataSong> list;
    protected String nextToken;

}
