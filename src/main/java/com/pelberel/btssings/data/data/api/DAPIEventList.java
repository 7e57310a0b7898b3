/*
 * Event list response; get() returns the stored list itself, not a copy.
 */
package com.pelberel.btssings.data.data.api;

import com.pelberel.btssings.data.data.DataEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * The event list of /app/v3/event/list. Returns an empty, modifiable list when the response has none.
 */
public class DAPIEventList extends DAPIBase {
    protected ArrayList<DataEvent> data;

    public List<DataEvent> get() {
        // Created once; every later call returns this same list object.
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }
}
