/*
 * Logs to Android's Log under one shared tag, but only while enabled is true, and drops empty or
 * null messages at every level.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.util;

import android.text.TextUtils;
import android.util.Log;

public class Logcat {
    private static boolean enabled = true;
    // Debug Logger Tag
    private static String tag = "TRANSLATOR_SDK";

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

    public static void error(String s) {
        errorWithTag(tag, s);
    }

    /**
     * Lets a caller choose its own tag; error goes through this method with the shared tag.
     */
    public static void errorWithTag(String t, String s) {
        if (TextUtils.isEmpty(s)) {
            return;
        }
        if (enabled) {
            Log.e(t, s);
        }
    }
}
