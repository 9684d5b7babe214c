/*
 * Stretches a bitmap to exactly width × height with filtering, ignoring its aspect ratio.
 */
package com.talnedor.photovideomaker.util;

import android.graphics.Bitmap;

public class BitmapUtil {
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
