package com.qq.fanyi.translatorfluttersdk.evaluate.speex;

/**
 * One encoded Speex frame: its bytes, how many of them are used, and the samples it encodes.
 */
public class EncodeData {
    public byte[] data;
    /**
     * Only the first length bytes of data are meaningful.
     */
    public int length;
    public int offset;
}
