/*
 * Declares an empty class whose only member is a no-argument constructor.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

public final class speechEvaluateWordHolder
{

    public speechEvaluateWordHolder()
    {
    }
}
