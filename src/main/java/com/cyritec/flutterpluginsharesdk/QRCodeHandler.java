/*
 * A process-wide singleton that links the plugin to QRCodeActivity. It holds the signature url and
 * listener, opens the activity, and sends broadcasts limited to this package; the activity turns
 * those broadcasts into screen updates. setUrl and setListener need to run before
 * startSignatureRequest, which passes both to NetworkProxy.
 */
package com.cyritec.flutterpluginsharesdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class QRCodeHandler  {
    public static String TAG = "QRCodeHandler";
    private static QRCodeHandler instance;
    private Activity activity;
    private IEventListener listener;
    private String url;

    private QRCodeHandler(Activity activity) {
        this.activity = activity;
    }

    /**
     * The first activity passed in is kept for the life of the process; later arguments are
     * ignored.
     */
    public static QRCodeHandler getInstance(Activity activity) {
        if (instance == null) {
            instance = new QRCodeHandler(activity);
        }
        return instance;
    }

    void setListener(IEventListener listener) {
        this.listener = listener;
    }

    void setUrl(String url) {
        Log.e(TAG, "set url:"+url);
        this.url = url;
    }

    void startQRCodeActivity(String title) {
        Intent intent = new Intent(activity, QRCodeActivity.class);
        intent.putExtra("title", title);
        activity.startActivity(intent);
        activity.overridePendingTransition(android.R.anim.fade_in,
                android.R.anim.fade_out);
    }

    void sendReceivedData(byte[] data) {
        Intent intent = new Intent("RECEIVED_DATA");
        intent.putExtra("code", data);
        sendLocal(intent);
    }

    void sendScanFinished() {
        sendLocal(new Intent("SCAN_FINISH"));
    }

    void sendCloseQRCode() {
        sendLocal(new Intent("CLOSE_QRCODE"));
    }

    void sendRequestFailed() {
        sendLocal(new Intent("REQUEST_FAILED"));
    }

    /**
     * setPackage limits delivery to receivers in this app's package, such as the one
     * QRCodeActivity registers for these actions.
     */
    private void sendLocal(Intent intent) {
        intent.setPackage(activity.getPackageName());
        activity.sendBroadcast(intent);
    }

    void startSignatureRequest() {
        NetworkProxy.fetchSignature(url, listener);
    }

    void release() {

    }

    // Message.what 含义
    public static final int REQUEST_FAILED = 4;
    /**
     * These values are Message.what codes for QRCodeActivity's handler and are separate from the
     * broadcast action strings.
     */
    public static final int RECEIVED_QRCODE = 3;
    public static final int SCAN_FINISH = 1;
}
