/*
 * Wraps a share URL, extending DataBase; the getter turns null into an empty string.
 */
package com.pelberel.btssings.data.data;

public class DataShare extends DataBase {
    private static final String TAG = DataShare.class.getSimpleName();

    protected String share_url;

    public String getShare_url() {
        return share_url == null ? "" : share_url;
    }
}
