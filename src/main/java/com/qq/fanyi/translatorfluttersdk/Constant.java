/*
 * Holds one shared storage root path: a fixed folder under external storage, ending in a slash.
 */
package com.qq.fanyi.translatorfluttersdk;

import android.os.Environment;

public class Constant {
  public static final String storageRootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.tencent.aieducation/";
}
