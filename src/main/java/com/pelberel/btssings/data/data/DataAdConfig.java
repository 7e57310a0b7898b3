/*
 * Holds one ad flag; a new instance, such as the one getAd_config creates, reports no native
 * banner.
 */
package com.pelberel.btssings.data.data;

/**
 * The ad settings of the common data (DataCommonApp.ad_config). Unset means false.
 */
public class DataAdConfig {
    private static final String TAG = DataAdConfig.class.getSimpleName();

    protected boolean ad_is_show_native_banner;

    public boolean isAd_is_show_native_banner() {
        return ad_is_show_native_banner;
    }
}
