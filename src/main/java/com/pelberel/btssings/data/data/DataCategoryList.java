/*
 * Holds one category's index, name and song list.
 */
package com.pelberel.btssings.data.data;

import com.pelberel.btssings.util.StringUtils;

import java.util.ArrayList;

/**
 * A category of the common data with its songs. The list getter returns an empty list when unset.
 */
public class DataCategoryList {
    private static final String TAG = DataCategoryList.class.getSimpleName();

    protected int category_idx;
    protected String category_name;
    protected ArrayList<DataSong> contents_list;

    public int getCategory_idx() {
        return category_idx;
    }

    public String getCategory_name() {
        return StringUtils.nullToEmpty(category_name);
    }

    public ArrayList<DataSong> getContents_list() {
        // Created on the first read and stored, so later calls return the same list and any
        // changes a caller makes to it stay in this object.
        if (contents_list == null) {
            contents_list = new ArrayList<>();
        }
        return contents_list;
    }
}
