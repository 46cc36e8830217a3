package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

/**
 * 识别图片并翻译
 */
public final class AppImageScanTranslateReqHolder {
}
