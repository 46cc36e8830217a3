/*
 * Drives one speech evaluation from recording to result. startEvaluate resets the per-session
 * state and picks the transport for the whole session. The recorder's callbacks feed each buffer
 * through received into send, and onRecordEnd closes the utterance. Over the websocket every
 * buffer leaves at once as its own packet; over WUP the buffers gather in wholeAudio and leave
 * together at the end. Results and errors from EvaluateRequestManager are posted to the UI thread
 * and dropped once cancelled is set.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.qq.fanyi.translatorfluttersdk.evaluate.audio.QTAudioPlayer;
import com.qq.fanyi.translatorfluttersdk.evaluate.config.NetConfig;
import com.qq.fanyi.translatorfluttersdk.evaluate.model.AuditLogData;
import com.qq.fanyi.translatorfluttersdk.evaluate.model.AuditSeqSend;
import com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppAudioUploadReq;
import com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppSpeechEvaluateReq;
import com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppSpeechUploadEvaluateReq;
import com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppSpeechUploadEvaluateRsp;
import com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.E_SPEECH_POSITION;
import com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.StreamAckRsp;
import com.qq.fanyi.translatorfluttersdk.evaluate.net.manager.ErrorMsgEntity;
import com.qq.fanyi.translatorfluttersdk.evaluate.net.manager.EvaluateRequestManager;
import com.qq.fanyi.translatorfluttersdk.evaluate.net.manager.ExceptionType;
import com.qq.fanyi.translatorfluttersdk.evaluate.net.manager.IEvaluateRequestCallback;
import com.qq.fanyi.translatorfluttersdk.evaluate.record.IQTAudioRecorderCallback;
import com.qq.fanyi.translatorfluttersdk.evaluate.record.QTAudioRecorder;
import com.qq.fanyi.translatorfluttersdk.evaluate.util.Logcat;
import com.qq.fanyi.translatorfluttersdk.evaluate.util.UserInfoUtil;

import java.io.ByteArrayOutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Runs one evaluation at a time: records the utterance and sends its Speex audio as it comes, one
 * AppSpeechUploadEvaluateReq a buffer (begin, continue, and an end packet when recording stops)
 * over the websocket, or whole when recording stops over WUP (when forced, or when the websocket
 * is not up). Each packet sent is kept as an AuditSeqSend until its ack and announced by an
 * "onSendAuditData" broadcast.
 */
public class EvaluateManager implements IQTAudioRecorderCallback, IEvaluateRequestCallback {
    private final Activity activity;
    private final QTAudioRecorder recorder;
    private final EvaluateRequestManager requestManager;
    private final QTAudioPlayer player = new QTAudioPlayer();
    /**
     * Holds the packets of this session by seq, so onStreamAck can mark one as acked and time its
     * ack. It is a concurrent map because onStreamAck reads it while send writes it.
     */
    private final Map<Integer, AuditSeqSend> sentSeqs = new ConcurrentHashMap<>();
    /**
     * Collects the utterance's audio on the WUP path only; the websocket path never writes to it.
     */
    private final ByteArrayOutputStream wholeAudio = new ByteArrayOutputStream();
    private IEvaluateCallback callback;

    private String text;
    private String language;
    private String type;
    private String sessionUuid;
    private int audioFormat;
    /**
     * The number of the last packet sent. It is 0 before the first packet, so the first packet
     * carries 1.
     */
    private int seq;
    /**
     * The bytes of audio sent before the next packet. The upload request carries offset plus the
     * packet length as a running total.
     */
    private int offset;
    private boolean useWebsocket;
    /**
     * cancelEvaluate sets this without the lock while the recorder and network callbacks read it,
     * and volatile makes that write visible to them.
     */
    private volatile boolean cancelled;

    public EvaluateManager(Activity activity) {
        this.activity = activity;
        recorder = new QTAudioRecorder(activity);
        recorder.setCallback(this);
        requestManager = new EvaluateRequestManager(activity);
        requestManager.setCallback(this);
    }

    public void setCallback(IEvaluateCallback callback) {
        this.callback = callback;
    }

    /**
     * Synchronized like send, so the reset of seq, offset and the buffers cannot interleave with a
     * packet that is still being built.
     */
    public synchronized void startEvaluate(String text, String language, String type, String sessionUuid,
                                           String filePath, boolean mock) {
        this.text = text;
        this.language = language;
        this.type = type;
        this.sessionUuid = sessionUuid;
        seq = 0;
        offset = 0;
        cancelled = false;
        sentSeqs.clear();
        wholeAudio.reset();
        // Forced WUP overrides everything. Otherwise the websocket is used when it is forced or
        // when the request manager reports it available.
        useWebsocket = !NetConfig.isForceWup()
                && (NetConfig.isForceWebsocket() || requestManager.isWebsocketAvailable());
        Logcat.error("开始评测 sessionUuid=" + sessionUuid + " websocket=" + useWebsocket);
        recorder.setSimulated(mock);
        // If the recorder fails to start, the failure is reported as invalid parameters and
        // nothing is sent.
        if (!recorder.start(filePath, sessionUuid)) {
            notifyFailed(new ErrorMsgEntity(sessionUuid, ExceptionType.EVALUATE_PARM_INVALID));
        }
    }

    /**
     * Recording stops; the recording thread then sends the end of the utterance.
     */
    public void stopEvaluate() {
        recorder.stop();
    }

    /**
     * The flag is set before stopping, so onRecordEnd sends no end packet and later results and
     * errors are dropped.
     */
    public void cancelEvaluate() {
        cancelled = true;
        recorder.stop();
    }

    public void playRecord() {
        player.setAudioUrl(recorder.getFilePath());
        player.play();
    }

