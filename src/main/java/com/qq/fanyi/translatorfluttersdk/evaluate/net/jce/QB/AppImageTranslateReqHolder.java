/*
 * Empty final class in the QB package; it declares no members.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

public final class AppImageTranslateReqHolder
{
}
