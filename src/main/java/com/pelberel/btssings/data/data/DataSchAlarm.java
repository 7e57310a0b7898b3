/*
 * Pairs a schedule index and value with a title, all set in the constructor and held in public
 * fields that stay writable.
 */
package com.pelberel.btssings.data.data;

public class DataSchAlarm {

    public String title;

    public int schedule_idx;
    public String schedule_value;

    public DataSchAlarm(int schedule_idx, String schedule_value, String title) {
        this.schedule_idx = schedule_idx;
        this.schedule_value = schedule_value;
        this.title = title;
    }
}
