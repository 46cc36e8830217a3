package com.tencent.aieducation.mediaservice.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public class BarUtils {

    /**
     * Light mode draws the status bar's icons dark, for a light page; from API 23.
     */
    public static void setStatusBarLightMode(Activity activity, boolean isLightMode) {
        // The light status bar flag exists only from API 23, so older versions keep their icons
        // unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        // Read-modify-write, so every other system UI flag keeps its value.
        int vis = decorView.getSystemUiVisibility();
        if (isLightMode) {
            vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(vis);
    }
}
