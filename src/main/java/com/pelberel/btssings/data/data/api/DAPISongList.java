/*
 * Song page response; get() returns the field's own list, so it is not protected from callers.
 */
package com.pelberel.btssings.data.data.api;

import com.pelberel.btssings.data.data.DataSong;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of songs from /yt/v6/song/list. Callers change the list (SongAdapter.mergeSongs removes from it). Returns an empty, modifiable list when the response has none.
 */
public class DAPISongList extends DAPIBase {
    protected ArrayList<DataSong> data;

    public List<DataSong> get() {
        // Created once; every later call returns this same list object.
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }
}
