/*
 * Holds version information: an app_removed number, whether the update is forced, the store link,
 * the version name and a description. Its String getters return the stored values as they are, so
 * they may be null.
 */
package com.pelberel.btssings.data.data;

public class DataVersion {
    private static final String TAG = DataVersion.class.getSimpleName();

    protected int app_removed;
    protected boolean forced;
    protected String appstore_url;
    protected String version_name;
    protected String desc;

    public int getApp_removed() {
        return app_removed;
    }

    public String getAppstore_url() {
        return appstore_url;
    }

    public String getDesc() {
        return desc;
    }

    public String getVersion_name() {
        return version_name;
    }

    public boolean isForced() {
        return forced;
    }
}
