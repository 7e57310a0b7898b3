/*
 * Pairs a total time and a current time, both ints fixed at construction with no setters,
 * extending DataBase.
 */
package com.pelberel.btssings.data.data;

public class DataTime extends DataBase {
    protected int totalTime = 0;
    protected int currentTime = 0;

    public DataTime(int totalTime, int currentTime) {
        this.totalTime = totalTime;
        this.currentTime = currentTime;
    }

    public int getCurrentTime() {
        return currentTime;
    }

    public int getTotalTime() {
        return totalTime;
    }
}
