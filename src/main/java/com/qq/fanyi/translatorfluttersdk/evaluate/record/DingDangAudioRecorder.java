/*
 * Feeds a recorder from a remote voice service: the constructor adds a main-thread Handler to the
 * shared DingDangServiceManager's listeners, so service events reach handleMessage.
 * EVENT_DATA_READABLE sets dataReady and wakes readAudioData, which waits on dataLock before
 * reading bytes from the service; EVENT_DATA_END clears the flag. openRecorder sizes the buffer
 * and starts service recording, and getRecordFilePath stops it. Log text comes back through the
 * same handler as message 1000.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.record;

import android.content.Context;
import android.media.AudioRecord;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.qq.fanyi.translatorfluttersdk.evaluate.service.DingDangServiceManager;
import com.qq.fanyi.translatorfluttersdk.evaluate.util.Logcat;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DingDangAudioRecorder extends BaseAudioRecorder implements Handler.Callback {
    private DingDangServiceManager serviceManager;
    private Handler handler = null;
    /**
     * Stays true across reads until EVENT_DATA_END, so a run of reads after one readable event
     * does not wait.
     */
    private boolean dataReady = false;
    private Object dataLock = new Object();

    public DingDangAudioRecorder(Context context) {
        super(context);
        Logcat.debug("DingDangAudioRecorder 初始化！！！");
        // Bound to the main looper, so every message, including log lines posted from any thread,
        // is handled on the main thread.
        handler = new Handler(context.getMainLooper(), this);
        serviceManager = DingDangServiceManager.getInstance(context);
        // Registering with both listeners makes each service event and callback reach this handler
        // as well as the manager's own.
        serviceManager.addAudioEventHandler(handler);
        serviceManager.addCallbackHandler(handler);
    }

    //AIDL注册后接收音频事件
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1: // EVENT_DATA_READABLE
                postLog("receive EVENT_DATA_READABLE event...");
                // The flag is set under the reader's lock, before notify, so a reader woken here, or
                // one that checks it later, skips the wait.
                synchronized (dataLock) {
                    dataReady = true;
                    dataLock.notify();
                }
                break;

            case 2: // EVENT_DATA_END
                postLog("receive EVENT_DATA_END event...");
                // Cleared outside the lock; the next readAudioData that finds it false waits for
                // another readable event.
                dataReady = false;
                break;
            case 3: // EVENT_ASR_TEXT_RESULT
                postLog("receive EVENT_ASR_TEXT_RESULT event... result: " + msg.obj);
                break;

            case 1000: // 日志消息
                Date date = new Date();
                Logcat.debug(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(date) + " - " + msg.obj);
                break;

            case 1001: // EVENT_HANDLE_CALLBACK
                Logcat.debug("EVENT_HANDLE_CALLBACK");
                Bundle bundle = (Bundle) msg.obj;
                handleCallback(bundle.getString("method"), bundle.getString("params"));
                break;

        }
        return true;
    }

    //AIDL注册后接收回调事件
    private void handleCallback(String method, String jsonData) {
        Logcat.debug("handleCallback method: " + method + ", jsonData: " + jsonData);
        // A null method throws NullPointerException from the String switch; names not listed are
        // only logged above.
        switch (method) {
            case "ON_GUIDANCE_BAR_SHOWN":
                postLog("receive CALLBACK_GUIDANCE_BAR_SHOWN event..." + jsonData);
                break;
            case "ON_GUIDANCE_BAR_HIDED":
                postLog("receive CALLBACK_GUIDANCE_BAR_HIDED event...");
                break;
            case "ON_GUIDANCE_BAR_CLICKED":
                postLog("receive CALLBACK_GUIDANCE_BAR_CLICKED event..." + jsonData);
                break;
            case "ON_WAKEUP_DETECTED":
                postLog("receive EVENT_WAKEUP_DETECTED event...");
                break;
            case "ON_ENTER_FOREGROUND":
                postLog("receive EVENT_ENTER_FOREGROUND event...");
                break;
            case "ON_ENTER_BACKGROUND":
                postLog("receive EVENT_ENTER_BACKGROUND event...");
                break;
            case "ON_EXIT_APP":
                postLog("receive EVENT_EXIT_APP event...");
                // ON_EXIT_APP is the only case here that does more than log.
                stopRecording();
                break;
        }
    }

    /**
     * Goes through the handler so each timestamped line is printed on the main thread in posting
     * order.
     */
    private void postLog(String content) {
        Message m = handler.obtainMessage();
        m.what = 1000;
        m.obj = content;
        handler.sendMessage(m);
    }


    @Override
    protected String openRecorder() {
        // Returns "-1" when no buffer size can be computed and "" when the service call throws;
        // otherwise the service's reply.
        if(!initBufferSize())
        {
            Logcat.error("叮当录音失败：录音机初始化失败");
            return "-1";
        }
        try {
            Logcat.info("启动叮当录音机");
            // STOP_RECORD goes first so any recording the service still has running ends before
            // START_RECORD.
            serviceManager.getVoiceService().a("STOP_RECORD", "");
            String result = serviceManager.getVoiceService().a("START_RECORD", "");
            Logcat.debug("打开叮当语音:" + result);
            return result;
        } catch (Exception e) {
            Logcat.error( "start 叮当录音机 fail!!!!!!!!!!!!!" + e.toString());
            return "";
        }
    }

    //计算录音缓冲区大小（向上取整为640的倍数）
    private boolean initBufferSize() {
        bufferSize = AudioRecord.getMinBufferSize(sampleRate, bitsPerSample, audioFormat);
        if (bufferSize == AudioRecord.ERROR_BAD_VALUE || bufferSize == AudioRecord.ERROR) {
            Logcat.error("录音机初始化失败：GETMINBUFFERSIZE_ERROR");
            return false;
        }
        // Integer division plus one whole block: a minimum of 1000 gives (1 + 1) * 640 = 1280, and
        // an exact 1280 gives (2 + 1) * 640 = 1920.
        bufferSize = (bufferSize / 640 + 1) * 640;
        return true;
    }

    @Override
    protected int readAudioData(byte[] audiodataTmp) {
        try {
            // The read blocks until EVENT_DATA_READABLE arrives or another notify call wakes it;
            // nothing here gives it a timeout. The flag is checked under the lock that the event
            // sets it under, so a notify cannot fall between the check and the wait.
            synchronized (dataLock) {
                if (dataReady == false) {
                    dataLock.wait();
                }
            }
            // The service's count is returned unchanged; a count shorter than the array is marked
            // with !!!! in the log.
            int readsize = serviceManager.getVoiceService().a(audiodataTmp);
            String extInfo = "";
            if (readsize != audiodataTmp.length)
                extInfo = " !!!!";
            Logcat.debug("录音机读取叮当数据: readSize=" + readsize + ", audiodataTmp最终长度：" + audiodataTmp.length + extInfo);
            return readsize;
        } catch (Exception e) {
            Logcat.error(e.toString());
        }
        // Any exception, including an interrupted wait, is logged and reported as 0 bytes read.
        return 0;
    }

    /**
     * Stops the service recording and returns its reply string as the result; an exception gives
     * "".
     */
    @Override
    protected String getRecordFilePath() {
        try {
            String result = serviceManager.getVoiceService().a("STOP_RECORD", "");
            Logcat.debug("关闭叮当语音:" + result);
            return result;
        } catch (Exception e) {
            Logcat.error( "stop 叮当录音机 fail!!!!!!!!!!!!!" + e.toString());
            return "";
        }
    }

}
