package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

/**
 * 图片翻译内容
 */
public final class AppImageScanTranslateRecordHolder {
}
