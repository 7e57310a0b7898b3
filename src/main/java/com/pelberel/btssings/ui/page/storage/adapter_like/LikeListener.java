/*
 * Adds a removal callback, carrying the song, to the result callbacks inherited from
 * ResponseHandler.
 */
package com.pelberel.btssings.ui.page.storage.adapter_like;

import com.pelberel.btssings.callback.ResponseHandler;
import com.pelberel.btssings.data.data.DataSong;

public interface LikeListener extends ResponseHandler {

    void onRemove(DataSong item);

}
