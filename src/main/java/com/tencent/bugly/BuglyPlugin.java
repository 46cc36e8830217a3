/*
 * Connects a Flutter method channel named "bugly" to the CrashReport crash reporter. Registration
 * builds the single plugin instance, and its constructor sets up reporting at once on API level 20
 * and above, so the Dart "initialize" call only acknowledges. Channel calls set the user id or
 * scene tag, or trigger a test crash. "setUserPathInfo" appends key and value pairs to two
 * parallel lists. When a crash is handled, the reporter's callback turns those lists into the map
 * attached to the report.
 */
package com.tencent.bugly;

import android.app.Activity;
import android.os.Build;

import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.bugly.util.AssetsUtils;
import com.tencent.bugly.util.Logcat;
import com.tencent.bugly.util.Utils;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BuglyPlugin implements MethodChannel.MethodCallHandler {
  private final Activity mActivity;
  private final MethodChannel methodChannel;
  /**
   * Parallel lists kept the same length by setUserPathInfo: index i of keys pairs with index i of
   * values, and entries are only ever appended here.
   */
  private List<String> keys = new ArrayList<>();
  private List<String> values = new ArrayList<>();

  private static BuglyPlugin plugin;
  private static PluginRegistry.Registrar registrar;
  private final Object lock = new Object();
  private BuglyPlugin(MethodChannel methodChannel, Activity mActivity, PluginRegistry.Registrar registrar) {
    this.methodChannel = methodChannel;
    this.mActivity = mActivity;
    BuglyPlugin.registrar = registrar;
    // KITKAT_WATCH is API level 20. On older levels reporting is never started, but channel calls
    // are still answered.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
      initBugly();
    }
  }

  /**
   * Plugin registration.
   */
  public static void registerWith(PluginRegistry.Registrar registrar) {
    final MethodChannel methodChannel = new MethodChannel(registrar.messenger(), "bugly");
    final Activity activity = registrar.activity();
    plugin = new BuglyPlugin(methodChannel, activity, registrar);
    methodChannel.setMethodCallHandler(plugin);
  }

  @Override
  public void onMethodCall(MethodCall call, MethodChannel.Result result) {
    if (call.method.equals("getPlatformVersion")) {
      result.success("Android " + android.os.Build.VERSION.RELEASE);
    } else if (call.method.equals("initialize")) {
      // Nothing to do here because setup already ran in the constructor during registration.
      result.success(null);
    } else if (call.method.equals("setUserSceneTag")) {
      int tagId = call.argument("tagId");
      CrashReport.setUserSceneTag(mActivity, tagId);
      result.success(null);
    } else if (call.method.equals("setUserId")) {
      String userId = call.argument("userId");
      CrashReport.setUserId(userId);
      Logcat.d(String.format("设置bugly用户信息：%s", userId));
      result.success(null);
    } else if (call.method.equals("createCrash")) {
      CrashReport.testJavaCrash();
      result.success(null);
    } else if (call.method.equals("setUserPathInfo")) {
      String keysText = call.argument("keys");
      String valuesText = call.argument("values");
      // Keys and values pair by index after splitting on "#": keys "home#cart" and values "1#2"
      // give home=>1 and cart=>2. A key without a value part, such as values "1#" (split drops
      // trailing empty parts), gets an empty value.
      String[] keysArr = keysText.split("#");
      String[] valuesArr = valuesText.split("#");
      for (int i = 0; i < keysArr.length; i++) {
        // A missing value part defaults to an empty string so both lists stay the same length.
        String value = i < valuesArr.length ? valuesArr[i] : "";
        keys.add(keysArr[i]);
        values.add(value);
        Logcat.d(String.format("设置bugly页面信息：%s => %s", keysArr[i], value));
      }
      result.success(null);
    } else {
      result.notImplemented();
    }
  }

  private void initBugly() {
    // channel.ini, when present and non-empty, wins over channel_default.ini. A missing or
    // unreadable asset reads as "" and is skipped.
    String defaultString = AssetsUtils.readText(mActivity, "channel_default.ini");
    String coverString = AssetsUtils.readText(mActivity, "channel.ini");

    if (!coverString.isEmpty()) {
        defaultString = coverString;
    }
    String channel = "666";
    if (!defaultString.isEmpty()) {
      // Only text with exactly one "=" is used: "channel=abc" gives "abc", while "abc" or "a=b=c"
      // keep the fallback. Lines are joined without separators, so a value split over lines runs
      // together.
      String[] arr = defaultString.split("=");
      if (arr.length==2){
        channel = arr[1];
      }
    }

    Logcat.d("channel = " + channel);

    CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(mActivity.getApplicationContext());
    strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
      @Override
      public Map<String,String> onCrashHandleStart(int crashType, String errorType,
                                                   String errorMessage, String errorStack) {

        // Rebuilt on every crash from the current lists. A repeated key keeps its first position
        // but takes the last value: keys home, cart, home with values 1, 2, 3 give {home=3,
        // cart=2}.
        LinkedHashMap map = new LinkedHashMap();
        for (int i = 0; i < keys.size(); i++) {
          map.put(keys.get(i), values.get(i));
        }
        Logcat.e("bugly上报：" + map.toString());
        return map;
      }


      @Override
      public byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType,
                                                     String errorMessage, String errorStack) {
        try {
          return "Extra data.".getBytes("UTF-8");
        } catch (Exception e) {
          return null;
        }
      }
    });

    CrashReport.initCrashReport(mActivity.getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);
    CrashReport.setAppChannel(mActivity.getApplicationContext(), channel);

    int versionCode = Utils.getVersionCode(mActivity);
    String versionName = Utils.getVersionName(mActivity);
    Logcat.d(String.format("versionCode=%s, versionName=%s", versionCode, versionName));
    CrashReport.setAppVersion(mActivity.getApplicationContext(),versionName+"."+versionCode);

    Logcat.d(String.format("初始化bugly"));
  }

}
