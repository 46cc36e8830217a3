package com.qq.fanyi.translatorfluttersdk.evaluate;

import com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppSpeechUploadEvaluateRsp;
import com.qq.fanyi.translatorfluttersdk.evaluate.net.manager.ErrorMsgEntity;

/**
 * What EvaluateManager reports; calls come from its recording and network threads.
 */
public interface IEvaluateCallback {

    /**
     * url comes from the upload response, and duration from the recorder.
     */
    void onEvaluateSuccess(String txt, String url, long duration, AppSpeechUploadEvaluateRsp evalResult);

    void onEvaluateFailed(ErrorMsgEntity msgEntity);

    /**
     * Volume changes are forwarded straight from the recorder's thread, not posted to the main
     * thread.
     */
    void onAudioPowerLevel(double level);
}
