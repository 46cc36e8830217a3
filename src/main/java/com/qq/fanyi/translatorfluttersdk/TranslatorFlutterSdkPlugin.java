/*
 * Connects a Flutter app to a speech-evaluation engine. Calls on the "translator_flutter_sdk"
 * method channel drive an EvaluateManager and a shared WebSocketManager. Audit-log broadcasts are
 * forwarded to the "translator_flutter_evaluate_log" event channel. beginEvaluate records the
 * session uuid and starts recording. endEvaluate holds its Result open until onEvaluateSuccess,
 * onEvaluateFailed, the 10 s timeout or cancelEvaluate answers it, and each of these checks the
 * current session uuid. The Result is cleared once it has been answered. Activity lifecycle events
 * pause, reconnect or drop the websocket.
 */
package com.qq.fanyi.translatorfluttersdk;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import com.qq.fanyi.translatorfluttersdk.evaluate.EvaluateManager;
import com.qq.fanyi.translatorfluttersdk.evaluate.IEvaluateCallback;
import com.qq.fanyi.translatorfluttersdk.evaluate.config.NetConfig;
import com.qq.fanyi.translatorfluttersdk.evaluate.model.AuditLogData;
import com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppSpeechEvaluateRsp;
import com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppSpeechUploadEvaluateRsp;
import com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.EvaluatePhone;
import com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.speechEvaluateLines;
import com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.speechEvaluateWord;
import com.qq.fanyi.translatorfluttersdk.evaluate.net.manager.ErrorMsgEntity;
import com.qq.fanyi.translatorfluttersdk.evaluate.net.manager.ExceptionType;
import com.qq.fanyi.translatorfluttersdk.evaluate.net.websocket.WebSocketManager;
import com.qq.fanyi.translatorfluttersdk.evaluate.util.DataReport;
import com.qq.fanyi.translatorfluttersdk.evaluate.util.FileUtil;
import com.qq.fanyi.translatorfluttersdk.evaluate.util.Logcat;
import com.qq.fanyi.translatorfluttersdk.evaluate.util.UserInfoUtil;

