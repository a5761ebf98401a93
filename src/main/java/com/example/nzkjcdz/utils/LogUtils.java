/*
 * Writes debug-level messages under one fixed tag, only in debug builds.
 */
package com.example.nzkjcdz.utils;

import android.util.Log;

import com.example.nzkjcdz.BuildConfig;

public class LogUtils {
    private static final String TAG = "nzkjcdz";

    public static void logd(String msg) {
        if (BuildConfig.DEBUG) {
            Log.d(TAG, msg);
        }
    }
}
