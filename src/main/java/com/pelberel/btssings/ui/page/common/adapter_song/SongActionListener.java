/*
 * Callbacks a song row uses to report save taps and item taps, on top of the ResponseHandler it
 * extends.
 */
package com.pelberel.btssings.ui.page.common.adapter_song;

import com.pelberel.btssings.callback.ResponseHandler;
import com.pelberel.btssings.data.data.DataSong;

public interface SongActionListener extends ResponseHandler {
    void onSaveClick(DataSong song);

    void onItemClick(DataSong data);
}
