/*
 * Declares an empty final class; it has no fields or methods.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

public final class AppUserLoginReqHolder {
}
