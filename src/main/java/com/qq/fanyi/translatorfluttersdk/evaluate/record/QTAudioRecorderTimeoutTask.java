/*
 * Timer task that logs the current time and stops its recorder; the recorder must be assigned
 * before scheduling.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.record;

import com.qq.fanyi.translatorfluttersdk.evaluate.util.Logcat;

import java.util.Date;
import java.util.TimerTask;

class QTAudioRecorderTimeoutTask extends TimerTask {
    QTAudioRecorder recorder;

    @Override
    public void run() {
        Logcat.error("录音超时：" + new Date().toLocaleString());
        recorder.stop();
    }
}
