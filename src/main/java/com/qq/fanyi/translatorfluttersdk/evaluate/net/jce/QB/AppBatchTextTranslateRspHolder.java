/*
 * Declares a final class that has no fields or methods.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

public final class AppBatchTextTranslateRspHolder {
}
