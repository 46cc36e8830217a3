package com.tencent.aieducation.mediaservice;

import android.app.ActivityThread;
import android.graphics.Typeface;
import android.util.Log;

/**
 * Shared resources of the media service screens.
 */
public class MediaServicePlugin {
    private static final String TAG = "MediaServicePlugin";
    /**
     * The icon font of the Flutter side, among the app's Flutter assets.
     */
    private static final String ICON_FONT = "flutter_assets/fonts/iconfont.ttf";
    /**
     * Created on first use; getInstance is synchronized so only one instance is made.
     */
    private static MediaServicePlugin instance;
    private Typeface typeface;
    private boolean typefaceLoaded;

    public static synchronized MediaServicePlugin getInstance() {
        if (instance == null) {
            instance = new MediaServicePlugin();
        }
        return instance;
    }

    /**
     * The icon font, or null when the app does not ship it.
     */
    public Typeface getTypeface() {
        if (!typefaceLoaded) {
            // Set before trying, so a failed load is not retried: later calls return null at once.
            typefaceLoaded = true;
            try {
                // Reads the font through the current application's assets, so no Context needs to
                // be passed in.
                typeface = Typeface.createFromAsset(ActivityThread.currentApplication().getAssets(), ICON_FONT);
            } catch (Exception e) {
                Log.i(TAG, "no icon font: " + e);
            }
        }
        return typeface;
    }
}
