/*
 * Reads an image file's size first, then decodes it once at the chosen reduction.
 */
package com.garsavia.wekuang.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class BitmapLoader {

    /**
     * Decodes a local image file scaled down by a power of two to near width x height.
     */
    public static Bitmap decodeSampledBitmap(String path, int width, int height) throws IOException {
        if (path == null || !new File(path).isFile()) {
            throw new FileNotFoundException(path);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // A file that is not an image leaves outWidth at -1, so the loop below stays at 1 and the
        // full decode returns null.
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Doubles while halving once more still meets both targets. Example: a 4000x3000 file for
        // 1000x750 goes 1, 2, 4 and stops there, since 4000/8 is under 1000; it is decoded at
        // about 1000x750.
        while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("not an image: " + path);
        }
        return bitmap;
    }
}
