/*
 * Carries the content of one push message: title and body, colours, image, custom layout and click
 * behaviour, linked content and page, and a scheduled alarm type and time. An instance can be
 * built empty, from a title and message, from a Firebase notification's title and body, or from a
 * data payload map keyed by the field names. Being Serializable, it can go wherever Java
 * serialization is used. String getters pass through StringUtils.nullToEmpty, while the public
 * fields can also be read directly.
 */
package com.pelberel.btssings.data.data;

import com.google.firebase.messaging.RemoteMessage;
import com.pelberel.btssings.util.AppUtils;
import com.pelberel.btssings.util.Logger;
import com.pelberel.btssings.util.StringUtils;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

public class DataPush implements Serializable {
    private static final String TAG = DataPush.class.getSimpleName();

    public String title;
    public String message;
    public String text_color;
    public String bg_color;
    public String img_url;
    public boolean is_custom;
    public int custom_type;
    public int click_type;
    public int contents_type;
    public String contents_title;
    public int contents_idx;
    public String page_title;
    public String page_url;
    public String link_url;

    public int schedule_alarm_type;
    public long schedule_alarm_millis;

    public String getBg_color() {
        return StringUtils.nullToEmpty(bg_color);
    }

    public int getClick_type() {
        return click_type;
    }

    public int getContents_idx() {
        return contents_idx;
    }

    public String getContents_title() {
        return StringUtils.nullToEmpty(contents_title);
    }

    public int getContents_type() {
        return contents_type;
    }

    public int getCustom_type() {
        return custom_type;
    }

    public String getImg_url() {
        return StringUtils.nullToEmpty(img_url);
    }

    public String getLink_url() {
        return StringUtils.nullToEmpty(link_url);
    }

    public String getMessage() {
        return StringUtils.nullToEmpty(message);
    }

    public String getPage_title() {
        return StringUtils.nullToEmpty(page_title);
    }

    public String getPage_url() {
        return StringUtils.nullToEmpty(page_url);
    }

    public String getText_color() {
        return StringUtils.nullToEmpty(text_color);
    }

    public String getTitle() {
        return StringUtils.nullToEmpty(title);
    }

    public boolean isIs_custom() {
        return is_custom;
    }

    public DataPush(){

    }

    public DataPush(String title, String message) {
        this.title = title;
        this.message = message;
    }

    /**
     * Only title and body are copied, so every other field keeps its default of null, false or 0.
     */
    public DataPush(RemoteMessage.Notification notification){
        this.title = notification.getTitle();
        this.message = notification.getBody();
    }

    /**
     * Each field is read from the map under the key spelled like the field. Numeric and boolean
     * values arrive as strings and are converted through AppUtils, so what a missing or malformed
     * key yields depends on those helpers.
     */
    public DataPush(Map<String, String> map) {
        this.title = map.get("title");
        this.message = map.get("message");
        this.text_color = map.get("text_color");
        this.bg_color = map.get("bg_color");
        this.img_url = map.get("img_url");
        this.is_custom = AppUtils.toBoolean(map.get("is_custom"));
        this.custom_type = AppUtils.toInt(map.get("custom_type"));
        this.click_type = AppUtils.toInt(map.get("click_type"));
        this.contents_type = AppUtils.toInt(map.get("contents_type"));
        this.contents_title = map.get("contents_title");
        this.contents_idx = AppUtils.toInt(map.get("contents_idx"));
        this.page_title = map.get("page_title");
        this.page_url = map.get("page_url");
        this.link_url = map.get("link_url");

        this.schedule_alarm_type = AppUtils.toInt(map.get("schedule_alarm_type"));
        this.schedule_alarm_millis = AppUtils.toLong(map.get("schedule_alarm_millis"));

        // Logs every received key and value, including keys no field reads, so a payload can be
        // compared with what was parsed.
        Set<String> keys = map.keySet();
        for (String k : keys) {
            Logger.log(TAG, "> " + k + " --> " + map.get(k));
        }

    }
}
