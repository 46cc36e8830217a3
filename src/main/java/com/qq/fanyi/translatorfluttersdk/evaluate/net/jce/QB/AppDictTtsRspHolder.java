/*
 * Empty holder type with only a no-argument constructor and no state.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

public final class AppDictTtsRspHolder
{

    public AppDictTtsRspHolder()
    {
    }
}
