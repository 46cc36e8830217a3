/*
 * Plays one audio address through the platform MediaPlayer and reports start, error and end to an
 * optional callback. setAudioUrl must come before play, which resets the player, loads the address
 * and prepares it asynchronously; when preparation finishes, the inner listener reports the start,
 * starts playback and seeks if asked. Completion or an explicit stop reports the end.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.audio;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

public class QTAudioPlayer implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {
    private IQTAudioPlayerCallback callback;
    private MediaPlayer mediaPlayer;
    private String audioUrl;
    private boolean started = false;
    /**
     * Set when building the player threw; startPlayback then reports an init error instead of
     * using the player.
     */
    private boolean initFailed = false;

    public QTAudioPlayer() {
        initPlayer();
    }

    public void setCallback(IQTAudioPlayerCallback callback) {
        this.callback = callback;
    }

    public void setAudioUrl(String url) {
        this.audioUrl = url;
    }

    private void initPlayer() {
        try {
            initFailed = false;
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            //设置需要监听缓存更新事件
            mediaPlayer.setOnBufferingUpdateListener(this);
            // 设置监听prepare完成事件
            mediaPlayer.setOnPreparedListener(this);
        } catch (Exception e) {
            e.printStackTrace();
            initFailed = true;
        }
    }

    public void play() {
        startPlayback(0);
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void stop() {
        // An idle or still-preparing player is left alone and no end is reported, since isPlaying
        // is only true once started.
        if (!isPlaying()) {
            return;
        }
        mediaPlayer.stop();
        if (callback != null) {
            callback.onPlaybackEnd();
        }
    }

    private void startPlayback(int startPositionMs) {
        if (initFailed) {
            notifyError("Init MediaPlayer Failed");
            return;
        }
        if (TextUtils.isEmpty(audioUrl)) {
            notifyError("Audio Url Invalid");
            return;
        }

        try {
            // Stop and reset return the player to idle so a new source can be set after an earlier
            // playback.
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.setDataSource(audioUrl);
            mediaPlayer.prepareAsync();

            // Replaces the listener set in initPlayer, so on every play onPlayStart comes from the
            // inner class.
            mediaPlayer.setOnPreparedListener(new QTAudioPlayerPreparedListener(startPositionMs));
            mediaPlayer.setOnCompletionListener(this);
        } catch (Exception e) {
            e.printStackTrace();
            notifyError("MediaPlayer SetDataSource or Prepare Failed");
        }
    }

    private void notifyError(String msg) {
        if (callback != null) {
            callback.onError(msg);
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (callback != null) {
            callback.onPlaybackEnd();
        }
    }

    private final class QTAudioPlayerPreparedListener implements MediaPlayer.OnPreparedListener {
        private int startPosition; // 准备好后，是否要跳到指定的位置开始播放

        QTAudioPlayerPreparedListener(int pos) {
            startPosition = pos;
        }

        @Override
        public void onPrepared(MediaPlayer mp) {
            if (callback != null) {
                callback.onPlayStart();
            }

            // 开始播放
            mediaPlayer.start();
            // A positive offset such as 1500 ms starts playback, then jumps 1.5 seconds in; zero
            // skips the seek.
            if (startPosition > 0) {
                mediaPlayer.seekTo(startPosition);
            }
        }
    }
}
