/*
 * Empty final class; it declares no fields or methods of its own.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

public final class AppImageScanRecordHolder {
}
