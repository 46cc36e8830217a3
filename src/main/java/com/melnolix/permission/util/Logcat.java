/*
 * Writes non-empty messages to the Android log at debug or info level, under one fixed tag, while
 * logging is enabled.
 */
package com.melnolix.permission.util;

import android.text.TextUtils;
import android.util.Log;

public class Logcat {
    /**
     * Checked only after the empty-message test; when false, both debug and info drop every
     * message.
     */
    private static boolean enabled = true;
    // Debug Logger Tag
    private static String tag = "CUSTOM_PERMISSION";

    public static void debug(String s) {
        if (TextUtils.isEmpty(s)) {
            return;
        }
        if (enabled) {
            Log.d(tag, s);
        }
    }

    public static void info(String s) {
        if (TextUtils.isEmpty(s)) {
            return;
        }
        if (enabled) {
            Log.i(tag, s);
        }
    }
}
