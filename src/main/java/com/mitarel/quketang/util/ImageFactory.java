package com.mitarel.quketang.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Pictures picked for an upload: read at a size fit for it and kept as small JPEG files in the
 * app's cache.
 */
public class ImageFactory {

    // Homework pictures (HomeworkSubmitActivity): the cover and the editor's images.

    private static final String TAG = "ImageFactory";
    /**
     * Limits for decoding: the sample size stops halving once a further halving would bring the
     * width under 480 and the height under 800.
     */
    private static final int MAX_WIDTH = 480;
    private static final int MAX_HEIGHT = 800;
    /**
     * The quality loop compares whole kilobytes (size / 1024), so anything up to 103,423 bytes
     * still passes as 100.
     */
    private static final int MAX_KB = 100;

    /**
     * Where the compressed copy of a picture goes: a new file in the cache named by the time in
     * milliseconds, 13 digits, and ".jpg". HomeworkSubmitActivity finds the editor's images in
     * its HTML by that name.
     */
    public static String getCompressFilePath(Uri uri, Context context) {
        File dir = new File(context.getCacheDir(), "compress");
        dir.mkdirs();
        // The new name is the current time in milliseconds. This method only picks the path and
        // creates no file.
        long name = System.currentTimeMillis();
        // Counts up past names already taken, so a picture compressed in the same millisecond as
        // an earlier one gets its own file.
        while (new File(dir, name + ".jpg").exists()) {
            name++;
        }
        return new File(dir, name + ".jpg").getPath();
    }

    /**
     * The picture behind the uri, scaled down by a power of two to fit 480 x 800; null when it
     * can't be read.
     */
    public static Bitmap compressImageFromFile(Uri uri, Context context) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // The bounds pass reads the stream, and a content stream cannot be rewound, so the
            // decode below opens the uri a second time.
            InputStream in = context.getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            int sample = 1;
            // Example: 3000 x 4000 gives sample 8 and decodes at 375 x 500. A side can still end
            // up to twice its limit: 900 x 1000 keeps sample 1.
            while (options.outWidth / (sample * 2) >= MAX_WIDTH || options.outHeight / (sample * 2) >= MAX_HEIGHT) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            in = context.getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (Exception e) {
            Log.e(TAG, "cannot read " + uri, e);
            return null;
        }
    }

    /**
     * Writes the bitmap as a JPEG, lowering the quality until it is at most 100 KB.
     */
    public static void compressBmpToFile(Bitmap bmp, File file) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bmp.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality drops 90, 80 ... 10 and stops at 10 even if the result is still over the limit.
        while (out.size() / 1024 > MAX_KB && quality > 10) {
            out.reset();
            quality -= 10;
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        // A failed write is only logged, so the caller cannot tell whether the file exists.
        try {
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(out.toByteArray());
            fos.close();
        } catch (Exception e) {
            Log.e(TAG, "cannot write " + file, e);
        }
    }

    /**
     * The picture in a file, or null.
     */
    public static Bitmap getBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }
}
