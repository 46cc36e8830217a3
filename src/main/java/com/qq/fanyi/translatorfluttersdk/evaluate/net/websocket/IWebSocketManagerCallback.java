/*
 * Callback for WebSocketManager: gets each decoded response package, or an error for a request
 * key.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.websocket;

import com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.WSPackageRsp;
import com.qq.fanyi.translatorfluttersdk.evaluate.net.manager.ErrorMsgEntity;

public interface IWebSocketManagerCallback {

    void onPackageReceived(WSPackageRsp response);

    void onError(String sessionUuid, ErrorMsgEntity entity);
}
