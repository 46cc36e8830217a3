// Stand-in for the Beacon analytics SDK's com.tencent.beacon.event.UserAction (analytics service:
// plain): it keeps and logs what it is told; nothing is uploaded.
package com.tencent.beacon.event;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class UserAction {
    private static final String TAG = "UserAction";
    private static String appKey;
    private static String channelId;
    private static String userId;

    public static void initUserAction(Context context) {
        Log.i(TAG, "initUserAction " + context.getPackageName());
    }

    public static void setAppKey(String appKey) {
        UserAction.appKey = appKey;
        Log.i(TAG, "setAppKey " + appKey);
    }

    public static void setChannelID(String channelId) {
        UserAction.channelId = channelId;
        Log.i(TAG, "setChannelID " + channelId);
    }

    public static void setUserID(String userId) {
        UserAction.userId = userId;
        Log.i(TAG, "setUserID " + userId);
    }

    /**
     * This stub ignores elapse, size, isRealTime and isImmediatelyUpload.
     */
    public static boolean onUserAction(String eventName, boolean isSucceed, long elapse, long size,
                                       Map<String, String> params, boolean isRealTime, boolean isImmediatelyUpload) {
        Log.i(TAG, "onUserAction " + eventName + " " + params + " appKey=" + appKey
                + " channel=" + channelId + " user=" + userId + " succeed=" + isSucceed);
        return true;
    }
}
