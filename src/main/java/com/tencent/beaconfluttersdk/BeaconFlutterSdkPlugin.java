/*
 * Bridges the Flutter method channel "beacon_flutter_sdk" to the UserAction event API.
 * registerWith builds the channel and installs a handler whose constructor calls
 * UserAction.initUserAction, so initialization happens before any call is dispatched. onMethodCall
 * routes each method name to a handler that reads one string argument and forwards it to
 * UserAction only when it is non-empty. Those handlers never reply, so onMethodCall sends
 * success(null) for them afterwards, while unknown names get notImplemented.
 */
package com.tencent.beaconfluttersdk;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.beacon.event.UserAction;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;
import io.flutter.plugin.common.PluginRegistry.Registrar;

import java.util.HashMap;
import java.util.Map;

public class BeaconFlutterSdkPlugin implements MethodCallHandler {

  /**
   * UserAction setup is tied to registration, since the instance is created only in registerWith.
   */
  private BeaconFlutterSdkPlugin(Context context) {
    UserAction.initUserAction(context);
  }

  /** Plugin registration. */
  public static void registerWith(Registrar registrar) {
    final Context context = registrar.context();
    final MethodChannel channel = new MethodChannel(registrar.messenger(), "beacon_flutter_sdk");
    channel.setMethodCallHandler(new BeaconFlutterSdkPlugin(context));
  }

  @Override
  public void onMethodCall(MethodCall call, Result result) {
    // getPlatformVersion and default return instead of break because they have already replied;
    // the other cases fall through to the shared success(null) below.
    switch (call.method) {
      case "getPlatformVersion":
        result.success("Android " + Build.VERSION.RELEASE);
        return;
      case Constant.METHOD_REPORT:
        onReportCall(call, result);
        break;
      case Constant.METHOD_SET_GUID:
        onSetGuidCall(call, result);
        break;
      case Constant.METHOD_SET_CHANNEL:
        onSetChannelCall(call, result);
        break;
      case Constant.METHOD_SET_APP_KEY:
        onSetAppKeyCall(call, result);
        break;
      case Constant.METHOD_SET_USER_ID:
        onSetUserIdCall(call, result);
        break;
      default:
        result.notImplemented();
        return;
    }
    // The handlers above do not reply themselves.
    result.success(null);
  }

  /**
   * A null or empty appKey is skipped silently, and the caller still receives success.
   */
  private void onSetAppKeyCall(MethodCall call, Result result) {
    String appKey = call.argument(Constant.PARAM_APP_KEY);
    if (!TextUtils.isEmpty(appKey)) {
      UserAction.setAppKey(appKey);
    }
  }

  private void onSetChannelCall(MethodCall call, Result result) {
    String channel = call.argument(Constant.PARAM_CHANNEL);
    if (!TextUtils.isEmpty(channel)) {
      UserAction.setChannelID(channel);
    }
  }

  private void onSetGuidCall(MethodCall call, Result result) {
    String guid = call.argument(Constant.PARAM_GUID);
    // The guid is handed to UserAction.setUserID, the same call that setUserId uses.
    if (!TextUtils.isEmpty(guid)) {
      UserAction.setUserID(guid);
    }
  }

  private void onSetUserIdCall(MethodCall call, Result result) {
    String userId = call.argument(Constant.PARAM_USER_ID);
    if (!TextUtils.isEmpty(userId)) {
      UserAction.setUserID(userId);
    }
  }

  private void onReportCall(MethodCall call, Result result) {
    // Without a non-empty eventKey, nothing is reported, yet the call still replies success.
    String eventCode = call.argument(Constant.PARAM_EVENT_KEY);

    if (!TextUtils.isEmpty(eventCode)) {
      Map<String, String> eventParams = new HashMap<>();
      if (call.arguments != null) {
        try {
          // The cast only checks that arguments is a Map; otherwise the ClassCastException is
          // caught and the empty map created above is kept.
          eventParams = (Map<String, String>) call.arguments;
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      UserAction.onUserAction(eventCode, true, 0L, 0L, eventParams, false, false);
    }
  }

}
