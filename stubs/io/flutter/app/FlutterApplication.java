// Stand-in for the Flutter engine's io.flutter.app.FlutterApplication (v1 embedding): a plain
// Application, since no engine is started here.
package io.flutter.app;

import android.app.Application;

public class FlutterApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
