/*
 * Declares an empty final class that has no members.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

public final class AppTtsRspHolder {
}
