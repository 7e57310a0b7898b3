/*
 * Describes one posting tag by name, index and update time, extending DataBase.
 */
package com.pelberel.btssings.data.data;

public class DataPostingTag extends DataBase{
    private static final String TAG = DataPostingTag.class.getSimpleName();
    protected String name;
    protected String update_at;
    protected int tag_idx;

    public String getName() {
        return name == null ? "" : name;
    }

    public int getTag_idx() {
        return tag_idx;
    }

    public String getUpdate_at() {
        // When update_at is null this returns the tag name instead, and that name may itself be
        // null.
        return update_at == null ? name : update_at;
    }
}
