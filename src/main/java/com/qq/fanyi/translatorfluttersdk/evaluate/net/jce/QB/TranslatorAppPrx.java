/*
 * Declares an empty interface with no methods, which TranslatorAppPrxHelper implements.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

public interface TranslatorAppPrx
{
}
