/*
 * A Serializable model of one listed app: its package name, image, title and description, each
 * read through its own getter.
 */
package com.pelberel.btssings.data.data;

import com.pelberel.btssings.util.StringUtils;

/**
 * Another app of the maker, from /app/v2/recommend. The getters pass through
 * StringUtils.nullToEmpty.
 */
public class DataOtherApps extends DataBase {
    private static final String TAG = DataOtherApps.class.getSimpleName();

    /**
     * Returned as stored; this class does not check that it is a real installed package name.
     */
    protected String app_package_name;
    protected String image_url;
    protected String app_title;
    protected String app_description;

    public String getApp_package_name() {
        return StringUtils.nullToEmpty(app_package_name);
    }

    public String getImage_url() {
        return StringUtils.nullToEmpty(image_url);
    }

    public String getApp_title() {
        return StringUtils.nullToEmpty(app_title);
    }

    public String getApp_description() {
        return StringUtils.nullToEmpty(app_description);
    }
}
