/*
 * Reads and saves the play queue through SongDao: getSongList loads every stored song, and
 * persistQueue writes the AppState queue to the database.
 */
package com.pelberel.btssings.util;

import com.pelberel.btssings.app.AppState;
import com.pelberel.btssings.data.base.song.SongDao;
import com.pelberel.btssings.data.data.DataSong;

import java.util.ArrayList;

public class PlayQueueStore {

    public static ArrayList<DataSong> getSongList() {
        return SongDao.getInstance().getAllSongs();
    }

    /**
     * DB에 현재 플레이 리스트를 저장한다.
     */
    public static void persistQueue() {
        // Saves only while the playlist is open and the queue holds at least one song. A null or
        // empty list writes nothing.
        if (AppState.getInstance().isPlaylistOpen) {
            ArrayList<DataSong> parcels = AppState.getInstance().getSongs();
            if (parcels != null && parcels.size() != 0) {
                SongDao.getInstance().insertSongs(parcels);
            }
        }
    }
}
