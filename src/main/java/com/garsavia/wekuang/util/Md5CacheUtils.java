/*
 * Hashes text to an MD5 hex string and picks a cache folder for the app.
 */
package com.garsavia.wekuang.util;

import android.content.Context;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5CacheUtils {

    /**
     * 32 lower-case hex digits, as the server compares them.
     */
    public static String md5(String text) {
        try {
            // The text is encoded as UTF-8 first, so the same characters give the same digest on
            // every device.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns the signed byte into 0-255 and %02x pads it to two digits: -1
                // gives "ff" and 10 gives "0a". 16 bytes make 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // Every Java platform must provide MD5 and UTF-8, so these checked exceptions are
            // rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The app's external cache folder, or its internal one when there is no external storage.
     */
    public static File getDiskCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        return dir != null ? dir : context.getCacheDir();
    }
}
