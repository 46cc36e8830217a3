/*
 * Receives callback calls from the remote service and re-posts each to every registered Handler as
 * message 1001, carrying the method name and JSON string in a Bundle under the keys method and
 * params. It answers the remote caller with null at once, before any handler has run.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.service;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;

import com.ktcp.aiagent.device.aidl.IDeviceCallbackAidl;
import com.qq.fanyi.translatorfluttersdk.evaluate.util.Logcat;

import java.util.ArrayList;
import java.util.List;

public class IDeviceCallbackAidlImpl extends IDeviceCallbackAidl.Stub {
    private List<Handler> handlers = new ArrayList<>();

    public void addHandler(Handler handler) {
        this.handlers.add(handler);
    }

    @Override
    public String a(String method, String jsonData) throws RemoteException {
        Logcat.debug(String.format("onCallback:%s, %s", method, jsonData));
        for(Handler handler :  this.handlers){
            Message m = handler.obtainMessage();
            // EVENT_HANDLE_CALLBACK
            m.what = 1001;
            Bundle bundle = new Bundle();
            bundle.putString("method", method);
            bundle.putString("params", jsonData);
            m.obj = bundle;
            handler.sendMessage(m);
        }
        return null;
    }
}
