/*
 * Receives audio events from the remote service on a binder thread and forwards each one to every
 * registered Handler as a Message, with the event code as what and the config string as obj, so
 * handling happens on each handler's looper.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.service;

import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;

import com.ktcp.aiagent.device.aidl.IDeviceAudioEventAidl;
import com.qq.fanyi.translatorfluttersdk.evaluate.util.Logcat;

import java.util.ArrayList;
import java.util.List;

public class IDeviceAudioEventAidlImpl extends IDeviceAudioEventAidl.Stub {
    private List<Handler> handlers = new ArrayList<>();

    public void addHandler(Handler handler) {
        this.handlers.add(handler);
    }

    @Override
    public void onAudioEvent(int msg, String audioConfig) throws RemoteException {
        Logcat.debug(String.format("onAudioEvent:%d, %s", msg, audioConfig));
        for(Handler handler :  this.handlers){
            Message m = handler.obtainMessage();
            m.what = msg;
            m.obj = audioConfig;
            handler.sendMessage(m);
        }
    }
}
