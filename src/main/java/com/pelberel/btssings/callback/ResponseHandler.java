package com.pelberel.btssings.callback;

import com.pelberel.btssings.data.data.DataBase;

/**
 * Row and list callbacks: onSuccess reports the tapped item, onError(int) is also used by
 * BaseListAdapter to ask for the next page.
 */
public interface ResponseHandler {
    void onSuccess(DataBase data);

    void onError(int code);
}
