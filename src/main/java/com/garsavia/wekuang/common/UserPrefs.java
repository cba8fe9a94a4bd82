/*
 * Stores the current user id unscoped in "user_preferences". Other settings use keys prefixed with
 * that id, so each user keeps separate values.
 */
package com.garsavia.wekuang.common;

import com.garsavia.wekuang.MyApplication;
import com.garsavia.wekuang.R;

public class UserPrefs {
    private static String scopedKey(String key) {
        // With user id 42 the key "app_title" becomes "42_app_title". Before any id is stored the
        // prefix is 0.
        return getUserId() + "_" + key;
    }

    private static String getPrefsName() {
        return "user_preferences";
    }

    public static int getUserId() {
        return SpHelper.getInt(getPrefsName(), "u_id", 0);
    }

    public static void setUserId(int uid) {
        SpHelper.putInt(getPrefsName(), "u_id", uid);
    }

    public static void setAppTitle(String title) {
        SpHelper.putString(getPrefsName(), scopedKey("app_title"), title);
    }

    public static String getAppTitle() {
        // Falls back to the app_name string resource when nothing is stored for the current user.
        return SpHelper.getString(getPrefsName(), scopedKey("app_title"),
                MyApplication.getInstance().getString(R.string.app_name));
    }

    public static void setAgent(String agent) {
        SpHelper.putString(getPrefsName(), scopedKey("agent"), agent);
    }

    public static boolean isLoggedIn() {
        // An id of 0, the default when none is stored, or any negative id counts as logged out.
        return getUserId() > 0;
    }
}
