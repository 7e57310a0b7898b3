/*
 * Wraps DataCommonApp so that get() never returns null.
 */
package com.pelberel.btssings.data.data.api;

import com.pelberel.btssings.data.data.DataCommonApp;

/**
 * The common app data of /yt/buddhist/home.
 */
public class DAPICommon extends DAPIBase {
    protected DataCommonApp data;

    public DataCommonApp get() {
        // A missing data block gives an empty DataCommonApp, whose own getters also return empty
        // values.
        if (data == null) {
            data = new DataCommonApp();
        }
        return data;
    }
}
