/*
 * Empty final class with only a public no-argument constructor and no fields.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

public final class AppImageDataHolder {
    public AppImageDataHolder() {
    }
}
