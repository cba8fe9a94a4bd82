/*
 * Static cursor-reading and transaction helpers for the DAOs. Column reads look up the index by
 * name, then return the caller's default for SQL NULL or any exception thrown while reading.
 * Callers get a value instead of a crash when a column is missing or of the wrong type.
 */
package com.garsavia.wekuang.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import com.garsavia.wekuang.util.StringUtils;

/**
 * 提供基类的访问方法
 */
public class BaseDao {
    protected static int columnIndex(Cursor cursor, String column) {
        return cursor.getColumnIndex(column);
    }

    protected static String readString(Cursor cursor, String column, String defaultVal) {
        return readStringAt(cursor, columnIndex(cursor, column), defaultVal);
    }

    /**
     * A missing column gives index -1; whatever exception that causes is caught and the default
     * returned. Non-null strings pass through StringUtils.nullIfEmpty.
     */
    protected static String readStringAt(Cursor cursor, int index, String defaultVal) {
        try {
            if (!cursor.isNull(index)) {
                return StringUtils.nullIfEmpty(cursor.getString(index));
            }
            else
                return defaultVal;
        }
        catch (Exception ex) {
            return defaultVal;
        }
    }

    protected static int readIntAt(Cursor cursor, int index, int defaultVal) {
        try {
            if (!cursor.isNull(index)) {
                return cursor.getInt(index);
            }
            else
                return defaultVal;
        }
        catch (Exception ex) {
            return defaultVal;
        }
    }

    protected static int readInt(Cursor cursor, String column, int defaultVal) {
        return readIntAt(cursor, columnIndex(cursor, column), defaultVal);
    }

    protected static void beginTransactionSafe(SQLiteDatabase db) {
        // From Honeycomb on, a non-exclusive (IMMEDIATE) transaction is started; older versions
        // only have the exclusive form.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            db.beginTransactionNonExclusive();
        }
        else
            db.beginTransaction();
    }
}
