/*
 * Holds one schedule's detail: its date text and time in milliseconds, title, place, detail link,
 * share text, play, like state and counts. Apart from the place, its String getters may return
 * null. The like flag and like count change together only through toggleLike, and the comment
 * count goes down through minusComment_cnt.
 */
package com.pelberel.btssings.data.data;

public class DataSchDetail extends DataBase{
    protected int schedule_idx;
    protected String date;
    protected long millisecond;
    protected String title;
    protected String detail_url;
    protected String place;
    protected boolean is_like;
    protected int like_cnt;
    protected int comment_cnt;
    protected String share_text;
    protected String play;

    public int getComment_cnt() {
        return comment_cnt;
    }

    public String getDate() {
        return date;
    }

    public String getDetail_url() {
        return detail_url;
    }

    public int getLike_cnt() {
        return like_cnt;
    }

    public long getMillisecond() {
        return millisecond;
    }

    public String getPlace() {
        return place == null ? "" : place;
    }

    public String getPlay() {
        return play;
    }

    public int getSchedule_idx() {
        return schedule_idx;
    }

    public String getShare_text() {
        return share_text;
    }

    public String getTitle() {
        return title;
    }

    public boolean isIs_like() {
        return is_like;
    }

    public void minusComment_cnt() {
        comment_cnt--;
    }

    /**
     * The count is adjusted before the flag flips: like_cnt 5 with is_like false becomes 6 and
     * true, and a second call gives back 5 and false.
     */
    public void toggleLike() {
        if (is_like) {
            like_cnt --;
        } else {
            like_cnt++;
        }
        is_like = !is_like;
    }


}
