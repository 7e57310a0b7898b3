/*
 * Stores favourite songs in SQLite and reads them back, either as DataSong lists or as a map keyed
 * by video id. Each public method wraps its database work in a Task passed to
 * LockedStore.runLocked, and getAll and getFavorites return that Task's result. All methods share
 * one SongDbHelper held by the singleton. Both add paths go through insert, and the table's unique
 * video id is what stops duplicates.
 */
package com.pelberel.btssings.data.base.favorite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelberel.btssings.app.YWS;
import com.pelberel.btssings.data.base.LockedStore;
import com.pelberel.btssings.data.base.song.SongDbHelper;
import com.pelberel.btssings.data.data.DataSong;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The favourite songs, kept in SongDbHelper's favourite table so they survive a restart. A song is
 * stored once per video id; adding it again keeps its first place. getAll returns the songs in the
 * order they were added.
 */
public class FavoriteManager extends LockedStore {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static FavoriteManager instance = null;

    /**
     * A single helper serves every call; the database file is opened on the first
     * getWritableDatabase or getReadableDatabase.
     */
    private SongDbHelper dbHelper = new SongDbHelper(YWS.getAppContext());

    public static FavoriteManager getInstance() {
        if (instance == null) instance = new FavoriteManager();

        return instance;
    }

    public void addSong(final DataSong song) {
        // The Boolean result is thrown away; a repeated video id leaves the stored row, and its
        // place in the order, unchanged.
        runLocked(new Task<Boolean>() {
            @Override
            public Boolean execute() {
                insert(dbHelper.getWritableDatabase(), song);
                return true;
            }
        });
    }

    /**
     * All in one transaction; songs already stored, or repeated in the list, are skipped.
     */
    public void addSongs(final List<DataSong> songs) {
        runLocked(new Task<Boolean>() {
            @Override
            public Boolean execute() {
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                // One transaction makes the whole list a single commit: if an insert throws,
                // setTransactionSuccessful is never reached and endTransaction rolls back every
                // row of this call.
                db.beginTransaction();
                try {
                    for (DataSong song : songs) {
                        insert(db, song);
                    }
                    db.setTransactionSuccessful();
                } finally {
                    // In finally, so the transaction is closed even when an insert throws.
                    db.endTransaction();
                }
                return true;
            }
        });
    }

    public void removeSong(final DataSong song) {
        runLocked(new Task<Boolean>() {
            @Override
            public Boolean execute() {
                // Matches by video id alone; a true result means at least one row was deleted, but
                // the caller never sees it.
                return dbHelper.getWritableDatabase().delete(SongDbHelper.TABLE_FAVORITE,
                        SongDbHelper.COL_VIDEO_ID + " = ?", new String[]{song.getVideoid()}) > 0;
            }
        });
    }

    public List<DataSong> getAll() {
        return runLocked(new Task<List<DataSong>>() {
            @Override
            public List<DataSong> execute() {
                ArrayList<DataSong> songs = new ArrayList<>();
                // Ordering by the autoincrement _id gives the order in which songs were added; a
                // song that is removed and added again moves to the end.
                Cursor cursor = dbHelper.getReadableDatabase().query(SongDbHelper.TABLE_FAVORITE, null,
                        null, null, null, null, SongDbHelper.COL_ID + " ASC");
                try {
                    while (cursor.moveToNext()) {
                        // Columns are looked up by name, which works with the null projection that
                        // returns every column.
                        songs.add(new DataSong(
                                cursor.getInt(cursor.getColumnIndex(SongDbHelper.COL_SONG_IDX)),
                                cursor.getString(cursor.getColumnIndex(SongDbHelper.COL_THUMBNAIL)),
                                cursor.getString(cursor.getColumnIndex(SongDbHelper.COL_TITLE)),
                                cursor.getString(cursor.getColumnIndex(SongDbHelper.COL_VIDEO_ID)),
                                cursor.getInt(cursor.getColumnIndex(SongDbHelper.COL_PLAY_CNT)),
                                cursor.getString(cursor.getColumnIndex(SongDbHelper.COL_DURATION))));
                    }
                } finally {
                    // Closed in finally, so the cursor is released even if building a row throws.
                    cursor.close();
                }
                return songs;
            }
        });
    }

    /**
     * Video id → true for every stored song.
     */
    public HashMap<String, Boolean> getFavorites() {
        return runLocked(new Task<HashMap<String, Boolean>>() {
            @Override
            public HashMap<String, Boolean> execute() {
                HashMap<String, Boolean> favorites = new HashMap<>();
                // Only the video id column is fetched, which is why the loop reads index 0.
                Cursor cursor = dbHelper.getReadableDatabase().query(SongDbHelper.TABLE_FAVORITE,
                        new String[]{SongDbHelper.COL_VIDEO_ID}, null, null, null, null, null);
                try {
                    while (cursor.moveToNext()) {
                        // The value is always true; a video id that is not a key means the song is
                        // not stored.
                        favorites.put(cursor.getString(0), true);
                    }
                } finally {
                    cursor.close();
                }
                return favorites;
            }
        });
    }

    // the duration is stored in its colon form, which DataSong's constructor takes back
    private void insert(SQLiteDatabase db, DataSong song) {
        ContentValues values = new ContentValues();
        values.put(SongDbHelper.COL_SONG_IDX, song.getSong_idx());
        values.put(SongDbHelper.COL_THUMBNAIL, song.getThumbnail());
        values.put(SongDbHelper.COL_TITLE, song.getTitle());
        values.put(SongDbHelper.COL_VIDEO_ID, song.getVideoid());
        values.put(SongDbHelper.COL_PLAY_CNT, song.getPlay_cnt());
        values.put(SongDbHelper.COL_DURATION, song.getDurationTime());

        // CONFLICT_IGNORE skips the row instead of throwing when the video id is already stored or
        // is null, so a repeated add does nothing.
        db.insertWithOnConflict(SongDbHelper.TABLE_FAVORITE, null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }
}
