/*
 * Told when service audio becomes readable and when the recording's WAV is written.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.service;

public interface IDingDangRecorderCallback {
    void onRecordStart();
    void onRecordEnd();
}
