package com.qq.fanyi.translatorfluttersdk.evaluate.speex;

/**
 * Speex wideband decoder (16 kHz mono), on Debian's jspeex.
 */
public class SpeexDecoder {
    private final org.xiph.speex.SpeexDecoder decoder = new org.xiph.speex.SpeexDecoder();

    public SpeexDecoder() {
        // Wideband mode, 16000 Hz, one channel, no enhancement.
        decoder.init(1, 16000, 1, false);
    }
}
