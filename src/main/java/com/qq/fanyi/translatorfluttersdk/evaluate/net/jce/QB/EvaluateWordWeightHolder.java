/*
 * Declares an empty final class with no fields or methods of its own.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

public final class EvaluateWordWeightHolder
{
}
