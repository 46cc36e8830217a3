/*
 * Wraps android.util.Log behind one global ON_DEBUG switch. The one-argument overloads use the
 * default tag "APP_COMMON". Every method drops the entry when its tag or message is null or empty,
 * as judged by TextUtils.isEmpty, so blank entries never reach the log.
 */
package com.example.appcommon;

import android.text.TextUtils;
import android.util.Log;

public class Logcat {

    /**
     * Checked by every method before logging, so setting it to false silences all output from this
     * class.
     */
    private static boolean ON_DEBUG = true;

    private static String LOG_TAG = "APP_COMMON";

    public static void d(String tag, final String msg)
    {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg)) {
            if (ON_DEBUG == true)
                Log.d(tag, msg);
        }
    }

    public static void d(final String msg)
    {
        if (!TextUtils.isEmpty(msg)) {
            if (ON_DEBUG == true)
                Log.d(LOG_TAG, msg);
        }
    }

    public static void e(String tag, final String msg)
    {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg)) {
            if (ON_DEBUG == true)
                Log.e(tag, msg);
        }
    }

    public static void e(final String msg)
    {
        if (!TextUtils.isEmpty(msg)) {
            if (ON_DEBUG == true)
                Log.e(LOG_TAG, msg);
        }
    }

    /**
     * The throwable is passed through so its stack trace is logged. An empty tag or message still
     * suppresses the whole entry, even when a throwable is given.
     */
    public static void e(String tag, final String msg, final Throwable tr)
    {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg)) {
            if (ON_DEBUG == true)
                Log.e(tag, msg, tr);
        }
    }

    public static void w(String tag, final String msg)
    {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg)) {
            if (ON_DEBUG == true)
                Log.w(tag, msg);
        }
    }

    public static void i(String tag, final String msg)
    {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg)) {
            if (ON_DEBUG == true)
                Log.i(tag, msg);
        }
    }

    public static void i(final String msg)
    {
        if (!TextUtils.isEmpty(msg)) {
            if (ON_DEBUG == true)
                Log.i(LOG_TAG, msg);
        }
    }

    public static void v(String tag, final String msg)
    {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg)) {
            if (ON_DEBUG == true)
                Log.v(tag, msg);
        }
    }



}
