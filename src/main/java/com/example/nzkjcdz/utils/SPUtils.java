/*
 * Reads and writes string values in the private preferences file named nzkjcdz.
 */
package com.example.nzkjcdz.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtils {
    private static final String NAME = "nzkjcdz";

    private static SharedPreferences get(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getSharedStringData(Context context, String key) {
        // A missing key reads as "", the same as a stored empty string.
        return get(context).getString(key, "");
    }

    public static void setSharedStringData(Context context, String key, String value) {
        get(context).edit().putString(key, value).apply();
    }
}
