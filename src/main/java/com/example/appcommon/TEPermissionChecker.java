package com.example.appcommon;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

/**
 * Answers a permission type's status: "granted" when every permission of the type is granted,
 * "denied" when the user has refused one (the system would show a rationale, or the type was seen
 * granted or denied before), else "undetermined". The statuses seen are kept until
 * clearPermissionCache.
 */
public class TEPermissionChecker {
  private static final String TAG = "TEPermissionChecker";
  private final Activity mActivity;
  private final Map<String, String> mStatusCache = new HashMap<>();

  public TEPermissionChecker(Activity activity) {
    mActivity = activity;
  }

  public void checkCameraOrRecordPermission(MethodChannel.Result result, String type) {
    result.success(checkPermission(type));
  }

  public void checkStoragePermission(MethodChannel.Result result, String type) {
    result.success(checkPermission(type));
  }

  public void checkPhoneStatePermission(MethodChannel.Result result, String type) {
    result.success(checkPermission(type));
  }

  public void clearPermissionCache() {
    mStatusCache.clear();
  }

  private String checkPermission(String type) {
    String status = "granted";
    // An empty array, as for push or unknown types, leaves the status at granted.
    for (String permission : Utils.getPermissionArray(type)) {
      if (ActivityCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED) {
        continue;
      }
      // A refusal the user has made permanent shows no rationale. A type already in the cache is
      // therefore denied, which tells it apart from a first request.
      if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permission)
          || mStatusCache.containsKey(type)) {
        status = "denied";
        break;
      }
      // The loop goes on, so a later permission of the type can still turn this into denied.
      status = "undetermined";
    }
    // Undetermined is never cached, so the type is asked about afresh until it has been seen
    // granted or denied.
    if (!status.equals("undetermined")) {
      mStatusCache.put(type, status);
    }
    Log.i(TAG, type + " = " + status);
    return status;
  }
}
