/*
 * Int counters in the private "ads" preferences file. A missing key reads as 0, and putInt updates
 * memory at once and writes to disk in the background.
 */
package com.talnedor.photovideomaker.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small counters kept between starts, such as "numClick" that spaces out the interstitials.
 */
public class AdHelper {
    private final SharedPreferences preferences;

    public AdHelper(Context context) {
        preferences = context.getSharedPreferences("ads", Context.MODE_PRIVATE);
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
