/*
 * Describes one search keyword entry: its text, its own index, the index of its category and
 * whether the entry is itself a category. The text getter passes the value through
 * StringUtils.nullToEmpty.
 */
package com.pelberel.btssings.data.data;

import com.pelberel.btssings.util.StringUtils;

public class DataSearchKeyword extends DataBase {
        private static final String TAG = DataSearchKeyword.class.getSimpleName();

    protected int category_idx;
    protected int search_idx;
    protected String search_text;
    protected boolean is_category;

    public int getCategory_idx() {
        return category_idx;
    }

    public int getSearch_idx() { return search_idx;
    }

    public String getSearch_text() {
        return StringUtils.nullToEmpty(search_text);
    }

    public boolean isIs_category() { return is_category; }
}
