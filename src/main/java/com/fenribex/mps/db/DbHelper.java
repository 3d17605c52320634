/*
 * Opens a second database, mps.db, as a single instance. onCreate and onUpgrade create nothing, so
 * initialize only creates an empty database file.
 */
package com.fenribex.mps.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbHelper extends SQLiteOpenHelper {

    /**
     * Set by initialize; nothing else in this class reads it.
     */
    private static DbHelper instance;

    private DbHelper(Context context) {
        super(context, "mps.db", null, 1);
    }

    public static void initialize(Context context) {
        instance = new DbHelper(context);
        instance.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
