/*
 * Holds one posting's details: its index, like and favourite flags stored as ints, author and
 * author image, title, body text, type, image and comment, like and share counts. Fields are only
 * read here, never set. Each String getter returns an empty string in place of null, so callers
 * can use the text without null checks, while unset int fields read as 0.
 */
package com.pelberel.btssings.data.data;

public class DataPostingDetail {
    private static final String TAG = DataPostingDetail.class.getSimpleName();

    protected int contents_idx;
    /**
     * is_favorite and is_like are ints rather than booleans, so callers compare them against a
     * number.
     */
    protected int is_favorite;
    protected int is_like;
    protected String write_profile_url;
    protected String writer;
    protected String title;
    protected String text;
    protected int type;
    protected String image;
    protected int comment_cnt;
    protected int like_cnt;
    protected int share_cnt;

    public int getComment_cnt() {
        return comment_cnt;
    }

    public int getContents_idx() {
        return contents_idx;
    }

    public String getImage() {
        return image == null ? "" : image;
    }

    public int getIs_favorite() {
        return is_favorite;
    }

    public int getIs_like() {
        return is_like;
    }

    public int getLike_cnt() {
        return like_cnt;
    }

    public int getShare_cnt() {
        return share_cnt;
    }

    public String getText() {
        return text == null ? "" : text;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public int getType() {
        return type;
    }

    public String getWrite_profile_url() {
        return write_profile_url == null ? "" : write_profile_url;
    }

    public String getWriter() {
        return writer == null ? "" : writer;
    }
}
