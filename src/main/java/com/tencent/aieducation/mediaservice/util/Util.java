package com.tencent.aieducation.mediaservice.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class Util {
    /**
     * The width, in dp, of the screens the design's sizes are given for.
     */
    private static final double DESIGN_WIDTH_DP = 375.0;

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel; 10 dp at density 2.75 gives 27.5
        // + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Scales a design size to this screen's width.
     */
    public static double flexible(Context context, double size) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Width in dp divided by 375; a 1080 px screen at density 3 is 360 dp, so size 20 becomes
        // 20 × 360 / 375 = 19.2.
        return size * (metrics.widthPixels / metrics.density) / DESIGN_WIDTH_DP;
    }
}
