/*
 * Reads and writes strings in one private preferences file named by PREFERENCE_NAME, which is
 * opened from the given context on every call.
 */
package com.example.appcommon;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Strings kept in the plug-in's SharedPreferences, so they survive a restart.
 */
public class PreferenceUtils {
  private static final String PREFERENCE_NAME = "app_common";

  public static String getString(Context context, String key, String defaultValue) {
    return preferences(context).getString(key, defaultValue);
  }

  public static void putString(Context context, String key, String value) {
    // apply() writes to disk in the background, and a getString right after it already sees the
    // new value in memory.
    preferences(context).edit().putString(key, value).apply();
  }

  private static SharedPreferences preferences(Context context) {
    return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
  }
}
