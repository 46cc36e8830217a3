package com.example.appcommon;

import android.content.Context;

/**
 * Holds the application context that the plug-in was registered with.
 */
public class PermissionUtils {
  private static Context mContext;

  public static void setContext(Context context) {
    // The application context is kept, so this static field holds no activity.
    mContext = context.getApplicationContext();
  }
}
