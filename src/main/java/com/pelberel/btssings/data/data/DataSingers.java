/*
 * Describes one singer category: its index, name, link and image link, and an update time held as
 * a long. String getters pass through StringUtils.nullToEmpty, and the numbers read as 0 when
 * never set.
 */
package com.pelberel.btssings.data.data;

import com.pelberel.btssings.util.StringUtils;

public class DataSingers extends DataBase{

    protected int category_idx;
    protected String category_name;
    protected String category_url;
    protected String category_image_url;
    protected long update_at;

    public int getCategory_idx() {
        return category_idx;
    }

    public String getCategory_image_url() {
        return StringUtils.nullToEmpty(category_image_url);
    }

    public String getCategory_name() {
        return StringUtils.nullToEmpty(category_name);
    }

    public String getCategory_url() {
        return StringUtils.nullToEmpty(category_url);
    }

    public long getUpdate_at() {
        return update_at;
    }
}
