/*
 * A menu entry whose three values are set by the constructor and only read back by this class.
 */
package com.pelberel.btssings.data.data;

/**
 * One toolbar menu entry: ACBase keeps it as the slot's tag and hands it back to AppMenuHandler.
 */
public class DataAppMenu {
    private static final String TAG = DataAppMenu.class.getSimpleName();

    protected int id;
    protected String title;
    /**
     * An Android resource id, not an image; the class does not check it.
     */
    protected int iconResId;

    public DataAppMenu(int id, String title, int iconResId) {
        this.id = id;
        this.title = title;
        this.iconResId = iconResId;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getIconResId() {
        return iconResId;
    }
}
