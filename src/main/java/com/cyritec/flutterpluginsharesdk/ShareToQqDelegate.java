package com.cyritec.flutterpluginsharesdk;

import android.content.Intent;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import io.flutter.plugin.common.PluginRegistry;

/**
 * Hands QQ's activity results to the QQ SDK, which answers the listener of the pending login or
 * share.
 */
public class ShareToQqDelegate implements PluginRegistry.ActivityResultListener {
    private final IUiListener listener;

    public ShareToQqDelegate(IUiListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // The returned flag tells Flutter whether the QQ SDK handled this result; true keeps it
        // from other listeners.
        return Tencent.onActivityResultData(requestCode, resultCode, data, listener);
    }
}
