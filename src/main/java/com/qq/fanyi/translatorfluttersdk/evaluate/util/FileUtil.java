/*
 * File helpers for the SDK's storage. getRootPath and getAudioDir create the directories under
 * Constant.storageRootPath on demand and return their absolute paths. copyWaveFile turns a raw
 * 16-bit PCM recording into a WAV file, and deleteFile removes a file by its path.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.util;

import android.media.AudioFormat;

import com.qq.fanyi.translatorfluttersdk.Constant;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class FileUtil {

    /**
     * The path is returned whether or not mkdirs created anything, since mkdirs also returns false
     * for a directory that already exists.
     */
    public static String getRootPath() {
        File root = new File(Constant.storageRootPath);
        root.mkdirs();
        return root.getAbsolutePath();
    }

    /**
     * Where recordings are written; created when missing.
     */
    public static String getAudioDir() {
        File dir = new File(getRootPath(), "audio");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * Writes the 16-bit PCM file as a WAV file: a 44-byte header, then the samples.
     */
    public static void copyWaveFile(int sampleRate, int channelConfig, int bufferSize, String pcmPath, String wavPath) {
        // Any channel setting other than stereo counts as mono.
        int channels = channelConfig == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
        File pcm = new File(pcmPath);
        long dataLength = pcm.length();
        try (FileInputStream in = new FileInputStream(pcm); FileOutputStream out = new FileOutputStream(wavPath)) {
            ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
            // Writes the RIFF header in little-endian order. The chunk size is the data length
            // plus 36, the byte rate is rate × channels × 2, and the block align is channels × 2.
            // For example, 16000 Hz mono gives 32000 bytes per second and a block align of 2.
            header.put("RIFF".getBytes()).putInt((int) (dataLength + 36)).put("WAVE".getBytes())
                    .put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) channels)
                    .putInt(sampleRate).putInt(sampleRate * channels * 2).putShort((short) (channels * 2))
                    .putShort((short) 16).put("data".getBytes()).putInt((int) dataLength);
            out.write(header.array());
            // Reads at least 1024 bytes at a time, even when bufferSize is small or zero.
            byte[] buffer = new byte[Math.max(bufferSize, 1024)];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            Logcat.error("copyWaveFile failed " + e);
        }
    }

    public static boolean deleteFile(String path) {
        // Returns false for a null path or when the delete fails.
        return path != null && new File(path).delete();
    }
}
