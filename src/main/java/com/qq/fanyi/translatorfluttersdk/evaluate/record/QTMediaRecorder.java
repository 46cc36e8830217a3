package com.qq.fanyi.translatorfluttersdk.evaluate.record;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;

import com.qq.fanyi.translatorfluttersdk.evaluate.util.Logcat;

/**
 * Wraps an Android MediaRecorder. It stops the recorder and reports the elapsed time, stops itself
 * and calls onTimeout when the maximum duration is reached, and polls the peak amplitude on a
 * Handler to report a volume level. pollAmplitude posts pollTask again after each poll while a
 * recorder exists. stopRecording removes every pending Handler callback before releasing the
 * recorder, so polling ends with the recording.
 */
public class QTMediaRecorder implements MediaRecorder.OnInfoListener {
    public static int sampleRate = 16000;
    public static int audioSource = 4;
    public static int channelCount = 2;

    private MediaRecorder recorder;
    private static final String mp3FilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/qt_record_file.mp3";
    private long startTime;
    private long stopTime;
    private long duration;

    private Context context;
    private Handler handler;
    private Runnable pollTask;

    private IQTMediaRecorderCallback callback;
    /**
     * Divisor applied to the peak amplitude in pollAmplitude.
     */
    private int referenceAmplitude;
    private int pollIntervalMs;

    /**
     * Returns the milliseconds recorded, or 0 when permission is missing, there is no recorder, or
     * the stop fails.
     */
    public long stopRecording() {
        long timeInterval = 0;

        // Without the permission it returns before touching the recorder, so a held recorder stays
        // in place.
        if(!hasRecordPermission()) {
            return timeInterval;
        }

        if(recorder == null) {
            return 0;
        }

        stopTime = System.currentTimeMillis();

        handler.removeCallbacksAndMessages(null);

        // A stop that throws (for example right after the start, with no valid data) leaves no
        // recording: 0 is returned.
        boolean stopped = false;
        try {
            recorder.setOnErrorListener(null);
            recorder.setOnInfoListener(null);
            recorder.setPreviewDisplay(null);
            recorder.stop();
            stopped = true;
        }
        catch (IllegalStateException e) {
            e.printStackTrace();
        }
        catch (RuntimeException e) {
            e.printStackTrace();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // The recorder and the microphone are let go either way; a later stop finds none.
        recorder.release();
        recorder = null;
        duration = stopTime - startTime;
        timeInterval = stopped ? duration : 0;
        return timeInterval;
    }

    private boolean hasRecordPermission(){
        // Before Android 6 the permission is granted at install time, so no runtime check is made.
        if ( Build.VERSION.SDK_INT < Build.VERSION_CODES.M )
            return true;
        int status = this.context.checkSelfPermission( "android.permission.RECORD_AUDIO");
        return status == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onInfo(MediaRecorder mr, int what, int extra) {
        Logcat.errorWithTag("666 onInfo", String.format("%d, %d", what, extra));
        if(what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED)
        {
            // The recorder is stopped and released before the listener hears of the timeout.
            stopRecording();
            if (callback != null) {
                callback.onTimeout();
            }
        }
    }

    final void pollAmplitude() {
        if (recorder != null) {
            // The level is 400 × (peak / referenceAmplitude) / 32768 in integer division. With a
            // reference of 1 and a peak of 16384 that gives 6553600 / 32768 = 200.
            double amplitude = (double) recorder.getMaxAmplitude() / referenceAmplitude;
            double db = 0;
            if (amplitude > 1) {
                db = 20 * Math.log10(amplitude);
            }

            int level = (int) (400 * amplitude) / 32768;

            if (callback != null) {
                callback.onVolumeChanged(level);
            }

            // The next poll is scheduled only while a recorder exists; stopRecording clears it and
            // removes the pending poll.
            handler.postDelayed(pollTask, pollIntervalMs);
        }
    }
}
