/*
 * Data access for the t_user table. It creates the table, inserts or replaces one user, looks a
 * user up by id and updates a single column of the logged-in user's row. Each operation runs
 * inside a transaction begun with beginTransactionSafe on the DatabaseHelper database. UserMapper
 * converts rows to and from UserModel.
 */
package com.garsavia.wekuang.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.garsavia.wekuang.common.UserPrefs;
import com.garsavia.wekuang.model.UserModel;
import com.garsavia.wekuang.util.ReportUtils;

public class UserDao extends BaseDao {
    /**
     * Names must match createTable and UserMapper; adding a column means changing all three.
     */
    public static final String[] USER_COLUMNS = {
            "u_id", "name", "avatar", "thumb_avatar", "u_type", "mobile",
            "mine_id", "email", "group_id"};
    public static void createTable(SQLiteDatabase db) {
        // UNIQUE ON CONFLICT REPLACE makes a second row with an existing u_id replace the old row.
        String sql = "CREATE  TABLE IF NOT EXISTS t_user ("
                + "u_id INTEGER PRIMARY KEY ,"
                + "avatar CHAR(100) NULL ,"
                + "thumb_avatar CHAR(100) NULL ,"
                + "u_type INTEGER ,"
                + "mobile CHAR(20) NULL ,"
                + "mine_id INTEGER ,"
                + "email CHAR(50) NULL ,"
                + "group_id INTEGER ,"
                + "name CHAR(20) NULL ,"
                + "UNIQUE (u_id) ON CONFLICT REPLACE )";
        ReportUtils.recordEvent("UserDao", "create UserTable sql:" + sql);
        db.execSQL(sql);
    }
    public static long insertUser(Context context, UserModel userModel) {
        SQLiteDatabase db = DatabaseHelper.getWritableDb(context);
        try {
            beginTransactionSafe(db);
            // Returns the new row id, or -1 if the insert fails.
            long rowId = db.insertWithOnConflict("t_user", null, new UserMapper().toContentValues(userModel),
                    SQLiteDatabase.CONFLICT_REPLACE);
            db.setTransactionSuccessful();
            return rowId;
        }
        finally {
            // Without setTransactionSuccessful, which an exception skips, endTransaction rolls the
            // insert back.
            db.endTransaction();
        }
    }

    public static UserModel queryUser(Context context, int id) {
        UserModel userModel = null;
        SQLiteDatabase db = DatabaseHelper.getReadableDb(context);
        beginTransactionSafe(db);
        Cursor cursor = db.query("t_user", USER_COLUMNS, "u_id = ? ",
                new String[] {id + ""}, null, null, null);
        if (cursor != null) {
            // Stays null when no row matches or the mapper rejects the row because its id is 0 or
            // less.
            if (cursor.moveToFirst() && !cursor.isAfterLast()) {
                userModel = new UserMapper().fromCursor(cursor);
            }
            cursor.close();
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        return userModel;
    }
    public static void upgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only a stored version below 1 drops and recreates the table; a version 1 database is
        // left unchanged when opened at version 2.
        if (oldVersion < 1) {
            db.execSQL("DROP TABLE IF EXISTS t_user");
            createTable(db);
        }
    }
    public static void updateField(Context context, String fieldName, String fieldValue) {
        SQLiteDatabase db = DatabaseHelper.getWritableDb(context);
        beginTransactionSafe(db);
        ContentValues cv = new ContentValues();
        cv.put(fieldName, fieldValue);
        // Changes only the row whose u_id equals the id stored in UserPrefs; fieldName must name a
        // t_user column.
        db.update("t_user", cv, "u_id = " + UserPrefs.getUserId(), null);
        db.setTransactionSuccessful();
        db.endTransaction();
    }
}