import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;
import io.flutter.plugin.common.PluginRegistry;
import io.flutter.plugin.common.PluginRegistry.Registrar;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class TranslatorFlutterSdkPlugin implements IEvaluateCallback, EventChannel.StreamHandler, MethodCallHandler {
  private final Activity activity;
  private EvaluateManager evaluateManager;
  /**
   * Result of the pending endEvaluate call, answered later by a callback, the timeout or cancel;
   * null when nothing is waiting.
   */
  private MethodChannel.Result methodResult;
  private BroadcastReceiver eventReceiver;
  private double audioPowerLevel = 0.0;
  private PluginRegistry.Registrar registrar;
  private PluginRegistry.RequestPermissionsResultListener permissionListener;
  /**
   * Copy of sessionUuid taken when the timeout is armed; the timeout only replies while this still
   * equals sessionUuid.
   */
  private String pendingTimeoutUuid = "";

  /**
   * Time stamp set when the timeout is armed; the success and failure paths log the time elapsed
   * since it.
   */
  private long evaluateStartTime;
  private Timer timeoutTimer;
  private String guid;
  /**
   * Uuid of the latest beginEvaluate; callbacks carrying any other uuid are treated as stale.
   */
  private String sessionUuid;

  /**
   * Wires the manager's callbacks to this plugin and builds the permission listener. It then
   * registers lifecycleCallbacks on the Application, so events from every activity in the app
   * reach it, not just this one; that field is already set because field initialisers run before
   * the constructor body.
   */
  private TranslatorFlutterSdkPlugin(Activity activity, PluginRegistry.Registrar registrar) {
    this.activity = activity;
    this.registrar = registrar;
    evaluateManager = new EvaluateManager(activity);
    evaluateManager.setCallback(this);
    initPermissionListener();

    //设置WebSocket应用生命周期回调
    activity.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
  }

  /** Plugin registration. */
  public static void registerWith(Registrar registrar) {
    // These channel names must match the names the Dart side opens.
    final MethodChannel channel = new MethodChannel(registrar.messenger(), "translator_flutter_sdk");
    final EventChannel eventChannel = new EventChannel(registrar.messenger(),
        "translator_flutter_evaluate_log");

    final Activity activity = registrar.activity();

    final TranslatorFlutterSdkPlugin plugin = new TranslatorFlutterSdkPlugin(activity, registrar);
    channel.setMethodCallHandler(plugin);
    eventChannel.setStreamHandler(plugin);

    // Without this the grant results for request code 100001 would never reach the listener.
    registrar.addRequestPermissionsResultListener(plugin.getPermissionListener());
  }

  @Override
  public void onListen(Object arguments, EventChannel.EventSink eventSink) {
    // A new receiver is made for each listen and unregistered in onCancel; it captures this
    // listen's sink.
    eventReceiver = createEventReceiver(eventSink);
    IntentFilter filter = new IntentFilter();
    filter.addAction("onSendAuditData");
    filter.addAction("onReceiveWebsocketResponse");
    //注册广播
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out of the log stream; below 33
      // senders must hold the app's signature permission PUSH_BIND.
      registrar.context().registerReceiver(eventReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    } else {
      registrar.context().registerReceiver(eventReceiver, filter, registrar.context().getPackageName() + ".permission.PUSH_BIND", null);
    }
  }

  private BroadcastReceiver createEventReceiver(final EventChannel.EventSink eventSink) {
    return new BroadcastReceiver() {
      public void onReceive(Context context, Intent intent) {
        if ("onSendAuditData".equals(intent.getAction()) || "onReceiveWebsocketResponse".equals(intent.getAction())) {
          Object extra;
          try {
            // Deserialising an unexpected or broken extra can throw; such intents are dropped, as
            // is any extra that is not an AuditLogData.
            extra = intent.getSerializableExtra("AuditLogData");
          } catch (RuntimeException e) {
            Logcat.error("Invalid AuditLogData extra");
            return;
          }
          if (!(extra instanceof AuditLogData)) {
            return;
          }
          AuditLogData auditLogData = (AuditLogData) extra;

          Logcat.debug(auditLogData.toMap().toString());

          // The map passes through Flutter's standard message codec, so every value in it must be
          // a type that codec can encode.
          eventSink.success(auditLogData.toMap());
        }
      }
    };
  }

  @Override
  public void onCancel(Object arguments) {
    registrar.context().unregisterReceiver(eventReceiver);
    eventReceiver = null;
  }

  @Override
  public void onMethodCall(MethodCall call, Result result) {
    switch (call.method) {
      case "getPlatformVersion":
        result.success("Android " + android.os.Build.VERSION.RELEASE);
        break;
      case "beginEvaluate":
        if (checkAudioPermission()) {
          handleBeginEvaluate(call, result);
        }
        // 没有权限，返回的时候什么都不做
        break;
      // Unlike the other calls, this Result is not answered here but held in methodResult.
      case "endEvaluate":
        handleEndEvaluate(call, result);
        break;
      case "configParams":
        handleConfigParams(call, result);
        break;
      case "cancelEvaluate":
        handleCancelEvaluate(call, result);
        break;
      case "playRecord":
        handlePlayRecord(call, result);
        break;
      case "getAudioPowerLevel":
        handleGetAudioPowerLevel(call, result);
        break;
      case "prepareEvaluate":
        handlePrepareEvaluate(call, result);
        break;
      case "releaseEvaluate":
        handleReleaseEvaluate(call, result);
        break;
      case "audioAuthorization":
        handleAudioAuthorization(call, result);
        break;
      case "forceStopWebsocket":
        handleForceStopWebsocket(call, result);
        break;
      case "websocketIsReachable":
        handleWebsocketIsReachable(call, result);
        break;
      case "reconnectWebsocket":
        handleReconnectWebsocket(call, result);
        break;
      case "debugLog":
        handleDebugLog(call, result);
        break;
      case "getLocalStorePath":
        // Replies with the folder where recordings are kept.
        result.success(FileUtil.getAudioDir());
        break;
      default:
        result.notImplemented();
    }
  }

  public PluginRegistry.RequestPermissionsResultListener getPermissionListener() {
    return permissionListener;
  }

  private void handleDebugLog(MethodCall call, Result result) {
    // 不做任何处理
  }

  /**
   * Below API 23 permissions are granted at install, so this returns true at once. Otherwise, if
   * either permission is missing, it starts the system request and returns false straight away.
   * The grant arrives later in permissionListener and does not resume the call. For example, on
   * API 34 with RECORD_AUDIO denied, permission becomes -1 and the method returns false, so Dart
   * must ask again after the user grants.
   */
  private boolean checkAudioPermission() {
    int permission = 0;
    //判断系统版本，6.0以上需要动态申请权限；否则直接申请权限
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      // 权限检测
      int recordPermission = activity.checkSelfPermission(Manifest.permission.RECORD_AUDIO);
      // From API 33 the storage write permission is never granted, and the app's own
      // directories need none.
      int storagePermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? PERMISSION_GRANTED
          : activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
      if (recordPermission == PERMISSION_DENIED || storagePermission == PERMISSION_DENIED) {
        permission = -1;
        // 申请权限
        activity.requestPermissions(new String[]{
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, 100001);
      }
    }

    // 0 means nothing was requested, i.e. every needed permission is already held.
    if (permission == 0) {
      return true;
    }
    return false;
  }

  private void initPermissionListener() {
    //动态申请权限的回调结果
    permissionListener = new PluginRegistry.RequestPermissionsResultListener() {
      @Override
      public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean success = false;

        // Only request 100001 is handled here; any other code returns false so other listeners can
        // take it.
        if (requestCode == 100001) {
          // Both entries must come back granted; a partial grant counts as a failure.
          if (permissions.length == 2 && grantResults[0] == PERMISSION_GRANTED && grantResults[1] == PERMISSION_GRANTED) {
            success = true;
          } else {
            // Permission Denied
            Logcat.error("Permission Denied");
          }
        }
        return success;
      }
    };
  }

  private void handleForceStopWebsocket(final MethodCall call, final Result result) {
    // Dart must pass forceStop as a bool, since the value is unboxed directly.
    boolean forceStop = call.argument("forceStop");
    WebSocketManager.getInstance().setPaused(forceStop);
    result.success(null);
  }

  private void handleWebsocketIsReachable(final MethodCall call, final Result result) {
    boolean isConnected = WebSocketManager.getInstance().isConnected();
    result.success(isConnected);
  }

  private void handleReconnectWebsocket(final MethodCall call, final Result result) {
    // Clears any pause set by forceStopWebsocket or onActivityStopped before connecting.
    WebSocketManager.getInstance().setPaused(false);
    WebSocketManager.getInstance().connect(activity);
    result.success(null);
  }

  private void handleAudioAuthorization(final MethodCall call, final Result result) {
    if (checkAudioPermission()) {
      result.success("granted");
    } else {
      result.success("denied");
    }
  }

  private void handleGetAudioPowerLevel(final MethodCall call, final Result result) {
    // Replies with the last level from onAudioPowerLevel, or 0.0 if none has arrived since
    // beginEvaluate.
    result.success(audioPowerLevel);
  }

  private void handlePrepareEvaluate(final MethodCall call, final Result result) {
    WebSocketManager.getInstance().isConnected();
    result.success(null);
  }

  private void handleReleaseEvaluate(final MethodCall call, final Result result) {
    result.success(null);
  }

  private void handleBeginEvaluate(final MethodCall call, final Result result) {
    Logcat.info("onStartEvaluateCall");
    // Reset so that polling before the first reading does not report the previous session's level.
    audioPowerLevel = 0.0;

    // 获取数据
    String text = call.argument("text");
    String language = call.argument("language");
    String type = call.argument("type");
    // sessionUuid is replaced before validation, so even a rejected call makes the old session
    // stale. For example, with "A" pending, a call with uuid "B" and empty text returns
    // PARAM_ERROR, yet A's result is then dropped and its timeout stays silent. The uuid itself is
    // not checked; if it is null, every callback with a non-null uuid is treated as stale.
    sessionUuid = call.argument("uuid");
    guid = call.argument("guid");
    String filePath = call.argument("filePath");
    // mockData must be sent as a bool because it is unboxed directly.
    boolean mock = call.argument("mockData");

    // Only text, language, type and guid are required; uuid and filePath may be empty.
    if (TextUtils.isEmpty(text) || TextUtils.isEmpty(language)
        || TextUtils.isEmpty(type) || TextUtils.isEmpty(guid)) {
      result.error("PARAM_ERROR", "Input Text Or Language Or Type Is Empty Or Null.", null);
    } else {
      // 设置唯一 guid
      UserInfoUtil.setUserId(guid);

      // 保持亮屏
      activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

      evaluateManager.startEvaluate(text, language, type, sessionUuid, filePath, mock);
      // Replying twice on one Result throws IllegalStateException; the catch keeps that from
      // escaping.
      try {
        result.success(true);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * methodResult is stored and the timer started before stopEvaluate. If the final callback fires
   * during stopEvaluate, it then finds both the Result to answer and the timer to cancel.
   */
  private void handleEndEvaluate(final MethodCall call, final Result result) {
    // 设置原始语音评测callback
    this.methodResult = result;

    // 清除屏幕常亮 flag
    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    //开始计时
    startTimeoutTimer();

    evaluateManager.stopEvaluate();
  }

  private void handleConfigParams(final MethodCall call, final Result result) {
    // strategy 数据回传模式
    String strategy = call.argument("strategy");

    // evaluate 评测环境
    String evaluate = call.argument("evaluate");
    // An unknown or missing value leaves the environment as it was.
    if (null != evaluate) {
      if (evaluate.equals("test")) {
        NetConfig.setEnvironment(NetConfig.EVALUATE_ENV.test);
      }
      else if (evaluate.equals("gray")) {
        NetConfig.setEnvironment(NetConfig.EVALUATE_ENV.gray);
      }
      else if (evaluate.equals("product")) {
        NetConfig.setEnvironment(NetConfig.EVALUATE_ENV.product);
      }
    }

    // 根据配置修改NetConfig配置，重新连接 websocket
    WebSocketManager.getInstance().disconnect();
    // Flags set (forceWup, forceWebsocket, websocketAck): wupOnly gives true,false,false; wsOnly
    // gives false,true,false; auto and wsAck both give false,false,true. Any other value changes
    // nothing.
    if (strategy != null) {
      if (strategy.equals("wupOnly")) {
        NetConfig.setForceWup(true);
        NetConfig.setForceWebsocket(false);
        NetConfig.setWebsocketAck(false);
      } else if (strategy.equals("auto")) {
        NetConfig.setForceWup(false);
        NetConfig.setForceWebsocket(false);
        NetConfig.setWebsocketAck(true);
      } else if (strategy.equals("wsOnly")) {
        NetConfig.setForceWup(false);
        NetConfig.setForceWebsocket(true);
        NetConfig.setWebsocketAck(false);
      } else if (strategy.equals("wsAck")) {
        NetConfig.setForceWup(false);
        NetConfig.setForceWebsocket(false);
        NetConfig.setWebsocketAck(true);
      }
    }
    WebSocketManager.getInstance().connect(activity);
    result.success(null);
  }

  /**
   * The task fires on the Timer's own thread 10 s (10 * 1000 ms) after endEvaluate and replies on
   * the main thread, where results and failures are answered too, so only one of them replies. It
   * replies errCode -8000 only if no result or failure arrived and no new session began. A success
   * or failure resets pendingTimeoutUuid to "", unless sessionUuid is itself "".
   */
  private void startTimeoutTimer() {
    // A fresh Timer is made for each endEvaluate; its task runs on that Timer's own thread.
    timeoutTimer = new Timer();
    TimerTask timeoutTask = new TimerTask() {
      @Override
      public void run() {
        activity.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            Logcat.error("语音评测请求超时：" + new Date().toLocaleString());
            //超时
            if (methodResult != null && pendingTimeoutUuid != null && sessionUuid != null) {
              if (pendingTimeoutUuid.equals(sessionUuid)) {
                Map<String, Object> map = new HashMap<>();
                map.put("errCode", -8000);
                map.put("sessionUuid", sessionUuid);

                //调用成功
                try {
                  Map<String, String> reportMap = new HashMap<String, String>();
                  reportMap.put("sessionUuid", sessionUuid);
                  DataReport.getInstance().report(ExceptionType.EVALUATE_TIME_OUT.toString(), reportMap);

                  methodResult.success(map);
                  // Cleared so the late success or failure callback skips its reply.
                  methodResult = null;
                }
                catch (Exception e) {
                  e.printStackTrace();
                  // A failed reply skips the final log line.
                  return;
                }

                Logcat.error("语音评测请求超时结果反馈：" + sessionUuid);
              }
            }
          }
        });
      }
    };

    // Taken before scheduling, so a beginEvaluate with a new uuid within the 10 s makes the check
    // in the task fail.
    pendingTimeoutUuid = sessionUuid;
    timeoutTimer.schedule(timeoutTask, 10 * 1000);
    Logcat.error("语音评测请求超时处理start：" + new Date().toLocaleString());
    evaluateStartTime = System.currentTimeMillis();
  }

  /**
   * A pending endEvaluate is answered as failed (-8001); dropping it then makes any later callback
   * or timeout skip its reply.
   */
  private void handleCancelEvaluate(final MethodCall call, final Result result) {
    if (null != methodResult) {
      Map<String, Object> map = new HashMap<>();
      map.put("errCode", -8001);
      map.put("sessionUuid", sessionUuid);
      methodResult.success(map);
    }
    methodResult = null;
    // methodResult is cleared before the manager cancels, so any callback raised by the cancel
    // finds nothing to answer.
    evaluateManager.cancelEvaluate();
    result.success(true);
  }

  private void handlePlayRecord(final MethodCall call, final Result result) {
    evaluateManager.playRecord();
    result.success("Play Record.");
  }

  /**
   * A stale uuid is only reported as EVALUATE_SESSION_ID_INVALID; the timer and Result stay for
   * the current session. For the current session, the description is reported, the timer is
   * stopped and Dart gets errCode -8001. For example, a failure for "B" while sessionUuid is "B"
   * and endEvaluate is pending replies {errCode: -8001, sessionUuid: "B"}.
   */
  @Override
  public void onEvaluateFailed(ErrorMsgEntity msgEntity) {
    // 校验 sessionUuid 是否为当前会话
    if (!msgEntity.sessionUuid.equals(sessionUuid)) {
      Logcat.error("=========onEvaluateFailed, sessionUuid 过时！！！=> "+msgEntity.description + ", sessionUuid=" + msgEntity.sessionUuid);

      Map<String, String> reportMap = new HashMap<String, String>();
      reportMap.put("sessionUuid", msgEntity.sessionUuid);
      DataReport.getInstance().report(ExceptionType.EVALUATE_SESSION_ID_INVALID.toString(), reportMap);
      return;
    }

    Map<String, String> reportMap = new HashMap<String, String>();
    reportMap.put("sessionUuid", msgEntity.sessionUuid);
    DataReport.getInstance().report(msgEntity.description, reportMap);

    Logcat.error("=========onEvaluateFailed=" + msgEntity.description + ", sessionUuid=" + msgEntity.sessionUuid);
    if (null != timeoutTimer) {
      // Stopping the timer and blanking pendingTimeoutUuid both keep the timeout from answering as
      // well.
      timeoutTimer.cancel();
      pendingTimeoutUuid = "";
      Logcat.error("语音评测请求接口调用时长：" + (System.currentTimeMillis() - evaluateStartTime) + "ms");
    }

    Map<String, Object> map = new HashMap<>();
    map.put("errCode", -8001);
    map.put("sessionUuid", sessionUuid);
    // With no pending endEvaluate, for example after cancelEvaluate, the failure is only logged
    // and reported.
    if (null != methodResult) {
      methodResult.success(map);
      methodResult = null;
    }
  }

  @Override
  public void onEvaluateSuccess(final String txt, final String url, long duration, AppSpeechUploadEvaluateRsp evalResult) {
    // 校验 sessionUuid 是否为当前会话
    if (!evalResult.getSessionUuid().equals(sessionUuid)) {
      Logcat.error("=========onEvaluateSuccess, sessionUuid 过时！！！=> " + "sessionUuid=" + evalResult.getSessionUuid());
      return;
    }

    Logcat.error("=========onEvaluateSuccess。。。。。录音时长：" + duration);
    // The timer is stopped even when no Result is waiting, so a late result still silences the
    // timeout.
    if (null != timeoutTimer) {
      timeoutTimer.cancel();
      pendingTimeoutUuid = "";
      Logcat.error("语音评测请求接口调用时长：" + (System.currentTimeMillis() - evaluateStartTime) + "ms");
    }

    // The Result is already answered by the timeout or cancel, or endEvaluate was never called.
    if (null == methodResult) {
      Logcat.error("=========onEvaluateSuccess:mResult == null");
      return;
    }

    AppSpeechEvaluateRsp rspV2 = evalResult.evalRsp;
    // The loops below copy the nested response into plain lists and maps so the channel codec can
    // send them. For example, one line of two words, each with three phones, gives lines of one
    // map, two word maps under words, and three phone maps under each word's phones.
    List<speechEvaluateLines> linesV2 = rspV2.getLines();

    // 结果数据处理
    List mlines = new ArrayList();

    // 行
    for (speechEvaluateLines lineItem : linesV2) {
      // 行对象
      HashMap mline = new HashMap();
      // words列表
      List mwords = new ArrayList();

      // words
      for (speechEvaluateWord word : lineItem.getWords()) {
        // word对象
        HashMap mword = new HashMap();
        // phones列表
        List mphones = new ArrayList();

        //phones
        for (EvaluatePhone phone : word.phones) {
          // phone对象
          HashMap mphone = new HashMap();
          mphone.put("phone", phone.phone);
          mphone.put("status", phone.status);
          mphone.put("pos", phone.pos);
          mphone.put("len", phone.len);

          mphones.add(mphone);
        }

        // word的赋值
        mword.put("text", word.getText());
        mword.put("score", word.getScore());
        mword.put("isBad", word.getIsBad());
        mword.put("phones", mphones);

        mwords.add(mword);
      }

      // line对象的赋值
      mline.put("text", lineItem.getText());
      mline.put("score", lineItem.getScore());
      mline.put("words", mwords);

      mlines.add(mline);
    }

    // An empty result sends only errCode and sessionUuid, so Dart can tell a failed evaluation
    // from a scored one.
    if (mlines.isEmpty()) {
      Logcat.error("=========onEvaluateSuccess:lines.isEmpty()");

      //Response
      HashMap<String, Object> map = new HashMap<>();
      map.put("errCode", rspV2.getErrCode());
      map.put("sessionUuid", sessionUuid);

      methodResult.success(map);
      methodResult = null;
      return;
    }

    //Response
    HashMap<String, Object> map = new HashMap<>();
    // The uuid is read from the response, which the check above proved equals sessionUuid.
    map.put("sessionUuid", evalResult.getSessionUuid());
    map.put("evaluateKey", rspV2.getEvaluateKey());
    map.put("audioUrl", evalResult.uploadRsp.getAudioUrl());
    map.put("stars", rspV2.getStars());
    map.put("score", rspV2.getScore());
    map.put("fluency", rspV2.getFluency());
    map.put("integrity", rspV2.getIntegrity());
    map.put("pronunciation", rspV2.getPronunciation());
    map.put("lines", mlines);
    map.put("errCode", rspV2.getErrCode());
    methodResult.success(map);
    methodResult = null;

    Logcat.error("=========onEvaluateSuccess:分数=" + evalResult.evalRsp.score);
  }

  @Override
  public void onAudioPowerLevel(double level) {
    // Stores the latest level reported by the manager for getAudioPowerLevel to read; polling gets
    // no push.
    audioPowerLevel = level;
  }

  //视图生命周期变化时暂停、重连或断开 websocket
  private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    public void onActivityStarted(Activity activity) {
    }

    // Any activity of the app resuming unpauses the socket and reconnects it.
    public void onActivityResumed(Activity activity) {
      WebSocketManager.getInstance().setPaused(false);
      WebSocketManager.getInstance().connect(activity);
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityStopped(Activity activity) {
      Logcat.error("---------onActivityStopped");
      // Any activity stopping pauses the socket, and it stays paused until a resume or
      // reconnectWebsocket.
      WebSocketManager.getInstance().setPaused(true);
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    public void onActivityDestroyed(Activity activity) {
      // Any activity being destroyed drops the shared connection.
      WebSocketManager.getInstance().disconnect();
    }
  };
}
