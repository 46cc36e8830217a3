package com.qq.fanyi.translatorfluttersdk.evaluate.speex;

/**
 * Speex wideband encoder at quality 7 (16 kHz mono), on Debian's jspeex.
 */
public class SpeexEncoder {
    private static final int MODE_WIDEBAND = 1;
    private static final int QUALITY = 7;
    private final org.xiph.speex.SpeexEncoder encoder = new org.xiph.speex.SpeexEncoder();

    public SpeexEncoder() {
        // Mode 1 is wideband, which runs at 16000 Hz, with one channel.
        encoder.init(MODE_WIDEBAND, QUALITY, 16000, 1);
    }

    /**
     * Encodes one frame of size samples from pcm[offset] into out; returns the encoded length.
     */
    public synchronized int encode(short[] pcm, int offset, byte[] out, int size) {
        encoder.processData(pcm, offset, size);
        return encoder.getProcessedData(out, 0);
    }
}
