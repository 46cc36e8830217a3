/*
 * Answers calls from the Dart side on the "app_common" method channel. registerWith builds one
 * handler around the registrar's activity, and onMethodCall dispatches on the method name. The
 * calls report platform and package versions, work out install channels from asset files, check or
 * request runtime permissions, open URLs and system settings screens, and toggle the full-screen
 * status bar. The activity and the permission checker live in static fields, so
 * handleChannelInfoMethod and the leave-hint listener depend on registerWith having run first.
 * Permission checks pass the Result on to TEPermissionChecker to answer, and leaving the app
 * clears that checker's cache.
 */
package com.example.appcommon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.util.Log;
import android.view.WindowManager;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.HashMap;

/**
 * Flutter 插件 -> 公共函数 <br/>
 *
 */
public class AppCommonPlugin implements MethodChannel.MethodCallHandler{

  public static final String TAG = "AppCommonPlugin";
  /**
   * Request code handed to ActivityCompat.requestPermissions in initialRequestAuthorization.
   */
  private static final int PERMISSIONS_REQUEST_CODE = 0;

  /** 获取上下文环境 */
  private static Activity mActivity;

  /**
   * Shared by the call handler and the leave-hint listener, and built from the same activity that
   * the constructor stores.
   */
  private static TEPermissionChecker mTEPermissionChecker;


  /**
   * Private, so instances are made only through registerWith.
   */
  private AppCommonPlugin(Activity activity) {
    this.mActivity = activity;
    mTEPermissionChecker = new TEPermissionChecker(mActivity);
  }

  public static void registerWith(PluginRegistry.Registrar registrar) {
    final MethodChannel channel = new MethodChannel(registrar.messenger(), "app_common");
    channel.setMethodCallHandler(new AppCommonPlugin(registrar.activity()));

    // PermissionUtils receives the registrar's context, which is separate from the activity kept
    // in mActivity.
    PermissionUtils.setContext(registrar.context());

    // 注册用户离开应用的监听回调
    registrar.addUserLeaveHintListener(new PluginRegistry.UserLeaveHintListener() {
      @Override
      public void onUserLeaveHint() {
        // 用户离开应用时，清除权限缓存
        mTEPermissionChecker.clearPermissionCache();
      }
    });
  }


