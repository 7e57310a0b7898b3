/*
 * A Serializable news model, so a whole article can travel with a screen change; the heart count
 * reads as 0 when the response leaves it out.
 */
package com.pelberel.btssings.data.data;

import com.pelberel.btssings.util.StringUtils;

/**
 * A news article from /yt/news. The String getters pass through StringUtils.nullToEmpty.
 */
public class DataNews extends DataBase {
    private static final String TAG = DataNews.class.getSimpleName();

    protected String title;
    protected String contents;
    protected String thumbnail;
    protected String from;
    /**
     * Returned unchanged apart from the null check; this class does not check the URL's format.
     */
    protected String link;
    /**
     * Read as stored; nothing in this class changes it.
     */
    protected int heart_cnt;

    public String getTitle() {
        return StringUtils.nullToEmpty(title);
    }

    public String getContents() {
        return StringUtils.nullToEmpty(contents);
    }

    public String getThumbnail() {
        return StringUtils.nullToEmpty(thumbnail);
    }

    public String getFrom() {
        return StringUtils.nullToEmpty(from);
    }

    public String getLink() {
        return StringUtils.nullToEmpty(link);
    }

    public int getHeart_cnt() {
        return heart_cnt;
    }
}
