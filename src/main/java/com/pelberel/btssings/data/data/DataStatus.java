/*
 * Holds a single playback status number given at construction, extending DataBase.
 */
package com.pelberel.btssings.data.data;

public class DataStatus extends DataBase {
    protected int playStatus = 0;

    public DataStatus(int playStatus) {
        this.playStatus = playStatus;
    }

    public int getPlayStatus() {
        return playStatus;
    }
}
