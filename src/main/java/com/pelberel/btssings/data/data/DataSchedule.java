/*
 * Holds one schedule entry: its date text, time in milliseconds, title, like and comment counts,
 * and an icon type that can be set after loading. isSameDate compares the month and day in the
 * date text with numbers passed in.
 */
package com.pelberel.btssings.data.data;

import android.text.TextUtils;

public class DataSchedule {
    protected String date;
    protected int schedule_idx;
    protected int like_cnt;
    protected int comment_cnt;
    protected String title;
    protected int icon_type;
    protected long millisecond;

    public int getComment_cnt() {
        return comment_cnt;
    }

    public String getDate() {
        return date == null ? "" : date;
    }

    public int getIcon_type() { return icon_type; }

    public int getLike_cnt() {
        return like_cnt;
    }

    public long getMillisecond() {
        return millisecond;
    }

    public int getSchedule_idx() {
        return schedule_idx;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }


    // date starts with "<month>월 <day>일"
    public boolean isSameDate(int month, int day) {
        // A null or empty date never matches. Otherwise the text is split on spaces and the unit
        // suffixes are removed, so "3월 15일 ..." gives 3 and 15. If the text lacks two leading
        // parts, the array index throws, and if those parts are not numeric, parseInt throws.
        if (!TextUtils.isEmpty(date)) {
            String[] temp = date.split(" ");
            int month1 = Integer.parseInt(temp[0].replace("월", ""));
            int day1 = Integer.parseInt(temp[1].replace("일", ""));
            if (month1 == month && day1 == day) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public void setIcon_type(int icon_type) {
        this.icon_type = icon_type;
    }



}
