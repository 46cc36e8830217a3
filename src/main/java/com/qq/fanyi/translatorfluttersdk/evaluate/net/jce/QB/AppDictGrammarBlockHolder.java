/*
 * Declares an empty final class with no fields, methods or state.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

public final class AppDictGrammarBlockHolder {
}
