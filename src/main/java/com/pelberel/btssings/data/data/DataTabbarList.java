/*
 * Holds a tab's name and category index; the name getter may return null.
 */
package com.pelberel.btssings.data.data;

public class DataTabbarList extends DataBase {
    String name;
    int cate_idx;

    public int getCate_idx() {
        return cate_idx;
    }

    public String getName() {
        return name;
    }
}
