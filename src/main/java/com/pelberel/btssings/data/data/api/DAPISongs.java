/*
 * Single-song response; unlike the list responses, get() creates no default.
 */
package com.pelberel.btssings.data.data.api;

import com.pelberel.btssings.data.data.DataSong;

/**
 * One song from /yt/song/info, looked up by song_idx. Null when the response has none.
 */
public class DAPISongs extends DAPIBase {
    protected DataSong data;

    public DataSong get() {
        // Callers must check for null before using the result.
        return data;
    }
}
