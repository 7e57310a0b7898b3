/*
 * Other-apps response; get() hands out the stored list itself, not a copy.
 */
package com.pelberel.btssings.data.data.api;

import com.pelberel.btssings.data.data.DataOtherApps;

import java.util.ArrayList;
import java.util.List;

/**
 * The other apps of /app/v2/recommend. Returns an empty, modifiable list when the response has none.
 */
public class DAPIOtherApps extends DAPIBase {
    protected ArrayList<DataOtherApps> data;

    public List<DataOtherApps> get() {
        // Created once and kept, so repeated calls share one list.
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }
}
