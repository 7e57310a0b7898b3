/*
 * Holds the text and colour settings of one schedule banner: title, date, comment, and colours for
 * the background, text, button, button text and date. Every String getter turns null into an empty
 * string, except the date colour getter.
 */
package com.pelberel.btssings.data.data;

public class DataSchBanner {
    private static final String TAG = DataSchBanner.class.getSimpleName();
    protected int schedule_idx;
    protected String title;
    protected String date;
    protected String date_color;
    protected String bg_color;
    protected String text_color;
    protected String btn_text_color;
    protected String btn_color;
    protected String comment;

    public String getBg_color() {
        return bg_color == null ? "" : bg_color;
    }

    public String getBtn_color() {
        return btn_color == null ? "" : btn_color;
    }

    public String getBtn_text_color() {
        return btn_text_color == null ? "" : btn_text_color;
    }

    public String getComment() {
        return comment == null ? "" : comment;
    }

    public String getDate() {
        return date == null ? "" : date;
    }

    public String getDate_color() {
        // With no date colour set, a fixed colour string is returned instead of an empty one, so
        // the date always gets a colour.
        return date_color == null ? "#ffffdc16" : date_color;
    }

    public int getSchedule_idx() {
        return schedule_idx;
    }

    public String getText_color() {
        return text_color == null ? "" : text_color;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }
}
