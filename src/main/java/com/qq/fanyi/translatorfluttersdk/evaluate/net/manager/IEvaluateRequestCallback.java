/*
 * Listener for evaluation outcomes: a combined evaluation-and-upload response, stream
 * acknowledgements from the websocket path, or an error entity.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.manager;

import com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppSpeechUploadEvaluateRsp;
import com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.StreamAckRsp;

public interface IEvaluateRequestCallback {

    void onResult(AppSpeechUploadEvaluateRsp rsp);
    void onStreamAck(StreamAckRsp streamAckRsp);
    void onError(ErrorMsgEntity errorMsgEntity);

}
