/*
 * Loads the webrtc_ns native library when the class loads, and declares its native process entry
 * point.
 */
package com.tencent.webrtc.ns;

public class WebRTCNoiseSuppression {
    static {
        System.loadLibrary("webrtc_ns");
    }

    public static native void process(String input, String output, int nsMode);
}
