/*
 * Carries the state of one song-list request: the list type, a keyword, category and key indexes,
 * and a paging token. Every constructor starts nextToken as an empty string for the first page,
 * and setNextToken stores the token for the next request. Indexes not passed to a constructor are
 * set to -1. The keyword is set to empty only by the one-argument form; the others store what they
 * are given.
 */
package com.pelberel.btssings.data.data;

import java.io.Serializable;

public class DataSongList extends DataBase implements Serializable {
    private static final String TAG = DataSongList.class.getSimpleName();

    protected int listType;
    protected String nextToken;
    protected String keyword;
    protected int categoryIdx;
    protected int keyIdx;

    public int getCategoryIdx() {
        return categoryIdx;
    }

    public int getKeyIdx() {
        return keyIdx;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getListType() {
        return listType;
    }

    public String getNextToken() {
        return nextToken;
    }

    public void setNextToken(String nextToken) { this.nextToken = nextToken; }

    public DataSongList(int listType) {
        this.listType = listType;
        nextToken = "";
        keyword = "";
        categoryIdx = -1;
        keyIdx = -1;
    }

    public DataSongList(int listType, int categoryIdx, String keyword) {
        this.listType = listType;
        nextToken = "";
        this.keyword = keyword;
        this.categoryIdx = categoryIdx;
        keyIdx = -1;
    }

    public DataSongList(int listType, String keyword) {
        this.listType = listType;
        nextToken = "";
        this.keyword = keyword;
        categoryIdx = -1;
        keyIdx = -1;
    }

    public DataSongList(int listType, int categoryIdx, int keyIdx, String keyword) {
        this.listType = listType;
        nextToken = "";
        this.keyword = keyword;
        this.categoryIdx = categoryIdx;
        this.keyIdx = keyIdx;
    }

}
