/*
 * SQLite store for web history in superdm.db. initialize builds the single instance and opens the
 * database for writing at once, which on first use runs onCreate to make the table. saveWebHistory
 * inserts a row and getAllWebHistory reads every row back newest first. Callers reach the store
 * through getInstance, which returns null until initialize has run.
 */
package com.fenribex.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fenribex.download.core.WebHistory;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DbHelper extends SQLiteOpenHelper {

    private static DbHelper instance;

    private DbHelper(Context context) {
        // Version 1. Raising it would call onUpgrade, which is empty, so existing tables would
        // stay as they are.
        super(context, "superdm.db", null, 1);
    }

    public static void initialize(Context context) {
        instance = new DbHelper(context);
        // Opening here instead of at the first query creates the file and the table during
        // initialize.
        instance.getWritableDatabase();
    }

    public static DbHelper getInstance() {
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLite fills _id as the row id. The other columns mirror WebHistory, with added held in
        // epoch milliseconds.
        db.execSQL("CREATE TABLE web_history (_id INTEGER PRIMARY KEY, predefined INTEGER, title TEXT, url TEXT,"
                + " thumb_wide TEXT, thumb_narrow TEXT, added INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void saveWebHistory(WebHistory webHistory) {
        ContentValues values = new ContentValues();
        // The boolean is stored by SQLite as an integer, 1 or 0, which getAllWebHistory turns back
        // with != 0.
        values.put("predefined", webHistory.isPredefined());
        values.put("title", webHistory.getTitle());
        values.put("url", webHistory.getUrl());
        values.put("thumb_wide", webHistory.getThumbWide());
        values.put("thumb_narrow", webHistory.getThumbNarrow());
        // getAdded must not be null, because getTime on null throws before anything is inserted.
        values.put("added", webHistory.getAdded().getTime());
        // No uniqueness check is made, so saving the same entry twice yields two rows.
        getWritableDatabase().insert("web_history", null, values);
    }

    public List<WebHistory> getAllWebHistory() {
        List<WebHistory> list = new ArrayList<>();
        // This column order fixes the indexes 0 to 5 read below. Ordering by added DESC returns
        // entries added at 3000 and 1000 ms as 3000, then 1000.
        Cursor c = getReadableDatabase().query("web_history", new String[]{"predefined", "title", "url", "thumb_wide",
                "thumb_narrow", "added"}, null, null, null, null, "added DESC");
        while (c.moveToNext()) {
            WebHistory webHistory = new WebHistory();
            webHistory.setPredefined(c.getInt(0) != 0);
            webHistory.setTitle(c.getString(1));
            webHistory.setUrl(c.getString(2));
            webHistory.setThumbWide(c.getString(3));
            webHistory.setThumbNarrow(c.getString(4));
            webHistory.setAdded(new Date(c.getLong(5)));
            list.add(webHistory);
        }
        c.close();
        return list;
    }
}
