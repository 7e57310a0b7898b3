/*
 * Wraps the recommended songs block; get() creates an empty DataRecommendSongs on its first call
 * when none was set, so it never returns null.
 */
package com.pelberel.btssings.data.data;

public class DataRecommend {
    private static final String TAG = DataRecommend.class.getSimpleName();
    protected DataRecommendSongs video;
    public DataRecommend(){

    }

    public DataRecommendSongs get() {
        if (video == null) {
            video = new DataRecommendSongs();
        }
        return video;
    }
}
