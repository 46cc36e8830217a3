/*
 * Connects a Flutter method channel named "flutter_xlog" to the native xlog library, which is
 * loaded when the class initializes. registerWith builds one handler for the registrar's activity,
 * and the constructor hooks application lifecycle callbacks that report foreground and background
 * state to Xlog. Dart is expected to call "init" first: it opens the appender and installs an Xlog
 * instance into Log. After that, "write" and "flush" go through Log, while "getLogFilePath" asks
 * Xlog directly.
 */
package org.cyverix.flutter_xlog;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Environment;

import com.tencent.mars.xlog.Log;
import com.tencent.mars.xlog.Xlog;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;
import io.flutter.plugin.common.PluginRegistry.Registrar;

import java.io.File;

public class FlutterXlogPlugin implements MethodCallHandler {

    static {
        // Runs once, when the class loads, so the native library is present before any Xlog or Log
        // call.
        System.loadLibrary("marsxlog");
    }

    private final Activity activity;
    /**
     * The field is static, so each new plugin instance replaces the value that every instance
     * sees.
     */
    private static Registrar registrar;

    private FlutterXlogPlugin(Activity activity, Registrar registrar) {
        this.activity = activity;
        FlutterXlogPlugin.registrar = registrar;
        // The callbacks are registered on the Application, so they fire for every activity and not
        // only this one.
        this.activity.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * Plugin registration.
     */
    public static void registerWith(Registrar registrar) {

        MethodChannel channel = new MethodChannel(registrar.messenger(), "flutter_xlog");
        Activity activity = registrar.activity();
        channel.setMethodCallHandler(new FlutterXlogPlugin(activity, registrar));
    }

    @Override
    public void onMethodCall(MethodCall call, Result result) {
        switch (call.method) {
            case "init":
                initXlog(call,result);
                // Replies with an empty string only after initXlog has returned.
                result.success("");
                break;
            case "write":
                writeLog(call,result);
                result.success("");
                break;
            //刷新缓冲区
            case "flush":
                Log.appenderFlush(true);
                result.success("");
                break;
            case "getLogFilePath":
                String xlogPath = Xlog.getFilePath();
                System.out.println("xlogPath="+xlogPath);
                result.success(xlogPath);
                break;
            default:
                result.notImplemented();
        }
    }

    private void writeLog(MethodCall call, Result result) {
        // The keys level, tag and text are read from the call's argument map and passed unchanged
        // to Log.writeLog.
        Integer level = call.argument("level");
        String tag = call.argument("tag");
        String text = call.argument("text");
        Log.writeLog(level, tag, text);
    }

    private Xlog xlog;
    /**
     * The external storage root is resolved once, when the instance is constructed.
     */
    final String logDir = Environment.getExternalStorageDirectory().getAbsolutePath();
    private void initXlog(MethodCall call, Result result) {
        String filePath = call.argument("filePath");
        String fileName = call.argument("fileName");
        String pubKey = call.argument("pubKey");
        // A missing or empty fileName becomes "app".
        if(fileName==null||fileName.equals("")){
            fileName = "app";
        }
        if(pubKey==null||pubKey.equals("")){
            pubKey = "";
        }
        String saveDir =logDir+"/com.tencent.aieducation/xlog2";
        File file =new File(saveDir);
        if(!file.exists()){
            file.mkdirs();
        }
        String logPath = null;
        // The cache directory is always under the app's internal files directory, whatever
        // filePath is.
        String cacheDir = activity.getFilesDir()+"/xlog2";
        // The log directory is the fixed external saveDir unless a non-empty filePath argument
        // overrides it; for example, filePath "/sdcard/logs" gives logPath "/sdcard/logs".
        if(logPath==null){
            logPath = saveDir;
        }
        if(filePath!=null&&!filePath.equals("")){
            logPath = filePath;
        }
        System.out.println("初始化xlog="+filePath+"，"+fileName+","+pubKey);

        // level 2, appender mode 0
        Xlog.appenderOpen(2, 0, cacheDir, logPath, fileName, 0,pubKey);
        Xlog.setConsoleLogOpen(false);
        xlog = new Xlog();
        // From here on, Log routes writeLog and appenderFlush calls to this Xlog instance.
        Log.setLogImp(xlog);
    }

    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Reported each time any activity starts.
            Xlog.appenderStateReport("FOREGROUND");
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            // When an activity stops, the app is marked as background and the buffer is flushed so
            // pending lines reach the log file.
            Xlog.appenderStateReport("BACKGROUND");
            Log.appenderFlush(true);


        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };
}
