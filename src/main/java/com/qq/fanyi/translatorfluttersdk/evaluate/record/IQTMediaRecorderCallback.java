/*
 * QTMediaRecorder's polled volume level and its maximum-duration timeout.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.record;

public interface IQTMediaRecorderCallback {
    void onTimeout();
    void onVolumeChanged(double volume);
}
