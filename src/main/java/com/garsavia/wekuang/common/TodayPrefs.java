/*
 * Keeps a per-day flag in the "today_preferences" file. Every key is prefixed with
 * DateUtils.getToday() plus an underscore. A stored value is therefore read back only while that
 * prefix stays the same.
 */
package com.garsavia.wekuang.common;

import com.garsavia.wekuang.util.DateUtils;

public class TodayPrefs {
    private static String scopedKey(String key) {
        return getTodayPrefix() + "_" + key;
    }

    private static String getPrefsName() {
        return "today_preferences";
    }

    private static String getTodayPrefix() {
        return DateUtils.getToday();
    }

    public static boolean shouldShowUpdateDialog() {
        // Returns false until setUpdateDialogShown has run under the current prefix; after that it
        // returns true.
        return SpHelper.getBoolean(getPrefsName(), scopedKey("show_update_dialog"), false);
    }

    public static void setUpdateDialogShown() {
        SpHelper.putBoolean(getPrefsName(), scopedKey("show_update_dialog"), true);
    }
}
