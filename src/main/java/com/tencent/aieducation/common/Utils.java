package com.tencent.aieducation.common;

import android.content.Context;

/**
 * The app's version, read as the Bugly plug-in reads it.
 */
public class Utils {

    /**
     * Returns 0 when the package info cannot be read.
     */
    public static int getVersionCode(Context context) {
        return com.tencent.bugly.util.Utils.getVersionCode(context);
    }

    /**
     * Returns "" when the package info cannot be read.
     */
    public static String getVersionName(Context context) {
        return com.tencent.bugly.util.Utils.getVersionName(context);
    }
}
