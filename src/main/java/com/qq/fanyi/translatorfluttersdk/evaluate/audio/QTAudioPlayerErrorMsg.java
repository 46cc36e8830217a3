/*
 * Declares an empty public class holding no fields or methods.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.audio;

public class QTAudioPlayerErrorMsg {
}
