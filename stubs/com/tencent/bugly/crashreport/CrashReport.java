// Stand-in for the Bugly SDK's com.tencent.bugly.crashreport.CrashReport (crash reporting
// service: plain). It keeps what it is told and, once initialised, handles an uncaught crash:
// the strategy's callback adds its map and extra data, and the report is written under
// <files>/bugly/ and logged. Nothing is uploaded.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class CrashReport {
    private static final String TAG = "CrashReport";
    private static Context appContext;
    private static String appId;
    private static String channel;
    private static String version;
    private static String userId;
    private static int sceneTag;
    private static UserStrategy userStrategy;
    private static boolean handlerInstalled;

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        initCrashReport(context, appId, isDebug, null);
    }

    /**
     * This stub ignores isDebug, unlike Bugly, which uses it to turn on its detailed SDK logging.
     */
    public static synchronized void initCrashReport(Context context, String appId, boolean isDebug,
                                                    UserStrategy strategy) {
        appContext = context.getApplicationContext();
        CrashReport.appId = appId;
        userStrategy = strategy;
        if (appContext != null && !handlerInstalled) {
            handlerInstalled = true;
            final Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread thread, Throwable e) {
                    report(thread, e);
                    if (previousHandler != null) {
                        previousHandler.uncaughtException(thread, e);
                    }
                }
            });
        }
        Log.i(TAG, "initCrashReport " + appId);
    }

    public static void setAppChannel(Context context, String channel) {
        CrashReport.channel = channel;
    }

    public static void setAppVersion(Context context, String version) {
        CrashReport.version = version;
    }

    public static void setUserSceneTag(Context context, int tagId) {
        sceneTag = tagId;
    }

    public static void setUserId(String userId) {
        CrashReport.userId = userId;
    }

    public static void testJavaCrash() {
        throw new RuntimeException("This Crash create for Test!");
    }

    private static synchronized void report(Thread thread, Throwable e) {
        StringWriter stack = new StringWriter();
        e.printStackTrace(new PrintWriter(stack));
        StringBuilder report = new StringBuilder()
                .append("appId=").append(appId).append('\n')
                .append("channel=").append(channel).append('\n')
                .append("version=").append(version).append('\n')
                .append("userId=").append(userId).append('\n')
                .append("sceneTag=").append(sceneTag).append('\n')
                .append("thread=").append(thread.getName()).append('\n');
        CrashHandleCallback callback = userStrategy == null ? null : userStrategy.callback;
        if (callback != null) {
            Map<String, String> map = callback.onCrashHandleStart(0, e.getClass().getName(),
                    e.getMessage(), stack.toString());
            if (map != null) {
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    report.append("userData.").append(entry.getKey()).append('=')
                            .append(entry.getValue()).append('\n');
                }
            }
            byte[] extra = callback.onCrashHandleStart2GetExtraDatas(0, e.getClass().getName(),
                    e.getMessage(), stack.toString());
            if (extra != null) {
                report.append("extra=").append(new String(extra, StandardCharsets.UTF_8)).append('\n');
            }
        }
        report.append(stack);
        File dir = new File(appContext.getFilesDir(), "bugly");
        dir.mkdirs();
        File file = new File(dir, "crash_" + System.currentTimeMillis() + ".txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(report.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        Log.e(TAG, "crash report " + file + "\n" + report);
    }

    public static class UserStrategy {
        private CrashHandleCallback callback;

        public UserStrategy(Context context) {
        }

        public void setCrashHandleCallback(CrashHandleCallback callback) {
            this.callback = callback;
        }
    }

    public static class CrashHandleCallback {
        public Map<String, String> onCrashHandleStart(int crashType, String errorType,
                                                      String errorMessage, String errorStack) {
            return null;
        }

        public byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType,
                                                       String errorMessage, String errorStack) {
            return null;
        }
    }
}