  /***
   * 根据包名获取应用信息
   */
  private PackageInfo getPackageInfo(Context context) {
    // Stays null when the package manager cannot find this app's own package name, and null is
    // what the method then returns.
    PackageInfo pi = null;
    try {
      pi = context.getPackageManager().getPackageInfo(context.getPackageName(),
          PackageManager.GET_CONFIGURATIONS);
      return pi;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return pi;
  }

  /***
   * 处理渠道信息函数
   */
  private static HashMap handleChannelInfoMethod() {
    HashMap<String, String> result = new HashMap<String, String>();
    // readText returns "" for a missing asset, so a missing channel.ini falls back to the contents
    // of channel_default.ini.
    String channelDefault = AssetsUtils.readText(mActivity, "channel_default.ini");
    String channelFile = AssetsUtils.readText(mActivity, "channel.ini");
    String realChannelFile ="";
    if (channelFile.isEmpty())
      realChannelFile = channelDefault;
    else
      realChannelFile = channelFile;
    String channel = "666";
    if (!realChannelFile.isEmpty()) {
      // The text must be a single "key=value" pair, and only a split into exactly two parts
      // replaces the fallback. "channel=1001" gives "1001", while "a=b=c" or text without '='
      // keeps the fallback. readText joins lines without a separator, so the whole file must
      // contain just one '='.
      String[] temp = realChannelFile.split("=");
      if (temp.length == 2)
        channel = temp[1];
    }
    Log.i(AppCommonPlugin.class.getSimpleName(), "channel = " + channel);
    String currentChannel = channel;
    // The first channel ever seen is saved and kept, while the current channel is recomputed on
    // each call. An install from A later updated with B reports first A and current B.
    String first_install_channel = PreferenceUtils.getString(mActivity, "FIRST_INSTALL_CHANNEL", "");
    if (first_install_channel.isEmpty()) {
      first_install_channel = channel;
      PreferenceUtils.putString(mActivity, "FIRST_INSTALL_CHANNEL", channel);
    }
    result.put("first_install_channel", first_install_channel);
    result.put("current_install_channel", currentChannel);
    return result;
  }

  @Override
  public void onMethodCall(MethodCall call, MethodChannel.Result result) {
    Log.i(TAG+": ", "当前请求函数:"+ call.method);
    // Defaults to "" when no type is given, so the string switches below fall through to their
    // defaults.
    String type="";
    try {
      // Reading the argument can throw when the call's arguments are not a map. The catch lets
      // only launchNoNetwork carry on.
      if(call.argument("type")!=null){
        type = call.argument("type").toString();
        Log.i(TAG + ": ", "正在请求:"+ type + "的权限...");
      }
    } catch (Exception e) {
      // 参数解析失败时，只有无网络跳转可以继续执行
      if(!call.method.equals("launchNoNetwork")){
        Log.e(TAG + ": ", "未能识别函数 " + call.method + " 的参数...");
        result.error("parameters are not found", "please retry", call.method);
        return;
      }
    }
    switch (call.method){

      case "getPlatformVersion":
        System.out.println("getPlatformVersion");
        result.success("Android " + Build.VERSION.RELEASE);
        break;
      case "getChannelInfo":
        HashMap results = handleChannelInfoMethod();
        result.success(results);
        break;
      case "openUrlSchema": {
        // Any URI string is opened with ACTION_VIEW, and the activity system picks the app that
        // handles it.
        Uri uri=Uri.parse(call.argument("url"));
        Intent intent=new Intent(Intent.ACTION_VIEW,uri);
        mActivity.startActivity(intent);
        result.success(null);
        break;
      }
      case "getBundleShortVersion":
        PackageInfo p = getPackageInfo(mActivity);
        if (p == null) {
          result.success("");
        }
        result.success(p.versionName);
        break;
      case "getBundleVersion":
        PackageInfo b = getPackageInfo(mActivity);
        if (b == null) {
          result.success("");
        }
        result.success("" + b.versionCode);
        break;
      case "getPermissionStatus":

        // -1 marks a missing or unrecognised type; it is answered with an error.
        int caseType = -1;
        //数字代表的权限类型
        // 0:录音(record)
        // 1:相机(camera)
        // 2:相机和录音(cameraRecord)
        // 3:相册(album)
        // 4:推送(push)
        // 5:存储(storage)
        // 6:电话(phone)
        switch (type){
          case "record": caseType=0;break;
          case "camera": caseType=1;break;
          case "cameraRecord": caseType=2;break;
          case "album": caseType=3;break;
          case "push": caseType=4;break;
          case "storage": caseType=5;break;
          case "phone": caseType=6;break;
          default:break;
        }

        // Codes 0 to 2 go to the camera/record check and codes 3 and 5 to the storage check. Each
        // check also gets the original type string, so the checker can tell the shared cases
        // apart.
        switch (caseType){
          case 0:
            mTEPermissionChecker.checkCameraOrRecordPermission(result,type);
            break;
          case 1:
            mTEPermissionChecker.checkCameraOrRecordPermission(result,type);
            break;
          case 2:
            mTEPermissionChecker.checkCameraOrRecordPermission(result,type);
            break;
          case 3:
            mTEPermissionChecker.checkStoragePermission(result,type);
            break;
          case 4:
            // Push has no runtime permission, so its status comes from whether notifications are
            // enabled for the app, answered as "granted" or "denied".
            NotificationManagerCompat manager = NotificationManagerCompat.from(mActivity);
            boolean isOpened = manager.areNotificationsEnabled();
            if(isOpened){
              result.success("granted");
            }else {
              result.success("denied");
            }
            break;
          case 5:
            mTEPermissionChecker.checkStoragePermission(result,type);
            break;
          case 6:
            mTEPermissionChecker.checkPhoneStatePermission(result,type);
            break;
          default:
            result.error("parameters are not found", "please retry", call.method);
            break;
        }
        break;
      case "initialRequestAuthorization":
        /**
         * 初始化时请求权限: 采用Android原生的系统提示
         */
        try {
          // requestPermissions is asynchronous, so "granted" is sent as soon as the dialog is
          // requested, before the user's choice is known.
          ActivityCompat.requestPermissions(mActivity, Utils.getPermissionArray(type), PERMISSIONS_REQUEST_CODE);
          result.success("granted");
        } catch (Exception e) {
          Log.e(TAG+": ", "未能识别函数 " + call.method + " 的参数...");
        }
        break;
      case "launchNoNetwork":
        try {
          Log.i("info", "start");
          // If no activity handles the wireless settings intent, the exception text is returned as
          // an error.
          Intent no_net_intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
          mActivity.startActivity(no_net_intent);
          Log.i("info", "end");
          result.success(null);
        } catch (Exception e) {
          Log.i("info", "error");
          e.printStackTrace();
          result.error("launchNoNetwork failed", e.toString(), call.method);
        }
        break;
      case "systemSettingPage":

        /**
         * 三方应用跳转至系统设置界面
         */

        if (type.equals("push")) {
          Intent intent = new Intent();
          intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
          Uri url = Uri.fromParts("package", mActivity.getPackageName(), null);
          intent.setData(url);
          mActivity.startActivity(intent);
        } else {
          JumpPermissionManagement.goToSetting(mActivity);
        }
        result.success(null);
        break;

      case "setStatusBarStatus":
        //根据isHidden参数隐藏或显示状态栏:
        Boolean isFullScreen = call.argument("isHidden");
        hideStatusBar(isFullScreen);
        result.success("");
        break;
      case "getAssetPathPrefix":
        result.success("");
        break;
      case "jumpToAndroidMarketToComment":
        // The store target is chosen from current_install_channel, using the same asset and
        // preference logic as getChannelInfo.
        AppStoreStar mAppStoreStar = new AppStoreStar(mActivity);
        HashMap channelInfo = handleChannelInfoMethod();
        mAppStoreStar.toStoreForStar(channelInfo.get("current_install_channel").toString());
        result.success(null);
        break;
      default:
        break;
    }
  }

  /**
   * true sets FLAG_FULLSCREEN through the window attributes and adds FLAG_LAYOUT_NO_LIMITS. false
   * clears both, so the two branches mirror each other.
   */
  private void hideStatusBar(boolean isFullScreen) {
    if (isFullScreen) {
      WindowManager.LayoutParams attrs = mActivity.getWindow().getAttributes();
      attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
      mActivity.getWindow().setAttributes(attrs);
      mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    } else {
      WindowManager.LayoutParams attrs = mActivity.getWindow().getAttributes();
      // AND-ing with the complement clears only the fullscreen bit and leaves the window's other
      // flags as they were.
      attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
      mActivity.getWindow().setAttributes(attrs);
      mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }
  }




}
