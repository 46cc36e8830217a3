/*
 * Records 16 kHz mono 16-bit microphone PCM on a background thread. In simulated mode it reads
 * numbered fragment files instead. Each buffer is written raw to a PCM file and Speex-encoded to a
 * second file, and volume and encoded data go to an IQTAudioRecorderCallback. start sets the
 * output paths, prepares an AudioRecord whose buffer is a multiple of 640 bytes, starts it and
 * launches AudioRecordThread, which loops while recording is true. When the loop ends, the thread
 * closes its files, calls stop, turns the PCM file into the wav file and calls onRecordEnd.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.record;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder.AudioSource;

import com.qq.fanyi.translatorfluttersdk.evaluate.speex.EncodeData;
import com.qq.fanyi.translatorfluttersdk.evaluate.speex.SpeexDecoder;
import com.qq.fanyi.translatorfluttersdk.evaluate.speex.SpeexEncoder;
import com.qq.fanyi.translatorfluttersdk.evaluate.util.FileUtil;
import com.qq.fanyi.translatorfluttersdk.evaluate.util.Logcat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Timer;

public class QTAudioRecorder {

    /**
     * Runs one recording from start to finish. It must start only after initRecord has set
     * bufferSize and audioRecord, because both arrays are sized from bufferSize and the recorder
     * is captured once.
     */
    class AudioRecordThread implements Runnable {

        @Override
        public void run() {

            // One buffer of bufferSize bytes and its 16-bit samples, half as many; for example
            // 1920 bytes hold 960 samples.
            byte[] data = new byte[bufferSize];
            short[] shorts = new short[bufferSize / 2];
            // stop() may release and clear audioRecord from another thread while this loop reads;
            // a read from the released recorder fails and ends the loop.
            AudioRecord recorder = audioRecord;

            FileOutputStream osSpeex = null;
            FileOutputStream osPCM = null;
            byte[] bufferSpeex = new byte[bufferSize];
            int index = 0;

            // Any old file is deleted first so that each recording starts empty. If opening fails,
            // the failure is only logged and the loop still runs, but no file data is written
            // because the streams are checked before every write.
            try {
                File speexWavfile = new File(speexFilePath);
                if (speexWavfile.exists()) {
                    speexWavfile.delete();
                }
                osSpeex = new FileOutputStream(speexWavfile);
                File pcmWavfile = new File(pcmFilePath);
                if (pcmWavfile.exists()) {
                    pcmWavfile.delete();
                }
                osPCM = new FileOutputStream(pcmWavfile);

            } catch (Exception e) {
                Logcat.error("create audio file has exception " + e.toString());
            }

            while (recording) {
                int read = 0;
                if (simulated) {
                    //读取模拟数据
                    if (index > 55) {//已经达到目录文件数量
                        if (index == 56) {
                            Logcat.debug("模拟数据读取完毕");
                        }
                        // After fragment 55 nothing is read; the loop keeps counting index without
                        // pausing until recording is cleared from another thread. The message is
                        // logged once, at index 56.
                        index++;
                        continue;
                    }
                    // readFragment always reports the full buffer length, so a simulated run is
                    // never ended by the read check below.
                    read = readFragment(index, data, bufferSize);

                    Logcat.debug("录音机读取模拟数据");
                } else {
                    //读取真实数据
                    read = recorder.read(data, 0, bufferSize);

                    Logcat.debug("录音机读取真实数据");
                }

                // A zero or negative count, such as an AudioRecord error code after stop has
                // released the recorder, ends the loop; the cleanup after the loop still runs.
                if(read <= 0) {
                    Logcat.error("read data length is not current. readLen = " + read);
                    break;
                }

                double sum = 0;
                // The bytes are read as little-endian 16-bit samples, and the average is taken
                // over every sample in the buffer.
                ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(shorts);
                for (int i = 0; i < shorts.length; i++) {
                    sum += Math.abs(shorts[i]);
                }
                double amplitude = sum / (bufferSize / 2); // 平均每个采样点的振幅

                // Example: an average absolute sample of 1000 gives 20 * 3 = 60; silence gives 0.
                volume = amplitude > 0 ? 20 * Math.log10(amplitude) : 0;
                notifyVolume();

                if (read > 0) {
                    if (osSpeex != null && osPCM != null) {
                        // The Speex bytes written here are kept and dispatched below, so each
                        // buffer is encoded only once.
                        bufferSpeex = writeData(osSpeex, data, true);//写入speex文件
                        writeData(osPCM, data, false);//写入PCM文件
                    }

                    if (recorderCallback != null) {
                        // With writeSeq true, the first buffer goes to onAudioData with the stream
                        // details and later ones go to onEncodedData.
                        dispatchData(index, data, bufferSpeex, true);
                    }
                }
                // Counts buffers; dispatchData uses it to spot the first buffer, and in simulated
                // mode it is also the fragment number.
                index++;
            }

            // Streams are closed before stop() and before the wav conversion, so the PCM file is
            // complete when it is copied; the end is told once the wav is written.
            recording = false;

            // Both streams are closed before the wav conversion reads the PCM file.
            if (osSpeex != null) {
                try {
                    osSpeex.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (osPCM != null) {
                try {
                    osPCM.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            
            // Called here as well so that a loop ended by a failed read still releases the
            // recorder and sets duration; after an outside stop this second call finds audioRecord
            // null.
            stop();
            
            if(keepFiles) {
                Logcat.error("LOCAL_WAV_NAME=" + wavFilePath);
                Logcat.error("DEFAULT_PCM_NAME=" + pcmFilePath);
                Logcat.error("DEFAULT_SPPXPCM_NAME=" + speexFilePath);
            }
            // keepFiles only controls whether the PCM file is deleted afterwards; the Speex file
            // is never deleted here.
            FileUtil.copyWaveFile(sampleRate, channelConfig, bufferSize, pcmFilePath, wavFilePath);//转成wav文件
            if(!keepFiles) {
                FileUtil.deleteFile(pcmFilePath);
            }
            if (recorderCallback != null) {
                recorderCallback.onRecordEnd();
            }
        }
    }

    /**
     * 从文件读取数据
     *
     * @param index      文件序列号
     * @param filebuffer 要写入文件数据的数组
     * @param length     要读取的长度
     * @return 数组长度
     */
    private int readFragment(int index, byte[] filebuffer, int length) {
        // Fragment index 3, for example, is read from fragment/3.seq. A missing file is only
        // logged, and the buffer keeps whatever it held before.
        String filePath = fragmentDir + File.separator + index + ".seq";
        FileInputStream bis = null;
        try {
            File file = new File(filePath);
            bis = new FileInputStream(file);
            bis.read(filebuffer, 0, length);
        } catch (Exception e) {
            Logcat.error("read audio fragment file has exception " + e.toString());
        } finally {
            if (bis != null) {
                try {
                    bis.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // filebuffer.length is returned whatever the read gave.
        return filebuffer.length;
    }

    /**
     * 分发数据到回调
     *
     * @param index    序列号
     * @param rawData  原始音频数据
     * @param encoded  编码过的数据，采取分包编码函数
     * @param writeSeq true 使用编码过的数据，false 使用原始数据
     */
    private void dispatchData(int index, byte[] rawData, byte[] encoded, boolean writeSeq) {

        // Null raw data dispatches nothing, even for the first buffer.
        if(rawData == null) {
            return;
        }

        // The first buffer carries the stream description; every later buffer carries data only.
        if (index == 0) {
            long timestamp = 0;

            long headerLen = 0 + 36;
            int sampleRate = QTAudioRecorder.this.sampleRate; //采样率
            int channelCount = 1; //声道
            // Any channel setting other than mono or stereo keeps a count of 1.
            if (QTAudioRecorder.this.channelConfig == AudioFormat.CHANNEL_IN_MONO) {
                channelCount = 1;
            } else if (QTAudioRecorder.this.channelConfig == AudioFormat.CHANNEL_IN_STEREO) {
                channelCount = 2;
            }

            // With the defaults: 16000 × 16 × 1 / 8 = 32000.
            long bitrate = QTAudioRecorder.this.sampleRate * 16 * channelCount / 8; //比特率
            int format = 0x92;

            if (writeSeq) {
                // The shift binds before the OR, so the format passed is 0x92 with bit 24 added,
                // marking encoded data; the raw branch passes 0x92 alone.
                QTAudioRecorder.this.recorderCallback.onAudioData(encoded, encoded.length,
                        timestamp, headerLen, sampleRate, channelCount, bitrate, format | 1 << 24);
            } else {
                QTAudioRecorder.this.recorderCallback.onAudioData(rawData, bufferSize,
                        timestamp, headerLen, sampleRate, channelCount, bitrate, format);
            }
        } else {

            if (writeSeq) {
                // The callback's boolean result is ignored.
                QTAudioRecorder.this.recorderCallback.onEncodedData(encoded, encoded.length);
            } else {
                QTAudioRecorder.this.recorderCallback.onEncodedData(rawData, bufferSize);
            }
        }
    }

    /**
     * 写入原始数据或编码过的数据
     *
     * @param out      输出流
     * @param data     原始音频数据
     * @param writeSeq true 编码后写入，false 直接写入
     * @return 编码过的数据，未编码时为null
     */
    private byte[] writeData(FileOutputStream out, byte[] data, boolean writeSeq) {
        byte[] encoded = null;
        // A null stream or null data writes nothing and returns null.
        if (out == null || data == null) {
            return null;
        }

        // Only the encoded path returns bytes; a raw write returns null. A failed write is printed
        // and the encoded bytes are still returned.
        if (writeSeq) {
            encoded = encodeFrames(data, bufferSize);
        }

        try {
            if (!writeSeq) {
                out.write(data);
            } else {
                out.write(encoded);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encoded;
    }

    /**
     * 停止录音
     */
    public void stop() {
        // Clearing the flag lets the capture loop end after its current read. stop can run twice
        // for one recording, once from the caller and once from the thread; the second call skips
        // the recorder and only recomputes stopTime and duration.
        recording = false;

        stopTime = System.currentTimeMillis();
        // The duration is in milliseconds, from when the capture thread was launched to the latest
        // stop.
        duration = stopTime - startTime;
        
        if (audioRecord != null) {
            try {
                audioRecord.stop();
            } catch(Exception e) {
                e.printStackTrace();
                Logcat.error("录音recorder停止出错");
            }
        }
    
        if (audioRecord != null) {
            try {
                audioRecord.release();
            } catch(Exception e) {
                e.printStackTrace();
                Logcat.error("录音recorder释放资源出错");
            }
        }
        // Cleared so that start, which refuses while a recorder exists, can prepare a new one.
        audioRecord = null;

        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
    }

    /**
     * Returns false when no minimum buffer size is available or when building the AudioRecord
     * fails; on success bufferSize and audioRecord are set.
     */
    private boolean initRecord() {
        long time1 = System.currentTimeMillis();
        boolean success = true;//默认录音机是好的

        //获取最小录音BufferSize
        bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);

        //增加bufferSize到640的整数倍
        if (AudioRecord.ERROR != bufferSize && AudioRecord.ERROR_BAD_VALUE != bufferSize) {
            // The size is rounded up past the next multiple of 640, adding a full 640 when it
            // already is a multiple: 1000 becomes 1280, and 1280 becomes 1920. A multiple of 640
            // lets encodeFrames split every buffer into whole 320-sample frames.
            bufferSize = (bufferSize / 640 + 1) * 640;
        } else {
            //录音机初始化没成功
            success = false;
            Logcat.error("录音机初始化失败：" + "GETMINBUFFERSIZE_ERROR");
            return success;
        }

        if (audioRecord != null) {
            audioRecord = null;
            Logcat.error("录音机初始化失败：重复初始化");
        }

        try {
            // Uses the default source, rate, channel and format fields and the rounded buffer
            // size.
            audioRecord = new AudioRecord(audioSource, sampleRate, channelConfig, audioFormat,
                    bufferSize);
            long time2 = System.currentTimeMillis();
            Logcat.info("录音机初始化耗时" + (time2 - time1) + ", bufferSize=" + bufferSize);
        } catch (Exception e) {
            e.printStackTrace();
            Logcat.error("录音机初始化失败");

            success = false;
            audioRecord = null;
        }
        if (null == audioRecord) {
            success = false;
        }

        return success;
    }

    private void notifyVolume() {
        if (recorderCallback != null) {
            // The decibel value is cut to a whole number before it is passed, so 60.9 is reported
            // as 60.0.
            recorderCallback.onVolumeChanged((int) volume);
        }
    }

    /**
     * 编码数据为Speex格式。
     *
     * @param sourceData 原始音频数据
     * @param length     数据长度
     * @return 编码过的数据
     */
    public byte[] encodeFrames(byte[] sourceData, int length) {

        // sourceData must hold at least length bytes of little-endian 16-bit samples.
        short[] shorts = new short[length / 2];
        ByteBuffer.wrap(sourceData).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(shorts);

        // 640 bytes make one 320-sample frame. For example, length 1920 gives 3 frames starting at
        // samples 0, 320 and 640, and the result is the three encoded sizes added together.
        int frameSize = length / 640;
        // Input shorter than 640 bytes still gets one frame encoded.
        if (frameSize == 0) {
            frameSize = 1;
        }

        int totalSize = 0;

        for (int i = 0; i < frameSize; i++) {
            // Each frame is encoded into its own 160-byte array, and only the first encodeSize
            // bytes of it are copied into the result.
            byte[] encodeResult = new byte[160];
            int encodeSize = encoder.encode(shorts, i * 320, encodeResult, 320);

            EncodeData encodeData = new EncodeData();
            encodeData.data = encodeResult;
            encodeData.length = encodeSize;
            encodeData.offset = 320;
            encodedFrames.add(encodeData);

            totalSize += encodeSize;
        }

        byte[] result = new byte[totalSize];

        int totalFrames = encodedFrames.size();
        int index = 0;
        for (int i = 0; i < totalFrames; i++) {
            EncodeData item = encodedFrames.get(i);
            byte[] frameBuffer = item.data;
            int frameLength = item.length;
            System.arraycopy(frameBuffer, 0, result, index, frameLength);
            index = index + frameLength;
        }

        // Cleared so that the next call starts with an empty list; the list only carries frames
        // within one call.
        encodedFrames.clear();

        return result;
    }

    /**
     * One encoder is created per recorder and reused for every buffer of every recording.
     */
    public QTAudioRecorder(Context context){
        this.context = context;
        encoder = new SpeexEncoder();
        decoder = new SpeexDecoder();
    }

    /**
     * Non-null from a successful initRecord until stop, the test thread, or a failed
     * startRecording clears it.
     */
    private AudioRecord audioRecord;
    private int audioSource = AudioSource.MIC;

    private int sampleRate = 16000;
    private int channelConfig = AudioFormat.CHANNEL_IN_MONO;
    private int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    /**
     * Set by initRecord; the capture thread, encodeFrames and the wav conversion all depend on it.
     */
    private int bufferSize;
    private long startTime;
    private long stopTime;
    private long duration;

    //timeout
    private int maxDurationMs = 60 * 1000;
    private Timer timeoutTimer;

    /**
     * Decibel value of the latest buffer, recomputed each loop before notifyVolume reads it.
     */
    private double volume = 0;
    /**
     * Set by start before the capture thread runs, and read by that thread on every loop; clearing
     * it ends the recording.
     */
    private boolean recording = false;

    private SpeexEncoder encoder;
    private SpeexDecoder decoder;

    private ArrayList<EncodeData> encodedFrames = new ArrayList<EncodeData>();
    private ArrayList<EncodeData> pendingFrames = new ArrayList<EncodeData>();

    /**
     * start strips this prefix from a file URL to get a plain path.
     */
    private final String fileUriPrefix = "file://";       // 本地文件路径前缀

    private Context context;
    private IQTAudioRecorderCallback recorderCallback;

    /**
     * When true, the microphone recorder is still prepared and started, but buffers come from the
     * fragment files.
     */
    private boolean simulated;//是否使用模拟数据
    private String filePath;
    private String fileName = ""; // 文件名，仅在keep文件的情况下才有用
    private boolean keepFiles = false;//是否保留临时文件，默认为false。

    public void setCallback(IQTAudioRecorderCallback recorderCallback) {
        this.recorderCallback = recorderCallback;
    }

    public void setSimulated(boolean simulated) {
        this.simulated = simulated;
    }

    /**
     * Zero until the first stop.
     */
    public long getDuration() {
        return duration;
    }

    /**
     * The wav path as last set by start, shared by all instances.
     */
    public String getFilePath() {
        return wavFilePath;
    }
    
    /**
     * These paths are static, so a path changed by start remains in effect for every instance and
     * for every later recording.
     */
    private static String pcmFilePath = FileUtil.getAudioDir() + File.separator + "qt_record_file.pcm";
    private static String wavFilePath = FileUtil.getAudioDir() + File.separator + "qt_record_file.wav";
    private static String speexFilePath = FileUtil.getAudioDir() + File.separator + "qt_record_file.speexpcm";
    private static String fragmentDir = FileUtil.getAudioDir() + File.separator + "fragment";

    /**
     * Keeps the directory of the current wav path and swaps in fileName. For example, /a/x.wav
     * with name rec gives /a/rec.wav, /a/rec.pcm and /a/rec.speexpcm.
     */
    private void updateFilePaths() {
        if(!fileName.isEmpty()) {
            String urlPath = wavFilePath.substring(0, wavFilePath.lastIndexOf(File.separator)) + File.separator + fileName;
            pcmFilePath = urlPath + ".pcm";
            speexFilePath = urlPath + ".speexpcm";
            wavFilePath = urlPath + ".wav";
        }
    }

    /**
     * Returns true only when the capture thread has been launched. A null or empty url keeps the
     * previous wav path.
     */
    public boolean start(String url, String name) {
        boolean success = false;//开启录音返回值
        fileName = name;
//        更新录音保存的本地路径
        if(url != null && !url.isEmpty()) {
            if(url.startsWith(fileUriPrefix)) {
                wavFilePath = url.substring(fileUriPrefix.length());
            } else {
                wavFilePath = url;
            }
        }
        if(keepFiles) {
            updateFilePaths();
        }

        // The path changes above are already applied when start returns false here or later.
        if (audioRecord != null) {
            Logcat.error("录音失败：已经开始录音");
            //已经开始录音
            success = false;
            return success;
        }

        //获取录音机
        Logcat.info("初始化录音机开始");
        boolean inited = initRecord();
        if (!inited) {
            Logcat.error("录音失败：录音机初始化失败");
            success = false;
            return success;
        }

        long time1 = System.currentTimeMillis();

        try {
            Logcat.info("启动录音机");
            audioRecord.startRecording();
        } catch (Exception e) {
            Logcat.error("startRecording fail!!!!!!!!!!!!!" + e.toString());
            // Released and cleared, so that a later start can initialise again.
            audioRecord.release();
            audioRecord = null;
            success = false;
            return success;
        }

        long time2 = System.currentTimeMillis();

        Logcat.info("录音机启动录音耗时" + (time2 - time1));

        if (time2 - time1 >= 500) {
            //通过启动录音机耗时判断是否有授权弹框被阻塞，如果录音机遇到权限有关的情况，会返回耗时比较长，现在暂定为时间差大于500ms也就是0.5秒
            Logcat.error("录音机遇到授权弹框被阻塞");
            //开启测试线程检测录音机是否被阻塞
            Thread audioRecordTestThread = new Thread(new AudioRecordTestThread());
            // start returns false in this case, and no capture thread runs.
            audioRecordTestThread.start();

        } else {
            // startTime and recording are set before the thread starts, so its first loop check
            // passes and duration covers the whole capture.
            startTime = System.currentTimeMillis();
            recording = true;

            new Thread(new AudioRecordThread()).start();
            success = true;
        }

        return success;
    }

    /**
     * Reads up to three buffers, then stops and releases the recorder and clears it so that a
     * later start can initialise again.
     */
    class AudioRecordTestThread implements Runnable {

        @Override
        public void run() {
            int readLen = 0;
            byte[] data = new byte[bufferSize];
            for (int i = 0; i < 3; i++) {
                // A zero or negative read ends the test early.
                readLen = audioRecord.read(data, 0, bufferSize);
                if (readLen <= 0) {
                    Logcat.error("录音机测试线程：find audio record isForbidByThird, the readsize is " + readLen);
                    break;
                }
            }
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
            Logcat.error("录音机测试线程：AudioRecordTestThread finish");
        }
    }

}
