/*
 * Declares an empty final holder class with no fields or methods.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

public final class AppBatchTextTranslateReqHolder {
}