    @Override
    public void onRecordEnd() {
        if (cancelled) {
            return;
        }
        // On the websocket, an empty packet flagged end closes the stream already sent. On WUP,
        // all the audio goes out as one packet flagged begin and end together; for example, three
        // 60-byte buffers become one 180-byte packet with seq 1 and offset 0.
        if (useWebsocket) {
            send(new byte[0], E_SPEECH_POSITION.POS_END.value());
        } else {
            send(wholeAudio.toByteArray(), E_SPEECH_POSITION.POS_BEGIN.value() | E_SPEECH_POSITION.POS_END.value());
        }
    }

    @Override
    public void onVolumeChanged(double volume) {
        if (callback != null) {
            callback.onAudioPowerLevel(volume);
        }
    }

    @Override
    public void onAudioData(byte[] audioData, int length, long timestamp, long headerLen, int sampleRate,
                            int channelCount, long bitrate, int format) {
        // Data arriving here is flagged begin, while data from onEncodedData is flagged continue.
        // Later packets carry the format recorded here.
        audioFormat = format;
        received(audioData, length, E_SPEECH_POSITION.POS_BEGIN.value());
    }

    @Override
    public boolean onEncodedData(byte[] output, int length) {
        received(output, length, E_SPEECH_POSITION.POS_CONTINUE.value());
        return true;
    }

    private void received(byte[] data, int length, int posBits) {
        if (cancelled) {
            return;
        }
        // Only the first length bytes are valid, so they are copied into an array of exactly that
        // size, which the packet keeps as its own.
        byte[] audio = new byte[length];
        System.arraycopy(data, 0, audio, 0, length);
        if (useWebsocket) {
            send(audio, posBits);
        } else {
            wholeAudio.write(audio, 0, length);
        }
    }

    /**
     * On the websocket, buffers of 60 and then 40 bytes go out as seq 1 at offset 0 and seq 2 at
     * offset 60, with upload totals of 60 and 100. The end packet is seq 3 at offset 100 with an
     * empty payload.
     */
    private synchronized void send(byte[] audio, int posBits) {
        seq++;
        // Acks are requested only on the websocket and only when NetConfig enables them. The flag
        // travels in the evaluation request as 1 or 0.
        boolean needAck = useWebsocket && NetConfig.isWebsocketAck();
        AppSpeechEvaluateReq evalReq = new AppSpeechEvaluateReq(text, audio, audioFormat, language, "", type,
                sessionUuid, (byte) posBits, seq, offset, needAck ? 1 : 0);
        AppAudioUploadReq uploadReq = new AppAudioUploadReq(sessionUuid, audio, audioFormat, (byte) posBits, "",
                offset + audio.length);
        AppSpeechUploadEvaluateReq req = new AppSpeechUploadEvaluateReq(sessionUuid, evalReq, uploadReq);

        AuditSeqSend sent = new AuditSeqSend();
        sent.sessionId = sessionUuid;
        sent.seq = seq;
        sent.offset = offset;
        sent.payload = audio;
        sent.bytesSent = audio.length;
        // The count of packets sent so far, including this one, which always equals seq.
        sent.totalSeqs = seq;
        sent.sendNum = 1;
        sent.sendTime = System.currentTimeMillis();
        sentSeqs.put(seq, sent);
        Logcat.debug(sent.toString());

        if (useWebsocket) {
            requestManager.sendByWebsocket(activity, req);
        } else {
            requestManager.sendWupRequest(activity, req);
        }
        // The broadcast is built before offset advances, so it reports the offset at which this
        // packet starts.
        auditSent(posBits, audio.length);
        offset += audio.length;
    }

    private void auditSent(int posBits, int length) {
        AuditLogData log = new AuditLogData();
        log.setUuid(sessionUuid);
        log.setGuid(UserInfoUtil.getUserTag());
        log.setSeq("" + seq);
        log.setPosBits("" + posBits);
        log.setOffset("" + offset);
        log.setLength("" + length);
        log.setRspName("QB.AppSpeechUploadEvaluateReq");
        Bundle bundle = new Bundle();
        bundle.putSerializable("AuditLogData", log);
        Intent intent = new Intent("onSendAuditData");
        intent.putExtras(bundle);
        activity.sendBroadcast(intent);
    }

    @Override
    public void onStreamAck(StreamAckRsp ack) {
        // An ack is matched by its seq and its session id. An ack for an unknown seq or for
        // another session changes nothing.
        AuditSeqSend sent = sentSeqs.get(ack.seq);
        if (sent != null && sent.sessionId.equals(ack.sessionUuid)) {
            sent.receivedAck = true;
            sent.ackCostTime = System.currentTimeMillis() - sent.sendTime;
            Logcat.debug(sent.toString());
        }
    }

    @Override
    public void onResult(final AppSpeechUploadEvaluateRsp rsp) {
        // A result that arrives after a cancel, or when no callback is set, is dropped.
        if (cancelled || callback == null) {
            return;
        }
        // Dart is answered on the main thread, where the plug-in's timeout answers too.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The audio URL comes from the upload half of the response and the duration from
                // the recorder.
                callback.onEvaluateSuccess(text, rsp.uploadRsp.getAudioUrl(), recorder.getDuration(), rsp);
            }
        });
    }

    @Override
    public void onError(ErrorMsgEntity error) {
        if (!cancelled) {
            notifyFailed(error);
        }
    }

    /**
     * Failures are posted to the UI thread like results, and they are dropped when no callback is
     * set.
     */
    private void notifyFailed(final ErrorMsgEntity error) {
        if (callback != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callback.onEvaluateFailed(error);
                }
            });
        }
    }
}
