/*
 * Supplies the NMT mode, which is fixed at zero for every caller.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.config;

public class NMTConfig {
    // NMT 模式
    public static final int getNmtMode() {
        return 0;
    }
}
