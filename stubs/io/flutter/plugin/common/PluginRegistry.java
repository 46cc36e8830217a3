// Stand-in for the Flutter engine's io.flutter.plugin.common.PluginRegistry (v1 embedding): what a
// plug-in gets when it registers, and the activity events it may listen to.
package io.flutter.plugin.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public interface PluginRegistry {
    Registrar registrarFor(String pluginKey);

    /**
     * Flutter's Registrar also offers view(), textures(), publish() and more.
     */
    interface Registrar {
        Activity activity();

        Context context();

        BinaryMessenger messenger();

        Registrar addRequestPermissionsResultListener(RequestPermissionsResultListener listener);

        Registrar addActivityResultListener(ActivityResultListener listener);

        Registrar addUserLeaveHintListener(UserLeaveHintListener listener);
    }

    interface RequestPermissionsResultListener {
        boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }

    interface ActivityResultListener {
        boolean onActivityResult(int requestCode, int resultCode, Intent data);
    }

    interface UserLeaveHintListener {
        void onUserLeaveHint();
    }
}
