// Stand-in for the push SDK's com.tencent.android.tpush.XGPushManager (push service: plain): no
// push server is reached; it logs what it is told and answers a registration on the main thread
// with this install's device token.
package com.tencent.android.tpush;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;

public class XGPushManager {
    private static final String TAG = "XGPushManager";
    private static String token;

    public static void registerPush(Context context, final XGIOperateCallback callback) {
        if (token == null) {
            // Kept in memory only, so each process gets a new token, unlike the SDK's.
            token = UUID.randomUUID().toString().replace("-", "");
        }
        Log.i(TAG, "registerPush " + context.getPackageName());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(token, 0);
            }
        });
    }

    public static void cleanTags(Context context, String operateName) {
        Log.i(TAG, "cleanTags " + operateName);
    }

    public static void bindAccount(Context context, String account) {
        Log.i(TAG, "bindAccount " + account);
    }

    public static void delAccount(Context context, String account) {
        Log.i(TAG, "delAccount " + account);
    }

    public static void setTag(Context context, String tag) {
        Log.i(TAG, "setTag " + tag);
    }

    public static void deleteTag(Context context, String tag) {
        Log.i(TAG, "deleteTag " + tag);
    }
}
