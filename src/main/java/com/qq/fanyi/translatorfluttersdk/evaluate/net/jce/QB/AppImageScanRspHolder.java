package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

/**
 * 识别图片
 */
public final class AppImageScanRspHolder {
}
