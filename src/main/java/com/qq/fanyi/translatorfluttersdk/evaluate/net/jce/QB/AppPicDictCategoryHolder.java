/*
 * Declares an empty final class with only a public no-argument constructor.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

public final class AppPicDictCategoryHolder {
    public AppPicDictCategoryHolder() {
    }
}
