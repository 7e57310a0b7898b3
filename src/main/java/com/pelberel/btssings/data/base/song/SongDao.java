/*
 * Keeps one list of songs in a SQLite table wrapped by SqlBrite, and runs each read, write and
 * delete under the lock inherited from LockedStore. insertSongs replaces the whole table with the
 * given list. getAllSongs reads every row into DataSong objects and then empties the table, so a
 * stored list can be read back only once. Both call deleteAll while already holding the lock,
 * which works because that lock is a ReentrantLock. Database errors are swallowed rather than
 * passed to callers.
 */
package com.pelberel.btssings.data.base.song;

import android.content.ContentValues;
import android.database.Cursor;

import com.pelberel.btssings.app.YWS;
import com.pelberel.btssings.data.base.LockedStore;
import com.pelberel.btssings.data.data.DataSong;
import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;

import java.util.ArrayList;

import rx.schedulers.Schedulers;

public class SongDao extends LockedStore {
    /**
     * The logger drops every message SqlBrite sends it.
     */
    private SqlBrite sqlBrite = SqlBrite.create(new SqlBrite.Logger() {
        @Override
        public void log(String s) {

        }
    });

    /**
     * This field is built with the singleton, so the helper is opened with the application context
     * on the first getInstance call.
     */
    private BriteDatabase database = sqlBrite.wrapDatabaseHelper(new SongDbHelper(YWS.getAppContext()), Schedulers.io());

    /**
     * The holder class is loaded only when getInstance first touches it, and class initialisation
     * makes that single construction thread-safe.
     */
    private static class SingletonHolder {
        private static final SongDao INSTANCE = new SongDao();
    }

    public static SongDao getInstance() {
        return SongDao.SingletonHolder.INSTANCE;
    }


    private SongDao() { }

    /**
     * Reads every stored song and then clears the table.
     */
    public ArrayList<DataSong> getAllSongs() {
        return runLocked(new Task<ArrayList<DataSong>>() {
            @Override
            public ArrayList<DataSong> execute() {
                ArrayList<DataSong> dataSongs = new ArrayList<>();

                Cursor cursor = null;
                // An exception while reading ends the loop but keeps the songs read so far, and
                // the cursor is closed either way.
                try {
                    cursor = database.query(SongDbHelper.SELECT_ALL, null);
                    if(cursor != null) {
                        cursor.moveToFirst();
                        do{
                            dataSongs.add(readSong(cursor));
                        }while(cursor.moveToNext());
                    }

                } catch (Exception ex) {
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }

                // The table is cleared even when the read failed, so any rows not read are lost.
                deleteAll();
                return dataSongs;
            }
        });
    }

    /**
     * Columns are looked up by name, so their order in the query does not matter. The constructor
     * takes index, thumbnail, title, video id, play count and duration, in that order.
     */
    private DataSong readSong(Cursor cursor) {
        return new DataSong(
                                cursor.getInt(cursor.getColumnIndex("song_idx")),
                                cursor.getString(cursor.getColumnIndex("thumbnail")),
                                cursor.getString(cursor.getColumnIndex("title")),
                                cursor.getString(cursor.getColumnIndex("video_id")),
                                cursor.getInt(cursor.getColumnIndex("play_cnt")),
                                cursor.getString(cursor.getColumnIndex("duration"))
                            );

    }

    /**
     * Existing rows are deleted first, under the same lock as the inserts, so two calls can't
     * interleave. Songs are inserted one at a time, and a song whose insert throws is skipped while
     * the rest continue. The result is true in every case.
     */
    public boolean insertSongs(final ArrayList<DataSong> songs) {
        return runLocked(new Task<Boolean>() {
            @Override
            public Boolean execute() {
                deleteAll();
                for(DataSong song : songs) {
                    try {
                        ContentValues values = new ContentValues();

                        values.put("song_idx", song.getSong_idx());
                        values.put("thumbnail", song.getThumbnail());
                        values.put("title", song.getTitle());

                        values.put("play_cnt", song.getPlay_cnt());
                        values.put("video_id", song.getVideoid());
                        values.put("duration", song.getDuring());

                        database.insert(SongDbHelper.TABLE, values);
                    } catch (Exception ex) {

                    }
                }
                return true;
            }
        });
    }

    public boolean deleteAll() {
        return runLocked(new Task<Boolean>() {
            @Override
            public Boolean execute() {
                // Returns true only when at least one row was deleted, so an already empty table
                // gives false.
                return database.delete(SongDbHelper.TABLE, "", new String[] {}) > 0;
            }
        });
    }
}
