package com.example.appcommon;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens the app's page in an app store so the user can rate it: the store of the install channel
 * when that store is installed, else any store that handles market links.
 */
public class AppStoreStar {
  /**
   * Maps lower-case channel names to store package names. A channel that is not in the map leaves
   * the intent unpinned.
   */
  private static final Map<String, String> STORES = new HashMap<>();

  static {
    STORES.put("huawei", "com.huawei.appmarket");
    STORES.put("xiaomi", "com.xiaomi.market");
    STORES.put("oppo", "com.oppo.market");
    STORES.put("vivo", "com.bbk.appstore");
    STORES.put("yingyongbao", "com.tencent.android.qqdownloader");
    STORES.put("360", "com.qihoo.appstore");
    STORES.put("baidu", "com.baidu.appsearch");
    STORES.put("wandoujia", "com.wandoujia.phoenix2");
  }

  private final Activity mActivity;

  public AppStoreStar(Activity activity) {
    mActivity = activity;
  }

  public void toStoreForStar(String channel) {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mActivity.getPackageName()));
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // The channel is lower-cased before lookup, so a listed channel matches in any case. A null
    // channel throws NullPointerException here.
    String store = STORES.get(channel.toLowerCase());
    // Pinning to a package that is not installed would leave no handler, so the install check
    // comes first.
    if (store != null && isInstalled(store)) {
      intent.setPackage(store);
    }
    try {
      mActivity.startActivity(intent);
    } catch (ActivityNotFoundException e) {
      Toast.makeText(mActivity, "未找到应用市场", Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
   * exception is the answer.
   */
  private boolean isInstalled(String packageName) {
    try {
      mActivity.getPackageManager().getPackageInfo(packageName, 0);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }
}
