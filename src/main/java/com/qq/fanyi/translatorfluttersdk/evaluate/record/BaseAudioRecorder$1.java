package com.qq.fanyi.translatorfluttersdk.evaluate.record;

import com.qq.fanyi.translatorfluttersdk.evaluate.util.Logcat;

import java.util.Date;
import java.util.TimerTask;

/**
 * Timer task that stops the given recorder when it fires. The recorder field must be set before
 * scheduling, or run throws.
 */
class BaseAudioRecorder$1 extends TimerTask {
    BaseAudioRecorder recorder;
    @Override
    public void run() {
        Logcat.error("录音超时："+new Date().toLocaleString());
        recorder.stopRecording();
    }
}
