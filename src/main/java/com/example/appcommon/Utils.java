package com.example.appcommon;

import android.Manifest;

/**
 * Maps the permission types that Dart names to Android's runtime permissions.
 */
public class Utils {

  /**
   * Push and unknown types have no runtime permission and give an empty array.
   */
  public static String[] getPermissionArray(String type) {
    // type must not be null, because a switch on a null string throws.
    switch (type) {
      case "record":
        return new String[]{Manifest.permission.RECORD_AUDIO};
      case "camera":
        return new String[]{Manifest.permission.CAMERA};
      case "cameraRecord":
        return new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
      case "album":
      // Album and storage map to the same pair, reading and writing external storage.
      case "storage":
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
      case "phone":
        return new String[]{Manifest.permission.READ_PHONE_STATE};
      default:
        return new String[0];
    }
  }
}
