/*
 * Small string checks built on TextUtils.
 */
package com.garsavia.wekuang.util;

import android.text.TextUtils;

import java.util.List;

public class StringUtils {

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isHttpUrl(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    /**
     * "" for a null or empty list.
     */
    public static String join(List list, String separator) {
        return list == null ? "" : TextUtils.join(separator, list);
    }

    public static String nullIfEmpty(String text) {
        // Both null and "" give null.
        return isEmpty(text) ? null : text;
    }
}
