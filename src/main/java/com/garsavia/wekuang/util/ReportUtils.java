/*
 * String.valueOf turns a null message into "null", since android.util.Log throws on a null
 * message.
 */
package com.garsavia.wekuang.util;

import android.util.Log;

/**
 * Writes events and errors to the log.
 */
public class ReportUtils {

    public static void recordEvent(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void recordError(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
