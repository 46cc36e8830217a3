/*
 * Declares an empty configuration class with no fields or methods.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.config;

public class LangConfig {
}
