/*
 * Groups recommendation lists: trending songs and videos, recent songs and videos, and a personal
 * video list. Every getter creates an empty list on first access when the field is null. Callers
 * therefore always get a list they can iterate or add to, and later calls return that same
 * instance.
 */
package com.pelberel.btssings.data.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class DataRecommendSongs {
    private static final String TAG = DataRecommendSongs.class.getSimpleName();

    protected ArrayList<DataSong> trend_song;
    protected ArrayList<DataSong> trend_video;
    protected ArrayList<DataSong> recent_video;
    protected ArrayList<DataSong> recent_song;
    protected ArrayList<DataSong> foryour_video;

    public ArrayList<DataSong> getForYourVideo() {
        // The shuffled copy is made once and cached, so its order stays fixed for this object and
        // later changes to the trend list do not reach it. A list already held in foryour_video is
        // returned as it is, without shuffling.
        if (foryour_video == null) {
            // built from the trend videos in random order
            foryour_video = new ArrayList<>();
            foryour_video.addAll(getTrend_video());
            Collections.shuffle(foryour_video, new Random(System.nanoTime()));
        }
        return foryour_video;
    }

    public ArrayList<DataSong> getRecent_song() {
        if (recent_song == null) {
            recent_song = new ArrayList<>();
        }
        return recent_song;
    }

    public ArrayList<DataSong> getRecent_video() {
        if (recent_video == null) {
            recent_video = new ArrayList<>();
        }
        return recent_video;
    }

    public ArrayList<DataSong> getTrend_song() {
        if (trend_song == null) {
            trend_song = new ArrayList<>();
        }
        return trend_song;
    }

    public ArrayList<DataSong> getTrend_video() {
        if (trend_video == null) {
            trend_video = new ArrayList<>();
        }
        return trend_video;
    }
}
