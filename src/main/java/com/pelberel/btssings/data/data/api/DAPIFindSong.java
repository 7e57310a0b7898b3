/*
 * A search page wrapper; get() and getNextToken() both read the same DataSearchSongs.
 */
package com.pelberel.btssings.data.data.api;

import com.pelberel.btssings.data.data.DataSearchSongs;
import com.pelberel.btssings.data.data.DataSong;

import java.util.List;

/**
 * One page of /yt/search: the matching songs and the token of the next page.
 */
public class DAPIFindSong extends DAPIBase {
    protected DataSearchSongs data;

    public List<DataSong> get() {
        if (data == null) {
            data = new DataSearchSongs();
        }
        return data.getList();
    }

    public String getNextToken() {
        // Unlike get(), this does not create data; when there is none it returns an empty string.
        return data == null ? "" : data.getNextToken();
    }
}
