/*
 * Holds the explain and notify URLs. Each getter passes its value through StringUtils.nullToEmpty.
 */
package com.pelberel.btssings.data.data;

import com.pelberel.btssings.util.StringUtils;

public class DataUrl {
    private static final String TAG = DataUrl.class.getSimpleName();

    protected String explain_url;
    protected String notify_url;

    public String getExplain_url() {
        return StringUtils.nullToEmpty(explain_url);
    }

    public String getNotify_url() {
        return StringUtils.nullToEmpty(notify_url);
    }
}
