/*
 * Lazily created singleton SQLiteOpenHelper for "wekuang.db". Schema creation and upgrades are
 * delegated to UserDao. The context passed to the first getInstance call is the one the helper
 * keeps.
 */
package com.garsavia.wekuang.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Raising this number makes the next open call onUpgrade with the stored and new versions.
     */
    static final int DATABASE_VERSION = 2;

    private static DatabaseHelper instance = null;

    public static DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DatabaseHelper.class) {
                if (instance == null) {
                    instance = new DatabaseHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * Synchronized on the class, like getReadableDb, so only one thread at a time opens the
     * database through these helpers.
     */
    public static synchronized SQLiteDatabase getWritableDb(Context context) {
        return getInstance(context).getWritableDatabase();
    }

    public static synchronized SQLiteDatabase getReadableDb(Context context) {
        return getInstance(context).getReadableDatabase();
    }

    public DatabaseHelper(Context context) {
        super(context, "wekuang.db", null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        UserDao.createTable(db);
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        UserDao.upgrade(db, oldVersion, newVersion);
    }

}
