/*
 * Holds one shared WebSocket connection, opened through the default AsyncHttpClient, that sends
 * Jce-serialised WSPackageReq requests and receives WSPackageRsp responses. connect opens the
 * socket and, unless the manager is paused, opens it again whenever an attempt fails or the socket
 * closes or ends. setPaused(true) stops that cycle and closes the socket. send installs a data
 * callback for the caller's listener and writes the encoded request. onMessage decodes each
 * incoming frame and passes it to that listener, or reports an unpack error.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.websocket;

import android.content.Context;

import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.callback.CompletedCallback;
import com.koushikdutta.async.callback.DataCallback;
import com.koushikdutta.async.http.AsyncHttpClient;
import com.koushikdutta.async.http.WebSocket;
import com.qq.fanyi.translatorfluttersdk.evaluate.config.NetConfig;
import com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.WSPackageReq;
import com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.WSPackageRsp;
import com.qq.fanyi.translatorfluttersdk.evaluate.net.manager.ErrorMsgEntity;
import com.qq.fanyi.translatorfluttersdk.evaluate.net.manager.ExceptionType;
import com.qq.fanyi.translatorfluttersdk.evaluate.util.Logcat;
import com.qq.fanyi.translatorfluttersdk.evaluate.util.NetStatusUtil;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public class WebSocketManager {

    /**
     * Created lazily; synchronized so that two threads calling this for the first time still share
     * one instance.
     */
    public static synchronized WebSocketManager getInstance() {
        if (instance == null) {
            instance = new WebSocketManager();
        }
        return instance;
    }
    
    /**
     * True only after a successful handshake has stored the socket and while that socket remains
     * open.
     */
    public boolean isConnected() {
        return socket != null && socket.isOpen();
    }
    
    /**
     * Closing an unpaused connection fires the closed and end callbacks, and those callbacks
     * reconnect, so use setPaused(true) to stop for good.
     */
    public void disconnect() {
        if (isConnected()) {
            socket.close();
        }
    }
    
    public void setPaused(boolean paused) {
        // mPaused is set before disconnect so that the close callbacks it triggers already see the
        // pause and do not reconnect.
        mPaused = paused;
        if(paused) {
            disconnect();
        }
    }
    
    /**
     * Returns without doing anything when paused, when the device is offline, when the socket is
     * already open, or while an earlier attempt is still pending. The connect runs asynchronously:
     * the result arrives in onCompleted on the client's thread.
     */
    public void connect(final Context context) {
        if(mPaused == true) {
            return;
        }
        Logcat.error("---------Init WebSocket Begin");
        
        if (NetStatusUtil.isNetworkConnected(context) && !isConnected()) {
            AsyncHttpClient ahc = AsyncHttpClient.getDefaultInstance();
            if (ahc != null && !connecting) {
                connectStartTime = System.currentTimeMillis();
                // Set before the asynchronous call so that a second connect during the handshake
                // is ignored. It is cleared first thing in the result callback, so a retry from
                // there is not blocked by its own flag.
                connecting = true;

                String wsUrl = NetConfig.getWsUrl();
                String wsProxyName = NetConfig.getProxyName();

                Logcat.error("---- websocket url:" + wsUrl + " protocol:" + wsProxyName);
                ahc.websocket(wsUrl, wsProxyName, new AsyncHttpClient.WebSocketConnectCallback() {
                    @Override
                    public void onCompleted(Exception e, WebSocket webSocket) {
                        connecting = false;
                        if (e != null) {
                            // A failed attempt starts another at once; the chain only stops once
                            // the network check fails, the manager is paused, or a socket opens.
                            WebSocketManager.this.connect(context);
                            e.printStackTrace();
                        } else {

                            Logcat.error("---------Init WebSocket Success");
                            // Stored in the static field, replacing any earlier socket.
                            socket = webSocket;
                            socket.setClosedCallback(new CompletedCallback() {
                                @Override
                                public void onCompleted(Exception ex) {
                                    // A close while paused is expected (setPaused disconnects), so
                                    // no reconnect happens then.
                                    if(mPaused == false) {
                                        Logcat.error("---------Init WebSocket Close:" + (ex == null ? "ex is null" : ex.toString()));
                                        connect(context);
                                    }
                                }
                            });

                            socket.setEndCallback(new CompletedCallback() {
                                @Override
                                public void onCompleted(Exception e) {
                                    if(mPaused == false) {
                                        Logcat.error("---------Init WebSocket End");
                                        connect(context);
                                    }
                                }
                            });
                        }
                    }
                });
            }
        }
    }

    /**
     * Decodes the whole buffer as one WSPackageRsp. A response without data is reported through
     * onError with requestKey as its first argument and sessionUuid inside the entity.
     */
    private void onMessage(String sessionUuid, String requestKey, ByteBufferList bytes, IWebSocketManagerCallback listener) {
        byte[] byteString = bytes.getAllByteArray();
        JceInputStream input = new JceInputStream(byteString);
        input.setServerEncoding("UTF-8");
        WSPackageRsp rsp = new WSPackageRsp();
        rsp.readFrom(input);
        Logcat.error("=========typeName:" + (rsp.data == null ? null : rsp.data.typeName));
        if(rsp.getData() == null) {
            notifyError(requestKey, new ErrorMsgEntity(sessionUuid, ExceptionType.WEBSOCKET_UNPACK_ERROR), listener);
        } else if (listener != null) {
            listener.onPackageReceived(rsp);
        }
    }

    /**
     * Requires an open socket from connect. Each call replaces the socket's data callback, so
     * every frame that arrives afterwards, whichever request it answers, goes to this call's
     * listener and keys.
     */
    public void send(final String sessionUuid, final String requestKey, WSPackageReq packageReq, final IWebSocketManagerCallback listener) {
        socket.setDataCallback(new DataCallback() {
            @Override
            public void onDataAvailable(DataEmitter emitter, ByteBufferList bb) {
                onMessage(sessionUuid, requestKey, bb, listener);
            }
        });
        socket.send(encodeRequest(packageReq));
    }

    /**
     * Returns null for a null request; otherwise the request serialised with UTF-8 for its
     * strings.
     */
    private byte[] encodeRequest(WSPackageReq packageReq) {
        byte[] output = null;
        if (packageReq != null) {
            JceOutputStream jce = new JceOutputStream();
            jce.setServerEncoding("UTF-8");
            packageReq.writeTo(jce);
            output = jce.toByteArray();
        }
        return output;
    }

    /**
     * With no listener the error is dropped.
     */
    private void notifyError(String key, ErrorMsgEntity errorMsgEntity, IWebSocketManagerCallback listener) {
        if (listener != null) {
            listener.onError(key, errorMsgEntity);
        }
    }
    
    
    private static WebSocket socket;
    private static WebSocketManager instance;
    
    /**
     * True from the start of a connect attempt until its result callback runs.
     */
    private boolean connecting = false;
    private long connectStartTime = 0;  
    /**
     * When true, connect does nothing and close or end callbacks do not reconnect.
     */
    private boolean mPaused = false;
}
