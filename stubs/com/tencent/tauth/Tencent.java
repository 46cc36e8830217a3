// Stand-in for the QQ SDK's com.tencent.tauth.Tencent (share and sign-in service: plain). No QQ
// server is reached: login and share start the QQ app for a result; the activity result, handed
// back through onActivityResultData, answers the listener of that request (or the one given):
// cancelled, an error, or the JSON that QQ returned under "key_response".
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class Tencent {
    private static final String TAG = "Tencent";
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private static final int REQUEST_LOGIN = 11101;
    private static final int REQUEST_SHARE = 10103;
    private static final Map<Integer, IUiListener> listeners = new HashMap<>();
    private static boolean sessionValid;
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /**
     * Set by any login answer with access_token and never cleared; the SDK also checks expiry.
     */
    public boolean isSessionValid() {
        return sessionValid;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        Intent intent = new Intent("com.tencent.open.agent.AgentActivity").setPackage(QQ_PACKAGE)
                .putExtra("client_id", appId).putExtra("scope", scope);
        // Without QQ, start throws ActivityNotFoundException; the SDK falls back to web login.
        start(activity, intent, REQUEST_LOGIN, listener);
        return 0;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        Intent intent = new Intent("com.tencent.open.agent.ShareActivity").setPackage(QQ_PACKAGE)
                .putExtra("client_id", appId).putExtras(params);
        start(activity, intent, REQUEST_SHARE, listener);
    }

    /** Answers the listener of a login or share from QQ's activity result; false for other results. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        IUiListener target = listeners.remove(requestCode);
        if (target == null && (requestCode == REQUEST_LOGIN || requestCode == REQUEST_SHARE)) {
            target = listener;
        }
        if (target == null) {
            return false;
        }
        String response = data == null ? null : data.getStringExtra("key_response");
        if (resultCode == Activity.RESULT_CANCELED) {
            target.onCancel();
        } else if (response == null) {
            target.onError(new UiError(-6, "no response from QQ"));
        } else {
            try {
                JSONObject json = new JSONObject(response);
                if (requestCode == REQUEST_LOGIN && json.has("access_token")) {
                    sessionValid = true;
                }
                target.onComplete(json);
            } catch (Exception e) {
                target.onError(new UiError(-4, "bad response: " + response));
            }
        }
        return true;
    }

    private static void start(Activity activity, Intent intent, int requestCode, IUiListener listener) {
        Log.i(TAG, "start " + intent.getAction() + " " + intent.getExtras());
        listeners.put(requestCode, listener);
        activity.startActivityForResult(intent, requestCode);
    }
}
