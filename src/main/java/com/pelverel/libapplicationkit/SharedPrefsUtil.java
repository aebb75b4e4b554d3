/*
 * Keeps string settings in one private preferences file named libapplicationkit. putValue saves
 * with apply, so a later getValue sees the value at once while the disk write finishes in the
 * background.
 */
package com.pelverel.libapplicationkit;

import android.content.Context;

/**
 * String settings in one SharedPreferences file of the app.
 */
public class SharedPrefsUtil {
    private static final String FILE_NAME = "libapplicationkit";

    public static String getValue(Context context, String key, String defValue) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void putValue(Context context, String key, String value) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
