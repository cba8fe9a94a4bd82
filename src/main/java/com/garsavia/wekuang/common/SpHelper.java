/*
 * Package-private static wrappers over SharedPreferences, opened in MODE_PRIVATE on the
 * application instance. TodayPrefs and UserPrefs use them to name a file and key per call. Each
 * put method commits synchronously on the calling thread and ignores commit's boolean result, so a
 * failed write is not reported. Each get returns the supplied default when the key is absent.
 */
package com.garsavia.wekuang.common;

import android.content.Context;

import com.garsavia.wekuang.MyApplication;

public class SpHelper {
    static int getInt(String prefsName, String key, int defaultVal) {
        return MyApplication.getInstance()
                .getSharedPreferences(prefsName, Context.MODE_PRIVATE).getInt(key, defaultVal);
    }

    static void putInt(String prefsName, String key, int value) {
        MyApplication.getInstance().getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                .edit().putInt(key, value).commit();
    }

    static String getString(String prefsName, String key, String defaultVal) {
        return MyApplication.getInstance().getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                .getString(key, defaultVal);
    }

    static void putString(String prefsName, String key, String value) {
        MyApplication.getInstance().getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                .edit().putString(key, value).commit();
    }

    static boolean getBoolean(String prefsName, String key, boolean def) {
        return MyApplication.getInstance().getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                .getBoolean(key, def);
    }

    static void putBoolean(String prefsName, String key, boolean val) {
        MyApplication.getInstance().getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                .edit().putBoolean(key, val).commit();
    }
}
