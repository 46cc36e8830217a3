/*
 * Application start-up that wires up push registration and crash reporting. initTPush registers a
 * broadcast receiver through which other components ask for push registration, tag clearing, or
 * binding and unbinding an account or tag. Registration outcomes are broadcast back as
 * registerPushResult with a boolean "result" extra. initCrashReport reads a channel from asset
 * files and passes it, along with the app version, to the crash reporter.
 */
package com.tencent.aieducation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.example.appcommon.AssetsUtils;
import com.tencent.aieducation.common.Utils;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.bugly.crashreport.CrashReport;

import io.flutter.app.FlutterApplication;

public class MyApplication extends FlutterApplication {
    private static final String TAG = "MyApplication";
    private final Handler mHandler = new Handler();

    @Override
    public void onCreate() {
        super.onCreate();

        initTPush();
        initCrashReport();
    }

    private void initTPush() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("bindAccount");
        filter.addAction("unBindAccount");
        filter.addAction("clearTags");
        filter.addAction("registerPush");
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // The filter admits only the four actions listed above, so action is always one of
                // them here.
                if (action.equals("registerPush")) {
                    Log.e(TAG, "TPush onReceive registerPush");

                    XGPushConfig.enableDebug(MyApplication.this, true);

                    XGPushManager.registerPush(MyApplication.this, new XGIOperateCallback() {
                        @Override
                        public void onSuccess(Object data, int flag) {
                            Log.e("TPush", "注册成功，设备token为：" + data);

                            Intent intent = new Intent();
                            intent.setAction("registerPushResult");
                            intent.putExtra("result", true);
                            // This is the application's own sendBroadcast; the callback's local
                            // intent shadows the received one.
                            sendBroadcast(intent);
                        }

                        @Override
                        public void onFail(Object data, int errCode, String msg) {
                            Log.e("TPush", "注册失败，错误码：" + errCode + ",错误信息：" + msg);

                            Intent intent = new Intent();
                            intent.setAction("registerPushResult");
                            intent.putExtra("result", false);
                            sendBroadcast(intent);
                        }
                    });
                } else if (action.equals("clearTags")) {
                    XGPushManager.cleanTags(getApplicationContext(), "cleanTags:" + System.currentTimeMillis());
                    Log.i(TAG, "clear tags -----");
                }

                // Every action, including registerPush and clearTags, falls through to this check;
                // binding work happens only when both the identifier and bindType extras are
                // present.
                String identifier = intent.getStringExtra("identifier");
                String bindType = intent.getStringExtra("bindType");
                if (action != null && identifier != null && bindType != null) {
                    Log.i(TAG, "onReceive identifier = " + identifier);
                    Log.i(TAG, "onReceive bindType = " + bindType);
                    // A bindType of "1" selects an account and "2" selects a tag; any other value
                    // does nothing.
                    if (action.equals("bindAccount")) {
                        if (bindType != null && bindType.equals("1")) {
                            XGPushManager.bindAccount(getApplicationContext(), identifier);
                        } else if (bindType.equals("2")) {
                            XGPushManager.setTag(MyApplication.this, identifier);
                        }
                    } else if (action.equals("unBindAccount")) {
                        if (bindType != null && bindType.equals("1")) {
                            XGPushManager.delAccount(getApplicationContext(), identifier);
                        } else if (bindType.equals("2")) {
                            XGPushManager.deleteTag(getApplicationContext(), identifier);
                        }
                    }
                }
            }
        };
        // On API 33 and later the receiver is registered as not exported, so broadcasts from other
        // apps are not delivered. Earlier versions instead require senders to hold the package's
        // PUSH_BIND permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter, getPackageName() + ".permission.PUSH_BIND", null);
        }
    }

    private void initCrashReport() {
        String defaultText = AssetsUtils.readText(MyApplication.this, "channel_default.ini");
        String text = AssetsUtils.readText(MyApplication.this, "channel.ini");
        // An empty channel.ini falls back to the text of channel_default.ini.
        if (text.isEmpty()) text = defaultText;
        String channel;
        // The text must split on "=" into exactly two parts. For example, "channel=1001" gives
        // channel "1001". Both "a=b=c" and "channel=" (split drops the trailing empty part) fall
        // back to 666.
        if (!text.isEmpty() && text.split("=").length == 2) {
            String[] temp = text.split("=");
            channel = temp[1];
        } else {
            channel = "666";
        }
        Log.i(TAG, "channel = " + channel);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        CrashReport.setAppChannel(getApplicationContext(), channel);
        int versionCode = Utils.getVersionCode(this);
        String versionName = Utils.getVersionName(this);
        Log.i(TAG, String.format("versionCode=%s, versionName=%s", versionCode, versionName));
        // The reported version joins name and code; for example, name 1.2.0 with code 15 becomes
        // 1.2.0.15.
        CrashReport.setAppVersion(getApplicationContext(), versionName + "." + versionCode);
    }
}
