/*
 * Defines two evaluation-status constants, DONE with code 0 and PROCESSING with code 1, each
 * stored in VALUES by index.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

public final class E_SPEECH_EVALUATE_STATUS implements java.io.Serializable
{

    // Declared before the constants, which register themselves here on construction
    private static E_SPEECH_EVALUATE_STATUS[] VALUES = new E_SPEECH_EVALUATE_STATUS[2];

    /**
     * toString gives "E_DONE", the same text as DONE in the recognize-status type, so the string
     * alone does not tell the two types apart.
     */
    public static final E_SPEECH_EVALUATE_STATUS DONE = new E_SPEECH_EVALUATE_STATUS(0, 0, "E_DONE");
    public static final E_SPEECH_EVALUATE_STATUS PROCESSING = new E_SPEECH_EVALUATE_STATUS(1, 1, "E_PROCESSING");

    @Override
    public String toString()
    {
        return this.name;
    }

    private E_SPEECH_EVALUATE_STATUS(int index, int code, String name)
    {
        this.name = name;
        this.code = code;
        VALUES[index] = this;
    }

    private String name = new String();
    private int code;
}
