/*
 * Carries one speech upload-and-evaluate request over the shared WebSocketManager connection and
 * reassembles its replies. sendRequest serializes the request with JCE, wraps it in a
 * WSPackageReq, and passes this object to the send as its listener. onPackageReceived then decodes
 * each incoming package by its type name. Evaluation and upload replies come as separate packages
 * and are handled in either order. Each is cached in a field, and a combined
 * AppSpeechUploadEvaluateRsp is delivered once both are present. Stream acks and errors go
 * straight to the callback, and each evaluation or upload reply is also broadcast as audit data.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.qq.fanyi.translatorfluttersdk.evaluate.model.AuditLogData;
import com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppAudioUploadRsp;
import com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppSpeechEvaluateRsp;
import com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppSpeechUploadEvaluateReq;
import com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppSpeechUploadEvaluateRsp;
import com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.StreamAckRsp;
import com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.WSPackageReq;
import com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.WSPackageRsp;
import com.qq.fanyi.translatorfluttersdk.evaluate.net.websocket.IWebSocketManagerCallback;
import com.qq.fanyi.translatorfluttersdk.evaluate.net.websocket.WebSocketManager;
import com.qq.fanyi.translatorfluttersdk.evaluate.util.Logcat;
import com.qq.fanyi.translatorfluttersdk.evaluate.util.NetUtil;
import com.qq.fanyi.translatorfluttersdk.evaluate.util.UserInfoUtil;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public class EvaluateWebsocketRequest implements IWebSocketManagerCallback {

    /**
     * Halves of the current reply. sendRequest clears both, and they stay set after a combined
     * result until the next send.
     */
    private AppSpeechEvaluateRsp evaluateRsp;
    private AppAudioUploadRsp audioUploadRsp;
    private IEvaluateRequestCallback callback;

    /**
     * Broadcasts use this constructor context, not the one passed to sendRequest.
     */
    private Context context;

    public EvaluateWebsocketRequest(Context context) {
        this.context = context;
    }

    //sendByWebSocket
    public void sendRequest(Context context, final AppSpeechUploadEvaluateReq req) {
        JceOutputStream reqPack = new JceOutputStream();
        // Strings are written as UTF-8, matching the decoding in onPackageReceived.
        reqPack.setServerEncoding("UTF-8");
        req.writeTo(reqPack);
        // The request's class name becomes the package type name, which is passed to
        // WebSocketManager along with the session uuid.
        WSPackageReq wsPackageReq = NetUtil.buildWSPackageReq(context, req.className(), reqPack.toByteArray());
        // When no package can be built, the error is reported and neither the cached halves nor
        // the connection are touched.
        if(wsPackageReq == null) {
            Logcat.error("------createWSPackage error");
            notifyError(new ErrorMsgEntity(req.getSessionUuid(),ExceptionType.WEBSOCKET_CREATE_PACKAGE_ERROR));
            return;
        }
        // Clearing both halves before sending stops a half left from an earlier request from being
        // paired with a reply to this one.
        evaluateRsp = null;
        audioUploadRsp = null;
        // This object is registered as the listener, so replies and errors for this send arrive in
        // onPackageReceived and onError.
        WebSocketManager.getInstance().send(req.getSessionUuid(),wsPackageReq.data.typeName, wsPackageReq, this);
    }


    public void setCallback(IEvaluateRequestCallback callback) {
        this.callback = callback;
    }

    /**
     * Each notify helper does nothing while no callback is set.
     */
    private void notifyError(ErrorMsgEntity error) {
        if (callback != null) {
            callback.onError(error);
        }
    }

    private void notifyResult(AppSpeechUploadEvaluateRsp rsp) {
        if (callback != null) {
            callback.onResult(rsp);
        }
    }

    private void notifyStreamAck(StreamAckRsp streamAckRsp) {
        if (callback != null) {
            callback.onStreamAck(streamAckRsp);
        }
    }

    @Override
    public void onPackageReceived(WSPackageRsp wsPackageRsp) {
        // One input stream serves whichever branch matches. Type names that match none of the
        // three are ignored.
        JceInputStream inputStream  = new JceInputStream(wsPackageRsp.getData().getData());
        inputStream.setServerEncoding("UTF-8");
        //处理StreamAck的返回结果
        if("QB.StreamAckRsp".equals(wsPackageRsp.data.typeName))
        {
            StreamAckRsp streamAckRsp = new StreamAckRsp();
            streamAckRsp.readFrom(inputStream);
            Logcat.debug(String.format("sessionUuid:%s,seq:%d,status:%d",streamAckRsp.sessionUuid,streamAckRsp.seq,streamAckRsp.status));
            // Acks are forwarded on each arrival without touching the cached halves.
            notifyStreamAck(streamAckRsp);
        }
        //处理speechEvaluate的返回结果
        if("QB.AppSpeechEvaluateRsp".equals(wsPackageRsp.data.typeName))
        {
            // This local shadows the field until it is stored just below, so the combined result
            // uses the freshly decoded object.
            AppSpeechEvaluateRsp evaluateRsp = new AppSpeechEvaluateRsp();
            evaluateRsp.readFrom(inputStream);
            this.evaluateRsp = evaluateRsp;
            // Example: the upload reply arrives first, so only its half is cached. This evaluation
            // reply then completes the pair and onResult fires now. In both branches, the combined
            // session uuid comes from the upload half.
            if(audioUploadRsp!= null) {
                AppSpeechUploadEvaluateRsp uploadEvaluateRsp = new AppSpeechUploadEvaluateRsp();
                uploadEvaluateRsp.evalRsp = evaluateRsp;
                uploadEvaluateRsp.uploadRsp = audioUploadRsp;
                uploadEvaluateRsp.setSessionUuid(audioUploadRsp.sessionUuid);
                notifyResult(uploadEvaluateRsp);
            }

            // The audit broadcast goes out for every evaluation reply, whether or not a combined
            // result was delivered. Only the uuid, user tag, error code and response name are
            // filled; the other fields are empty strings.
            Intent intent =new Intent();
            AuditLogData log = new AuditLogData();
            log.setTraceId("");
            log.setUuid(evaluateRsp.sessionUuid);
            log.setGuid(UserInfoUtil.getUserTag());
            log.setSeq("");
            log.setPosBits("");
            log.setOffset("");
            log.setLength("");
            log.setErrCode(""+evaluateRsp.getErrCode());
            log.setRspName("QB.AppSpeechEvaluateRsp");
            Bundle bundle =new Bundle();
            bundle.putSerializable("AuditLogData",log);
            intent.putExtras(bundle);
            intent.setAction("onReceiveWebsocketResponse");
            context.sendBroadcast(intent);

        }

        //处理audioUpload的返回结果
        if("QB.AppAudioUploadRsp".equals(wsPackageRsp.data.typeName))
        {
            AppAudioUploadRsp audioUploadRsp = new AppAudioUploadRsp();
            audioUploadRsp.readFrom(inputStream);
            this.audioUploadRsp = audioUploadRsp;
            // Here evaluateRsp is the cached field, set by an earlier evaluation reply since the
            // last send.
            if(evaluateRsp!= null) {
                AppSpeechUploadEvaluateRsp uploadEvaluateRsp = new AppSpeechUploadEvaluateRsp();
                uploadEvaluateRsp.evalRsp = evaluateRsp;
                uploadEvaluateRsp.uploadRsp = audioUploadRsp;
                uploadEvaluateRsp.setSessionUuid(audioUploadRsp.sessionUuid);
                notifyResult(uploadEvaluateRsp);
            }
            // Same audit broadcast as for evaluation replies, carrying the upload reply's uuid and
            // error code.
            Intent intent =new Intent();
            AuditLogData log = new AuditLogData();
            log.setTraceId("");
            log.setUuid(audioUploadRsp.sessionUuid);
            log.setGuid(UserInfoUtil.getUserTag());
            log.setSeq("");
            log.setPosBits("");
            log.setOffset("");
            log.setLength("");
            log.setErrCode(""+audioUploadRsp.getErrCode());
            log.setRspName("QB.AppAudioUploadRsp");
            Bundle bundle =new Bundle();
            bundle.putSerializable("AuditLogData",log);
            intent.putExtras(bundle);
            intent.setAction("onReceiveWebsocketResponse");
            context.sendBroadcast(intent);
        }
    }

    @Override
    public void onError(String sessionUuid,ErrorMsgEntity errorMsgEntity) {
        // The entity is forwarded unchanged, so the callback sees the session uuid stored inside
        // it.
        notifyError(errorMsgEntity);
    }
}
