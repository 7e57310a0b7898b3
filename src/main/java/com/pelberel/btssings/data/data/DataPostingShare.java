/*
 * Wraps one share URL for a posting; the getter turns a null value into an empty string.
 */
package com.pelberel.btssings.data.data;

public class DataPostingShare {
    private static final String TAG = DataPostingShare.class.getSimpleName();
    protected String share_url;

    public String getShare_url() {
        return share_url == null ? "" : share_url;
    }
}
