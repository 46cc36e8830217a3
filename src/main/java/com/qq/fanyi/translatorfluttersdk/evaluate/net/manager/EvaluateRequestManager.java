/*
 * Sends a speech upload-and-evaluate request either over the shared websocket connection or as a
 * WUP-encoded HTTP POST through OKHttpUtil, and reports outcomes to one IEvaluateRequestCallback.
 * The websocket path is delegated to an EvaluateWebsocketRequest built in the constructor while
 * websocketEnabled is true. setCallback hands the same callback to that object, so it should be
 * called before either send. The HTTP path tags each request with a fresh uuid, stored both here
 * and as OKHttpUtil's current id. Its callbacks act only while this manager's uuid still matches
 * that current id. Callers can use isWebsocketAvailable to choose a path.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.manager;

import android.content.Context;
import android.text.TextUtils;

import com.qq.fanyi.translatorfluttersdk.evaluate.config.NetConfig;
import com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppSpeechUploadEvaluateReq;
import com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppSpeechUploadEvaluateRsp;
import com.qq.fanyi.translatorfluttersdk.evaluate.net.websocket.WebSocketManager;
import com.qq.fanyi.translatorfluttersdk.evaluate.util.Logcat;
import com.qq.fanyi.translatorfluttersdk.evaluate.util.NetUtil;
import com.qq.fanyi.translatorfluttersdk.evaluate.util.OKHttpUtil;
import com.qq.jce.wup.UniPacket;

import java.io.IOException;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class EvaluateRequestManager {

    private IEvaluateRequestCallback callback;
    private String requestUuid = "";
    private Context context;
    /**
     * Initialised to true and not reassigned here, so the constructor builds websocketRequest.
     * setCallback and cancelWupRequest both branch on this flag.
     */
    private boolean websocketEnabled = true;

    private EvaluateWebsocketRequest websocketRequest;

    public EvaluateRequestManager(Context context) {
        this.context = context;
        if(websocketEnabled) {
            websocketRequest = new EvaluateWebsocketRequest(context);
        }
    }


    /**
     * True only when websocket mode is on and the WebSocketManager singleton reports a live
     * connection; otherwise a caller can use sendWupRequest.
     */
    public boolean isWebsocketAvailable() {
        return websocketEnabled && WebSocketManager.getInstance().isConnected();
    }


    //sendByWebSocket
    public void sendByWebsocket(Context context, final AppSpeechUploadEvaluateReq req) {
        // Replies and errors from this path reach the callback that setCallback gave to
        // EvaluateWebsocketRequest, not this class's notify helpers.
        websocketRequest.sendRequest(context,req);
    }



    //sendWupRequest
    public void sendWupRequest(Context context, final AppSpeechUploadEvaluateReq req) {
        Logcat.error(String.format("------Request Use Wup：%s, WupServiceName=%s", NetConfig.getWupUrl(), NetConfig.getWupServiceName()));
        //取消上一次的请求
        this.cancelWupRequest();
        // The request is packed as a WUP packet for the function speechUploadEvaluate and posted
        // as a raw octet-stream body.
        byte[] requestBody = encodeWupPacket(context, req);
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), requestBody);
        Request request = new Request.Builder().url(NetConfig.getWupUrl()).post(body).build();
        //添加uuid，保证同一时间内只有一个请求
        requestUuid = UUID.randomUUID().toString();
        // Recording the id in OKHttpUtil is what the callbacks below compare requestUuid against.
        // If another sender sets a different current id, this manager's callbacks stop reporting.
        OKHttpUtil.setCurrentRequestId(requestUuid);
        OKHttpUtil.enqueue(request, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                String curRequestUuid = OKHttpUtil.getCurrentRequestId();
                // A failure is reported as WUP_NETWORK_ERROR only while the ids match; otherwise
                // it is dropped without notifying anyone.
                if (EvaluateRequestManager.this.requestUuid.equals(curRequestUuid)) {
                    e.printStackTrace();
                    notifyError(new ErrorMsgEntity(req.getSessionUuid(),ExceptionType.WUP_NETWORK_ERROR));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String curRequestUuid = OKHttpUtil.getCurrentRequestId();
                if (EvaluateRequestManager.this.requestUuid.equals(curRequestUuid)) {
                    ResponseBody body = response.body();
                    if (body == null) {
                        Logcat.error("------onResponse body null");
                        notifyError(new ErrorMsgEntity(req.getSessionUuid(),ExceptionType.WUP_RESPONSE_BODY_NULL));
                    } else {
                        // Reads the whole body into memory before decoding.
                        byte[] bytes = body.source().readByteArray();
                        UniPacket uniPacketClient = new UniPacket();
                        AppSpeechUploadEvaluateRsp rsp = new AppSpeechUploadEvaluateRsp();
                        try {
                            uniPacketClient.setEncodeName("UTF-8");
                            // Strings decode as UTF-8, and the response is read from the packet
                            // under the key rsp. Any decode or cast failure becomes
                            // WUP_UNPACK_ERROR and ends the callback.
                            uniPacketClient.decode(bytes);
                            rsp = (AppSpeechUploadEvaluateRsp) uniPacketClient.get("rsp", rsp);
                        } catch (Exception e) {
                            Logcat.error("------onResponse uniPacketClient exception");
                            e.printStackTrace();
                            notifyError(new ErrorMsgEntity(req.getSessionUuid(),ExceptionType.WUP_UNPACK_ERROR));
                            body.close();
                            return;
                        }

                        // A result needs both the evaluation part and the upload part; a missing
                        // part is reported as WUP_EVALRSP_OR_UPLOADRSP_NULL.
                        if (rsp == null || rsp.evalRsp == null || rsp.uploadRsp == null) {
                            Logcat.error("------onResponse rsp.evalRsp == null or rsp.uploadRsp == null");
                            notifyError(new ErrorMsgEntity(req.getSessionUuid(),ExceptionType.WUP_EVALRSP_OR_UPLOADRSP_NULL));
                            body.close();
                        } else {
                            // 判断服务端返回的errorcode，不为0则视为出错
                            if (rsp.evalRsp.getErrCode() != 0) {
                                Logcat.error("------onResponse E_APP_ERR_CODE._NO_ERROR, errorcode=" + rsp.evalRsp.getErrCode());
                                notifyError(new ErrorMsgEntity(req.getSessionUuid(),ExceptionType.WUP_RESPONSE_HAS_ERROR));
                                body.close();
                            } else {

                                // The whole response, with both parts, goes to onResult. Only the
                                // evaluation part's error code decides between this and
                                // WUP_RESPONSE_HAS_ERROR.
                                notifyResult(rsp);
                                body.close();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Both transports report to the same listener. A null callback turns every notification into a
     * no-op.
     */
    public void setCallback(IEvaluateRequestCallback callback) {
        if(websocketEnabled) {
            websocketRequest.setCallback(callback);
        }
        this.callback = callback;
    }

    /**
     * NetUtil builds the packet with the configured service name, and its encoded bytes become the
     * POST body.
     */
    private byte[] encodeWupPacket(Context context, AppSpeechUploadEvaluateReq req) {
        Logcat.debug("getWupServiceName=" + NetConfig.getWupServiceName());
        return NetUtil.buildWupPacket(context, NetConfig.getWupServiceName(), "speechUploadEvaluate", req).encode();
    }

    public void cancelWupRequest() {
        // Cancels by the last stored uuid, and only when websocket mode is off and a uuid has been
        // recorded.
        if(!websocketEnabled && !TextUtils.isEmpty(requestUuid)) {
            OKHttpUtil.cancelRequest(requestUuid);
        }
    }

    /**
     * Both notify helpers skip silently while no callback is set.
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



}
