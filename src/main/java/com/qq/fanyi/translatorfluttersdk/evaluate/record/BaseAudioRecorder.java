/*
 * Records PCM audio on a background thread and hands each chunk to a callback; the audio comes
 * from a subclass's live recorder, from numbered mock fragment files, or from a local WAV file.
 * startRecording opens the source and starts AudioRecordThread. Each pass regroups the bytes into
 * multiples of 640, may save fragment files, reports volume, tracks voice activity, Speex-encodes
 * the chunk and dispatches it. stopRecording clears the volatile recording flag and closes the
 * encoder under its lock. The thread then finishes its pass, closes its files, converts PCM to WAV
 * and deletes the PCM file unless keepFiles is set.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.record;

import android.content.Context;
import android.content.Intent;
import android.media.AudioFormat;

import com.qq.fanyi.translatorfluttersdk.evaluate.net.manager.ExceptionType;
import com.qq.fanyi.translatorfluttersdk.evaluate.speex.EncodeData;
import com.qq.fanyi.translatorfluttersdk.evaluate.speex.Speex;
import com.qq.fanyi.translatorfluttersdk.evaluate.util.AudioFocusUtil;
import com.qq.fanyi.translatorfluttersdk.evaluate.util.DataReport;
import com.qq.fanyi.translatorfluttersdk.evaluate.util.FileUtil;
import com.qq.fanyi.translatorfluttersdk.evaluate.util.Logcat;
import com.qq.fanyi.translatorfluttersdk.evaluate.util.UserInfoUtil;
import com.qq.wx.voice.vad.EVad;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public abstract class BaseAudioRecorder {
    private Timer timer;
    /**
     * Static paths: every instance shares them, and startRecording and updateFileNames replace
     * them for all later recordings.
     */
    private static String pcmFilePath = FileUtil.getRootPath() + "qt_record_file.pcm";
    private static String wavFilePath = FileUtil.getRootPath() + "qt_record_file.wav";

    private static String speexPcmFilePath = FileUtil.getRootPath() + "qt_record_file.speexpcm";

    // 分片数据保存的文件夹
    private static String fragmentDir = FileUtil.getRootPath() + "fragment";
    // 模拟数据分片文件夹
    private static String mockDataDir = FileUtil.getRootPath() + "mockData";

    /**
     * Set by startRecording and stopRecording; duration is the milliseconds between them and is
     * recomputed on each stop call.
     */
    private long startTime, stopTime, duration;

    private long maxRecordTime = 60 * 1000; // 录音最长时间，1分钟

    //  一个通道 1， 2 个 通道
    protected int channelCount = 1;

    // 采样率 16000
    protected int sampleRate = 16000;

    // 每个采样点的位数
    protected int bitsPerSample = 16;

    protected int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    protected int bufferSize = 1024;

    private double volumeDb = 0.0;

    // 是否正在录制
    private volatile boolean recording = false;

    private ArrayList<EncodeData> encodedBufferA = new ArrayList();
    private ArrayList<EncodeData> encodedBufferB = new ArrayList();

    private boolean localWavMode; // 本地wav模式 模拟音频数据（推）

    public boolean isMockDataFinished() {
        return mockDataFinished;
    }

    public boolean isLocalWavFinished() {
        return localWavFinished;
    }

    /**
     * Set once the mock loop passes the last fragment; reset at the start of each recording
     * thread.
     */
    private boolean mockDataFinished; // 模拟音频数据传输完成
    private boolean localWavFinished;

    // 是否保存录音文件
    private boolean keepFiles = false;

    private Speex speex;
    private String audioId;
    private Context context;

    public Speex getSpeex() {
        return speex;
    }

    private IQTAudioRecorderCallback callback;

    // 模拟音频数据（拉）
    private boolean useMockData; // 是否使用模拟音频数据
    /**
     * Looked up only while null, so the first session id found is kept for later recordings.
     */
    private String mockSessionId;

    public void setUseMockData(boolean useMockData) {
        this.useMockData = useMockData;
    }

    public void setLocalWavMode(boolean localWavMode) {
        this.localWavMode = localWavMode;
    }

    public long getDuration() {
        return duration;
    }

    public String getAudioId() {
        return audioId;
    }

    /**
     * Created by initVad at each thread start and dropped by releaseVad after the loop; while it
     * is null, processVad keeps the previous state.
     */
    EVad vad = null;
    /**
     * These four values are passed, in this order, to vad.a when the thread sets up the detector.
     */
    private final int eVad_VadMaxStartMs = 700;
    private final float eVad_VadThreshold = 2.5f;
    private final int eVad_VadStartPadMs = 200;
    private final int eVad_VadEndPadMs = 150;
    /**
     * True from a speech-to-silence change until speech is seen again; startRecording, initVad and
     * stopRecording reset it.
     */
    boolean speaking = false;

    public void setCallback(IQTAudioRecorderCallback callback) {
        this.callback = callback;
    }

    private final String fileUrlPrefix = "file://";
    private String recordName = "";

    // 更新文件名
    private void updateFileNames() {
        // Keeps the folder of the current wav path and swaps in recordName as the base name, e.g.
        // /x/y.wav with r1 gives /x/r1.pcm, /x/r1.speexpcm and /x/r1.wav, so the wav name passed
        // to startRecording is replaced too.
        if (!recordName.isEmpty()) {
            int index = wavFilePath.lastIndexOf(File.separator);
            String newName = wavFilePath.substring(0, index) + File.separator + recordName;
            pcmFilePath = newName + ".pcm";
            speexPcmFilePath = newName + ".speexpcm";
            wavFilePath = newName + ".wav";
        }
    }

    /**
     * One Speex encoder per recorder: startRecording re-initialises it with its current quality,
     * and stopRecording closes it.
     */
    public BaseAudioRecorder(Context context) {
        Logcat.debug("BaseAudioRecorder 初始化！！！");
        this.context = context;
        speex = new Speex();
    }

    /**
     * Returns false when openRecorder returns "-1" or throws. On success it sets recording before
     * the thread starts, so the loop does not exit at once. A null or empty wavName keeps the
     * previous static wav path.
     */
    public boolean startRecording(String wavName, String recordName) {
        speaking = false;
        speex.init(speex.getQuality());
        this.recordName = recordName;
        if (wavName != null && !wavName.isEmpty()) {
            if (wavName.startsWith(fileUrlPrefix)) {
                wavFilePath = wavName.substring(fileUrlPrefix.length());
            } else {
                wavFilePath = wavName;
            }
        }
        // 更新文件名
        if (keepFiles) {
            updateFileNames();
        }
        long time = System.currentTimeMillis();
        try {
            Logcat.info("启动录音机");
            String result = openRecorder();
            Logcat.debug("打开录音机:" + result);
            if (result != null && result.equals("-1")) {
                return false;
            }
        } catch (Exception e) {
            Logcat.error("startRecording fail!!!!!!!!!!!!!"+e.toString());
            return false;
        }
        Logcat.info("录音机启动录音耗时" + (System.currentTimeMillis() - time));
        startTime = System.currentTimeMillis();
        recording = true;
        new Thread(new AudioRecordThread()).start();
        return true;
    }

    /**
     * 保存分片文件
     */
    public void saveFragment(int seq, byte[] data, boolean speex, String type, int dataLength) {
        if (!GlobalConfig.getInstance().isEnabled()) {
            return;
        }
        if (dataLength <= 0) {
            return;
        }
        File dir = new File(fragmentDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // 存储文件夹为 fragmentDir + "/" + recordName + "/"
        File file = new File(fragmentDir + File.separator + recordName);
        if (file.exists()) {
            file.delete();
        }
        file.mkdirs();

        // e.g. recordName r1, type raw and seq 3 give fragment/r1/r1_raw_3.seq under the root
        // path, the <id>_raw_<seq>.seq pattern that readMockFragment reads.
        String path = String.format("%s%s_%s_%d.seq", fragmentDir + File.separator + recordName + File.separator, recordName, type, seq);
        FileOutputStream fos = null;
        try {
            file = new File(path);
            if (file.exists()) {
                file.delete();
            }
            fos = new FileOutputStream(file);
            Logcat.debug("保存分片：数组长度=" + data.length + ",实际长度=" + dataLength + "," + path);
            byte[] speexData = null;
            // The speex variant stores the encoded chunk, which is empty once recording has
            // stopped; the raw variant stores the first dataLength bytes.
            if (speex) {
                speexData = encodeSpeex(data, dataLength);
                fos.write(speexData);
            } else {
                fos.write(data, 0, dataLength);
            }
        } catch (Exception e) {
            Logcat.error("create audio fragment file has exception " + e.toString());
        } finally {
            if (null != fos) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 模拟音频数据 的 分片文件 的 个数 , 以 .seq 结尾
     */
    private int countMockFragments() {
        // Counts only .seq files whose absolute path contains none of speex, websocket or wup, so
        // fragments saved with type speex are left out; a missing folder gives zero.
        int count = 0;
        File dir = new File(mockDataDir);
        if (dir.isDirectory()) {
            File[] listFiles = dir.listFiles();
            if (listFiles.length > 0) {
                for (int i = 0; i < listFiles.length; i++) {
                    String path = listFiles[i].getAbsolutePath();
                    if (path.endsWith(".seq") && (!path.contains("speex") && !path.contains("websocket") && !path.contains("wup"))) {
                        count++;
                    }
                }
            }
        }
        return count;
    }

    /**
     * Takes the text before the first underscore of the first .seq file listed, or an empty string
     * if there is none. listFiles order is unspecified, so when the folder holds several sessions,
     * that order decides which one is chosen.
     */
    private String findMockSessionId() {
        File dir = new File(mockDataDir);
        if (dir.isDirectory()) {
            File[] listFiles = dir.listFiles();
            if (listFiles.length > 0) {
                for (int i = 0; i < listFiles.length; i++) {
                    String fileName = listFiles[i].getName();
                    if (fileName.endsWith(".seq")) {
                        String[] strs = fileName.split("_");
                        return strs[0];
                    }
                }
            }
        }
        return "";
    }

    /**
     * 读取 mocks 文件
     */
    private int readMockFragment(int seq, byte[] data) {
        if (mockSessionId == null) {
            mockSessionId = findMockSessionId();
            Logcat.debug("获取模拟数据的sessionId=" + mockSessionId);
        }
        String path = mockDataDir + File.separator + mockSessionId + "_raw_" + seq + ".seq";
        FileInputStream fis = null;
        try {
            File file = new File(path);
            fis = new FileInputStream(file);
            fis.read(data);
        } catch (Exception e) {
            Logcat.error("read audio fragment file has exception " + e.toString());
        } finally {
            if (null != fis) {
                try {
                    fis.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return data.length;
    }

    /**
     * Returns early when originAudioData is null. The recording loop passes success=true, so the
     * Speex chunk is sent with its own array length; otherwise the raw bytes up to datalength go
     * out.
     */
    private void dispatchAudioData(int seq, byte[] originAudioData, byte[] audioData, int datalength, boolean success) {
        if (originAudioData == null) {
            return;
        }
        // Only seq 0 goes to onFirstAudioData with format fields. Its local channel count is 1 for
        // 16 bits, 2 for 12 bits and 1 for anything else; the channelCount field is not read here.
        if (seq == 0) {
            int channelCount = 1;
            if (bitsPerSample == 16) {
                channelCount = 1;
            } else if (bitsPerSample == 12) {
                channelCount = 2;
            }
            // Bytes per second with 16 bits fixed: 16000 Hz on one channel gives 16000*16*1/8 =
            // 32000.
            long rate = sampleRate * 16 * channelCount / 8;

            if (success) {
                callback.onFirstAudioData(audioData, audioData.length, 0, 36, sampleRate, channelCount, rate, 0x01000792);
            } else {
                callback.onFirstAudioData(originAudioData, datalength, 0, 36, sampleRate, channelCount, rate, 0x92);
            }

        } else {
            if (success) {
                callback.onAudioData(audioData, audioData.length);
            } else {
                callback.onAudioData(originAudioData, datalength);
            }

        }
    }


    /**
     * 此线程将录音机读出的音频数据循环写入文件
     */
    class AudioRecordThread implements Runnable {
        /**
         * Both states start as silence, so the first speech result counts as a silence-to-speech
         * change.
         */
        int vadState = eVad_VAD_SILENCE;
        int lastVadState = eVad_VAD_SILENCE;
        private final static int eVad_VAD_SILENCE = 3;
        private final static int eVad_VAD_SPEECH = 2;

        boolean speechStart = false;
        long speechStartTime = 0;
        long silenceStartTime = 0;
        boolean isSilence = false;

        /**
         * Set when the silence broadcast is sent, so it goes out at most once per recording
         * thread.
         */
        boolean silenceStop = false;
        long timestamp = -1;

        @Override
        public void run() {
            // audiodataTmp takes raw reads, audiodata the 640-aligned chunk from the cache, and
            // shorts its samples for the volume.
            byte[] audiodata = new byte[bufferSize];
            byte[] audiodataTmp = new byte[bufferSize];
            short[] shorts = new short[bufferSize / 2];

            byte[] audiodataEncoded = new byte[bufferSize];

            // 缓存数据到足够640个字节为止
            CacheManager cacheManager = new CacheManager();
            // 测试本地wav 读取数据
            ReadWavAsPcmManager readWavAsPcmManager = null;
            if (localWavMode) {
                readWavAsPcmManager = new ReadWavAsPcmManager();
            }

            FileOutputStream speexPcmOutputStream = null;
            FileOutputStream pcmOut = null;
            try {
                // If a file fails to open, its stream stays null, and nothing is written to it for
                // the whole recording; the audio is still encoded and handed to the callback.
                File file = new File(speexPcmFilePath);
                if (file.exists()) {
                    file.delete();
                }
                speexPcmOutputStream = new FileOutputStream(file);
                file = new File(pcmFilePath);
                if (file.exists()) {
                    file.delete();
                }
                pcmOut = new FileOutputStream(file);

            } catch (Exception e) {
                Logcat.error("create audio file has exception " + e.toString());
            }

            int seq = 0;
            int readsize = 0;

            int count = countMockFragments();
            mockDataFinished = false;
            localWavFinished = false;
            Logcat.debug("模拟分片数据总个数：" + count);
            initVad();
            // Audio focus is requested before the loop and abandoned right after it, whatever the
            // source.
            AudioFocusUtil.requestFocus(context);
            while (recording) {
                // 模拟音频数据
                if (useMockData) {
                    // Fragments 0..count-1 are read. At seq == count the finished flag is set
                    // once; after that each pass only advances seq, reading and dispatching
                    // nothing, until recording is cleared.
                    if (seq < 0 || seq >= count) {
                        if (seq == count) {
                            Logcat.debug("模拟数据读取完毕");
                            mockDataFinished = true;
                        }
                        seq++;
                        continue;
                    }
                    readsize = readMockFragment(seq, audiodataTmp);
                    Logcat.debug("录音机读取模拟数据，分片索引：" + seq + ",readsize：" + readsize + ",audiodata长度=" + audiodata.length);
                } else if (localWavMode) {
                    if (readWavAsPcmManager != null) {
                        try {
                            Thread.sleep(50);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        readsize = readWavAsPcmManager.readPcm(audiodataTmp);
                        // Only the first empty read sets the flag and skips the pass. Later empty
                        // reads go on with readsize 0, which the cache, fragment saving, file
                        // writing and dispatch all ignore.
                        if (0 >= readsize && !localWavFinished) {
                            // 通知外部本地wav读取完成
                            Logcat.debug("本地WAV数据读取完毕");
                            localWavFinished = true;
                            continue;
                        }
                    }
                } else {
                    try {
                        readsize = readAudioData(audiodataTmp);
                        if (timestamp != -1) {
                            long currentTime = System.currentTimeMillis();
                            long diffTime = currentTime - timestamp;
                            // Measured from the end of the previous read to the end of this one,
                            // so the previous pass's processing counts too; a gap of 1000 ms or
                            // more is reported with the user id.
                            if (diffTime >= 1000) { // 音频可能阻塞
                                Map<String, String> params = new HashMap<>();
                                String userId = UserInfoUtil.getUserId();
                                params.put("user_id", userId);
                                DataReport.getInstance().report(ExceptionType.AUDIO_MAYBE_BLOCK.toString(), params);
                            }
                            Logcat.debug("diff=" + diffTime);
                        }

                        timestamp = System.currentTimeMillis();

                    } catch (Exception e) {
                        Logcat.error(e.toString());
                    }
                }

                // 扔缓存
                cacheManager.write(audiodataTmp, readsize);
                // 读出缓存数据
                readsize = cacheManager.read(audiodata);

                saveFragment(seq, audiodata, true, "speex", readsize);
                saveFragment(seq, audiodata, false, "raw", readsize);
                // Decodes the whole buffer as little-endian 16-bit samples, including bytes beyond
                // readsize.
                ByteBuffer.wrap(audiodata).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(shorts);

                double sum = 0.0;
                for (int i = 0; i < shorts.length; i++) {
                    sum += Math.abs(shorts[i]);
                }
                // The sum covers every sample in the buffer and is divided by the readsize/2
                // samples of this chunk; e.g. an average of 1000 gives 20*log10(1000) = 60, which
                // onVolume receives cast to int.
                double avg = sum / (readsize / 2);
                volumeDb = 20 * Math.log10(avg);

                // 通知音量
                notifyVolume();

                // vad check
                processVad(audiodata, readsize);

                // 写数据
                if (readsize > 0) {
                    // After stopRecording, encodeSpeex returns an empty array, so the last chunk
                    // can reach the callback with no bytes. PCM is written to file only for live
                    // and mock sources.
                    audiodataEncoded = encodeSpeex(audiodata, readsize);
                    if (!localWavMode) // 本地wav  从wav里读pcm
                        writeBytes(pcmOut, audiodata, readsize);
                }
                // 回调上层自己处理数据
                if (callback != null && readsize > 0) {
                    dispatchAudioData(seq, audiodata, audiodataEncoded, readsize, true);
                }
                seq++;
            }
            AudioFocusUtil.abandonFocus(context);
            recording = false;
            if (null != callback) {
                callback.onRecordFinished();
            }
            if (speexPcmOutputStream != null) {
                try {
                    speexPcmOutputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (pcmOut != null) {
                try {
                    pcmOut.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The loop ends only after recording is cleared, so this is a second stop: it moves
            // stopTime and duration to now and closes the encoder again.
            stopRecording();
            try {
                releaseVad();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (keepFiles) {
                Logcat.error("LOCAL_WAV_NAME=" + wavFilePath);
                Logcat.error("DEFAULT_PCM_NAME=" + pcmFilePath);
                Logcat.error("DEFAULT_SPPXPCM_NAME=" + speexPcmFilePath);
            }
            // The WAV is built from the PCM file only for live and mock sources; local WAV mode
            // leaves the source file as it is.
            if (!localWavMode) // 当使用本地wav时不转换 wav
                FileUtil.pcmToWav(sampleRate, bitsPerSample, bufferSize, pcmFilePath, wavFilePath);
            if (!keepFiles) {
                FileUtil.deleteFile(pcmFilePath);
            }

        }

        /**
         * Passes sampleRate and the four eVad constants to vad.a. A non-zero result is logged and
         * returns false; run ignores this and keeps the created instance.
         */
        private boolean initVad() {
            speaking = false;
            vad = new EVad();
            int result = vad.a(sampleRate, eVad_VadMaxStartMs, eVad_VadThreshold, eVad_VadStartPadMs, eVad_VadEndPadMs);
            if (result != 0) {
                Logcat.error("evd init error");
                return false;
            }
            return true;
        }

        private void releaseVad() {
            if (vad != null) {
                vad.a();
                vad = null;
            }
        }

        /**
         * Flags are recomputed for each chunk. speaking turns true on a speech-to-silence change
         * and stamps speechStartTime, stays true through further silence, and turns false once
         * speech returns; any result other than the two codes changes nothing.
         */
        private void processVad(byte[] audiodata, int readsize) {
            isSilence = false;
            speechStart = false;
            if (vad != null) {
                vadState = vad.a(audiodata, readsize);
            }
            if (vadState == eVad_VAD_SPEECH && lastVadState == eVad_VAD_SILENCE) {
                speaking = false;
            } else if (vadState == eVad_VAD_SILENCE && lastVadState == eVad_VAD_SPEECH) {
                speaking = true;
                speechStartTime = System.currentTimeMillis();
                speechStart = true;
            } else if (vadState == eVad_VAD_SPEECH && lastVadState == eVad_VAD_SPEECH) {
                speaking = false;
            } else if (vadState == eVad_VAD_SILENCE && lastVadState == eVad_VAD_SILENCE) {
                isSilence = true;
            }

            // While speaking is true, speechStartTime marks where silence began, so more than 3000
            // ms of silence after speech sends the broadcast.
            if (speaking) {
                long silenceDuration = System.currentTimeMillis() - speechStartTime;
                if ( silenceDuration > 3000 && !silenceStop) {
                    silenceStop  = true;
                    Intent intent = new Intent();
                    intent.setAction("onVadEndStopEvaluateSpeech");
                    context.sendBroadcast(intent);
                    Logcat.debug("发送用户静音停止评测的广播事件");
                }
            }

            // Kept for the next chunk's comparison.
            lastVadState = vadState;
        }
    }

    /**
     * Skips null streams and empty chunks; write errors are printed and the recording continues.
     */
    private void writeBytes(FileOutputStream fos, byte[] audiodata, int readsize) {
        if (fos == null || audiodata == null || readsize <= 0) {
            return;
        }
        try {
            fos.write(audiodata, 0, readsize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 关闭
    public void stopRecording() {
        speaking = false;
        recording = false;
        stopTime = System.currentTimeMillis();
        duration = stopTime - startTime;
        getRecordFilePath();

        //clean
        if (timer != null) {
            timer.cancel();
        }
        // Under the encoder's lock, so a chunk that the reader thread is encoding finishes first.
        synchronized (speex) {
            speex.close();
        }
    }

    private void notifyVolume() {
        if (callback != null) {
            callback.onVolume((int) volumeDb);
        }
    }

    /**
     * The loop treats readAudioData's return as the byte count placed in data; openRecorder
     * reports failure with "-1"; getRecordFilePath is called on every stop.
     */
    protected abstract int readAudioData(byte[] data);

    protected abstract String openRecorder();

    protected abstract String getRecordFilePath();

    /**
     * Output space is one eighth of the input array's length, and the copy is trimmed to the
     * length speex.encode returns.
     */
    public byte[] encodeSpeex(byte[] audiodata, int dataLength) {
        Logcat.debug("压缩之前的数据长度：" + audiodata.length + ",dataLength=" + dataLength);
        byte[] temp = new byte[audiodata.length / 8];
        int compressLength = 0;
        // Once recording is stopped the encoder is closed: nothing more is encoded.
        synchronized (speex) {
            if (recording) {
                compressLength = speex.encode(audiodata, temp);
            }
        }
        byte[] encodeBuffer = new byte[compressLength];
        System.arraycopy(temp, 0, encodeBuffer, 0, compressLength);
        Logcat.debug("压缩之后的数据长度：" + compressLength);
        return encodeBuffer;
    }

    /**
     * Two segments of bufferSize*2 bytes alternate. write appends to the current one; read takes
     * the largest multiple of 640 and moves the rest to the start of the other. The rest is under
     * 640, so with bufferSize 1024 the next write fits: 639 + 1024 is within 2048.
     */
    private class CacheManager {
        private final int CAPACITY = 2;
        private ArrayList<byte[]> byteSegments;
        private int currentPos;
        private int dataLength;

        public CacheManager() {
            this.currentPos = 0;
            this.dataLength = 0;
            this.byteSegments = new ArrayList();
            for (int i = 0; i < CAPACITY; i++) {
                this.byteSegments.add(new byte[bufferSize * 2]);
            }
        }

        public void write(byte[] data, int length) {
            if (length <= 0) return;
            byte[] currentBuffer = this.byteSegments.get(currentPos);
            System.arraycopy(data, 0, currentBuffer, this.dataLength, length);
            dataLength += length;
        }

        public int read(byte[] result) {
            byte[] currentByte = this.byteSegments.get(currentPos);
            // e.g. 1400 buffered bytes give len 1280 and leave 120; fewer than 640 give 0 and
            // leave result untouched.
            int len = this.dataLength / 640 * 640; // 只读取 640 的整数倍
            if (len > 0)
                System.arraycopy(currentByte, 0, result, 0, len);
            // The segment switches even when len is 0, so the leftover is always copied to offset
            // 0 of the other segment.
            currentPos = (currentPos + 1) % CAPACITY;
            byte[] nextByteSegment = byteSegments.get(currentPos);
            dataLength -= len;
            if (dataLength > 0)
                System.arraycopy(currentByte, len, nextByteSegment, 0, dataLength);
            return len;
        }
    }

    // 本地读取 wav
    private class ReadWavAsPcmManager {
        private int readTotal = 0;
        FileInputStream fis = null;
        private boolean hasMore = false;
        /**
         * Captured at construction: the path startRecording set for this recording.
         */
        private String wavPath = wavFilePath;

        ReadWavAsPcmManager() {
            Logcat.debug("本地wav路径：" + wavPath);
            try {
                File f = new File(wavPath);
                // A path that is not a file leaves hasMore false, so readPcm returns 0 at once and
                // the loop marks the WAV finished.
                if (f.isFile()) {
                    fis = new FileInputStream(f);
                    hasMore = true;
                }
            } catch (Exception e) {
                Logcat.error("初始化WAV异常：" + e.toString());
                closeStream();
            }
        }

        /******************* 流操作 *************************/
        private void closeStream() {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        private int readPcm(byte[] buffer) {
            if (!hasMore) {
                return 0;
            }
            try {
                int readBytes = this.fis.read(buffer);
                // 剔除前面44字节的 wav 头
                if (readBytes > 44 && readTotal == 0) {
                    for (int i = 0; i < readBytes - 44; i++) {
                        buffer[i] = buffer[i + 44];
                    }
                    readBytes -= 44;
                }
                if (readBytes > 0) {
                    readTotal += readBytes;
                }
                String tips = readBytes != buffer.length ? " !!!!" : "";
                Logcat.debug("录音机读取本地 wav 数据: readSize=" + readBytes + ", audiodataTmp最终长度：" + buffer.length + tips);
                // End of file closes the stream, and every later call returns 0.
                if (readBytes <= 0) {
                    hasMore = false;
                    Logcat.debug("本地WAV读取结束，关闭文件流");
                    closeStream();
                }
                return readBytes;
            } catch (Exception ex) {
                Logcat.error("read audio fragment file has exception " + ex.toString());
                closeStream();
                return 0;
            }
        }
        /******************* 流操作 *************************/
    }

    /**
     * Stops the recorder held in its field when a Timer runs it; that field must be set before
     * scheduling.
     */
    static class TimeoutTask extends TimerTask {
        BaseAudioRecorder recorder;
        @Override
        public void run() {
            Logcat.error("录音超时："+new Date().toLocaleString());
            recorder.stopRecording();
        }
    }
}
