// Stand-in for the push SDK's com.tencent.android.tpush.XGPushConfig (push service: plain).
package com.tencent.android.tpush;

import android.content.Context;
import android.util.Log;

public class XGPushConfig {
    public static void enableDebug(Context context, boolean debug) {
        // Only logs; the SDK turns on its debug output.
        Log.i("XGPushConfig", "enableDebug " + debug);
    }
}
