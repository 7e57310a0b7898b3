/*
 * A Serializable event model with null-checked String getters; each int field reads as 0 when the
 * response leaves it out.
 */
package com.pelberel.btssings.data.data;

import com.pelberel.btssings.util.StringUtils;

/**
 * An app event from /app/v3/event/list: its banner image, the page it links to, and the layout type
 * that /app/event/register sends back with an entry.
 */
public class DataEvent extends DataBase {
    private static final String TAG = DataEvent.class.getSimpleName();

    /**
     * 0 when the response has no event index.
     */
    protected int event_idx;
    protected String title;
    protected String img_url;
    protected String link_url;
    /**
     * Returned as stored; this class sets no range, and a missing value reads as 0.
     */
    protected int layout;

    public int getEvent_idx() {
        return event_idx;
    }

    public String getTitle() {
        return StringUtils.nullToEmpty(title);
    }

    public String getImg_url() {
        return StringUtils.nullToEmpty(img_url);
    }

    public String getLink_url() {
        return StringUtils.nullToEmpty(link_url);
    }

    public int getLayout() {
        return layout;
    }
}
