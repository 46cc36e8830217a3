/*
 * Runs one amplitude poll on its assigned media recorder.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.record;

class QTMediaRecorderPollTask implements Runnable {
    QTMediaRecorder recorder;

    @Override
    public void run() {
        recorder.pollAmplitude();
    }
}
