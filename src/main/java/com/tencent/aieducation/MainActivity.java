/*
 * Flutter host activity. It loads the native logging libraries, makes the status bar transparent
 * on Lollipop and later, opens an xlog file appender before registering plugins, and closes that
 * appender when destroyed.
 */
package com.tencent.aieducation;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Window;

import com.tencent.mars.xlog.Log;
import com.tencent.mars.xlog.Xlog;

import io.flutter.app.FlutterActivity;
import io.flutter.plugins.GeneratedPluginRegistrant;

public class MainActivity extends FlutterActivity {
    static {
        // These run once, when the class is first loaded, so the native Xlog methods are available
        // by the time onCreate calls initXlog.
        System.loadLibrary("stlport_shared");
        System.loadLibrary("marsxlog");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Any exception during setup is only printed, so the activity keeps running even if the
        // status bar, logging or plugin registration step fails.
        try {
            super.onCreate(savedInstanceState);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.setStatusBarColor(Color.TRANSPARENT);
            }

            initXlog();

            GeneratedPluginRegistrant.registerWith(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void initXlog() {
        String logPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.tencent.aieducation/xlog";

        // Logs go to a directory under external storage, with the app's internal files directory
        // as the cache location and AiEducation as the file name prefix.
        Xlog.appenderOpen(2, 0, getFilesDir() + "/xlog", logPath,
                "AiEducation", "");
        Xlog.setConsoleLogOpen(false);

        Log.setLogImp(new Xlog());
    }

    @Override
    protected void onDestroy() {
        Log.appenderClose();

        super.onDestroy();
    }
}
