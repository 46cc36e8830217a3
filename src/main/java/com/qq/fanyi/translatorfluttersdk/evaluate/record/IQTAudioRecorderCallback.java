/*
 * Events from QTAudioRecorder's capture thread: the volume of each buffer, the first buffer with
 * stream details, later buffers, and the end.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.record;

public interface IQTAudioRecorderCallback {
    void onRecordEnd();
    void onVolumeChanged(double volume);
    void onAudioData(byte[] audioData, int length, long timestamp, long headerLen,
                     int sampleRate, int channelCount, long bitrate, int format);

    boolean onEncodedData(byte[] output, int length);
}
