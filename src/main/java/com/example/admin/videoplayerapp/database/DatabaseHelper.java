/*
 * Keeps a local SQLite log of played videos in table recent. addUserDetail appends one row per
 * call holding the path, title and time text. getAllRecent reads every row back in ascending
 * autoincrement id, so oldest first, as Video objects. Nothing removes duplicates, so the same
 * video played four times gives four rows.
 */
package com.example.admin.videoplayerapp.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.admin.videoplayerapp.adapter.Video;

import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String TABLE_RECENT = "recent";

    public DatabaseHelper(Context context) {
        // Opens database file videoplayer.db at schema version 1; onCreate runs only when that
        // file does not exist yet.
        super(context, "videoplayer.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_RECENT + " (id INTEGER PRIMARY KEY AUTOINCREMENT, path TEXT, title TEXT, time TEXT)");
    }

    /**
     * With an empty body, an existing recent table stays as it is when the version passed to the
     * constructor changes.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void addUserDetail(String path, String title, String time) {
        ContentValues values = new ContentValues();
        values.put("path", path);
        values.put("title", title);
        values.put("time", time);
        getWritableDatabase().insert(TABLE_RECENT, null, values);
    }

    /**
     * Each row as a Video whose duration holds the row's mm:ss time.
     */
    public ArrayList<Video> getAllRecent() {
        ArrayList<Video> videos = new ArrayList<>();
        // The column order here fixes the getString indexes below (0 id, 1 title, 2 time, 3 path),
        // matching the Video constructor's id, title, duration, path; try-with-resources closes
        // the cursor.
        try (Cursor c = getReadableDatabase().query(TABLE_RECENT, new String[]{"id", "title", "time", "path"}, null, null, null, null, "id")) {
            while (c.moveToNext()) {
                videos.add(new Video(c.getString(0), c.getString(1), c.getString(2), c.getString(3)));
            }
        }
        return videos;
    }
}
