/*
 * Defines the schema of songs.db and builds both tables. SQLiteOpenHelper calls onCreate when the
 * file is first made and onUpgrade when the stored version is lower than DB_VERSION. An upgrade
 * drops both tables and creates them again, so both the saved queue and the favourites are
 * emptied.
 */
package com.pelberel.btssings.data.base.song;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's song database: TABLE keeps the last play queue (SongDao), TABLE_FAVORITE the favourite
 * songs (FavoriteManager), both with the same song columns.
 */
public class SongDbHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "songs.db";
    /**
     * Raising this number runs onUpgrade on the next open, which wipes both tables.
     */
    private static final int DB_VERSION = 1;

    public static final String TABLE = "song";
    public static final String TABLE_FAVORITE = "favorite_song";

    public static final String COL_ID = "_id";
    public static final String COL_SONG_IDX = "song_idx";
    public static final String COL_THUMBNAIL = "thumbnail";
    public static final String COL_TITLE = "title";
    public static final String COL_VIDEO_ID = "video_id";
    public static final String COL_PLAY_CNT = "play_cnt";
    public static final String COL_DURATION = "duration";

    /**
     * Reads only the queue table; the favourites are queried by table name instead.
     */
    public static final String SELECT_ALL = "SELECT * FROM " + TABLE;

    /**
     * Used by both CREATE statements, so the two tables always have the same song columns.
     */
    private static final String SONG_COLUMNS = COL_SONG_IDX + " INTEGER, "
            + COL_THUMBNAIL + " TEXT, "
            + COL_TITLE + " TEXT, "
            + COL_PLAY_CNT + " INTEGER, "
            + COL_DURATION + " TEXT";

    /**
     * In this table video_id has no constraint, so the queue can hold the same video more than
     * once.
     */
    private static final String CREATE_TABLE = "CREATE TABLE " + TABLE + " ("
            + COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + COL_VIDEO_ID + " TEXT, "
            + SONG_COLUMNS + ")";

    // one row per video id; _id keeps the order the songs were added in
    private static final String CREATE_TABLE_FAVORITE = "CREATE TABLE " + TABLE_FAVORITE + " ("
            + COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + COL_VIDEO_ID + " TEXT NOT NULL UNIQUE, "
            + SONG_COLUMNS + ")";

    public SongDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE);
        db.execSQL(CREATE_TABLE_FAVORITE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // IF EXISTS stops the drop from failing when a table is missing.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_FAVORITE);
        onCreate(db);
    }
}
