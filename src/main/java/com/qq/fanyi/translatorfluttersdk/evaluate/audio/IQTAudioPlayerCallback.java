/*
 * Lets a player's owner hear when playback starts, fails or ends.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.audio;

public interface IQTAudioPlayerCallback {
    void onPlayStart();
    void onError(String errMsg);
    void onPlaybackEnd();
}
