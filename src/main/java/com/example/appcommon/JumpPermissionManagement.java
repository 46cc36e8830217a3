/*
 * Opens the system app-details settings screen for this app's own package, as a new task, where
 * the user can change its permissions.
 */
package com.example.appcommon;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the system screen where this app's permissions are managed.
 */
public class JumpPermissionManagement {

  public static void goToSetting(Activity activity) {
    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    activity.startActivity(intent);
  }
}
