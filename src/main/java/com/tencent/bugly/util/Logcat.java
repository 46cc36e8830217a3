/*
 * Thin gate over android.util.Log. Each method drops the call when the tag or message is null or
 * empty, and otherwise forwards it only while ON_DEBUG is true. The one-argument d and e forms use
 * the fixed tag "BUGLY".
 */
package com.tencent.bugly.util;

import android.text.TextUtils;
import android.util.Log;

public class Logcat {
    /**
     * Defaults to false. Forwarding in every method below depends on it, so while it is false all
     * calls print nothing.
     */
    private static boolean ON_DEBUG;
    private static String LOG_TAG = "BUGLY";
    public static void d(String tag, String msg) {
        if(TextUtils.isEmpty(tag) || TextUtils.isEmpty(msg)) {
            return;
        }
        if(ON_DEBUG) {
            Log.d(tag, msg);
        }
    }
    public static void d(String msg) {
        if(TextUtils.isEmpty(msg)) {
            return;
        }
        if(ON_DEBUG) {
            Log.d(LOG_TAG, msg);
        }
    }
    public static void e(String tag, String msg) {
        if(TextUtils.isEmpty(tag) || TextUtils.isEmpty(msg)) {
            return;
        }
        if(ON_DEBUG) {
            Log.e(tag, msg);
        }
    }
    public static void e(String msg) {
        if(TextUtils.isEmpty(msg)) {
            return;
        }
        if(ON_DEBUG) {
            Log.e(LOG_TAG, msg);
        }
    }
    /**
     * Uses the same gating as the other methods. Only the tag and message are checked, so a null
     * throwable is passed straight to Log.e.
     */
    public static void e(String tag, String msg, Throwable e) {
        if(TextUtils.isEmpty(tag) || TextUtils.isEmpty(msg)) {
            return;
        }
        if(ON_DEBUG) {
            Log.e(tag, msg, e);
        }
    }
    public static void w(String tag, String msg) {
        if(TextUtils.isEmpty(tag) || TextUtils.isEmpty(msg)) {
            return;
        }
        if(ON_DEBUG) {
            Log.w(tag, msg);
        }
    }
    public static void i(String tag, String msg) {
        if(TextUtils.isEmpty(tag) || TextUtils.isEmpty(msg)) {
            return;
        }
        if(ON_DEBUG) {
            Log.i(tag, msg);
        }
    }
    public static void v(String tag, String msg) {
        if(TextUtils.isEmpty(tag) || TextUtils.isEmpty(msg)) {
            return;
        }
        if(ON_DEBUG) {
            Log.v(tag, msg);
        }
    }
}
