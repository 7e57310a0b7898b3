/*
 * The top-level model of the home data. Each getter fills a missing field with an empty default on
 * its first call and keeps it, so changes made to the returned lists stay in this object.
 * sortTabbarList reorders the stored tab-bar list in place.
 */
package com.pelberel.btssings.data.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Common app data from /yt/buddhist/home: categories with their songs, the tab-bar entries and the ad
 * config. The getters return empty values when a field is unset.
 */
public class DataCommonApp {
    private static final String TAG = DataCommonApp.class.getSimpleName();

    protected ArrayList<DataCategoryList> category_list;
    protected ArrayList<DataTabbarList> tabbar_list;
    protected DataAdConfig ad_config;

    public ArrayList<DataCategoryList> getCategory_list() {
        if (category_list == null) {
            category_list = new ArrayList<>();
        }
        return category_list;
    }

    public ArrayList<DataTabbarList> getTabbar_list() {
        if (tabbar_list == null) {
            tabbar_list = new ArrayList<>();
        }
        return tabbar_list;
    }

    public DataAdConfig getAd_config() {
        // A new DataAdConfig has its flag false, so a missing config means no native banner.
        if (ad_config == null) {
            ad_config = new DataAdConfig();
        }
        return ad_config;
    }

    /**
     * Orders the tab-bar entries by cate_idx, ascending.
     */
    public void sortTabbarList() {
        // Goes through the getter, so a null list becomes an empty one and is not a null
        // reference. The sort is stable: entries 2, 1a, 1b become 1a, 1b, 2.
        Collections.sort(getTabbar_list(), new Comparator<DataTabbarList>() {
            @Override
            public int compare(DataTabbarList a, DataTabbarList b) {
                // Integer.compare cannot overflow the way a subtraction of two far-apart ints can.
                return Integer.compare(a.getCate_idx(), b.getCate_idx());
            }
        });
    }
}
