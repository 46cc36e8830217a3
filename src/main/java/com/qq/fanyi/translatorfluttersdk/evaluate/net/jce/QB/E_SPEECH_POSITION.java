/*
 * Defines three speech-position constants, each registered in VALUES by index; unlike the sibling
 * types, this one exposes each code through value().
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

public final class E_SPEECH_POSITION implements java.io.Serializable
{

    // Declared before the constants, which register themselves here on construction
    private static E_SPEECH_POSITION[] VALUES = new E_SPEECH_POSITION[3];

    /**
     * The codes are 1, 2 and 4, each a distinct single bit, while the indexes run from 0 to 2.
     */
    public static final E_SPEECH_POSITION POS_BEGIN = new E_SPEECH_POSITION(0, 1, "E_POS_BEGIN");
    public static final E_SPEECH_POSITION POS_CONTINUE = new E_SPEECH_POSITION(1, 2, "E_POS_CONTINUE");
    public static final E_SPEECH_POSITION POS_END = new E_SPEECH_POSITION(2, 4, "E_POS_END");

    /**
     * Returns the code, not the index: POS_END gives 4.
     */
    public int value()
    {
        return this.code;
    }

    @Override
    public String toString()
    {
        return this.name;
    }

    private E_SPEECH_POSITION(int index, int code, String name)
    {
        this.name = name;
        this.code = code;
        VALUES[index] = this;
    }

    private String name = new String();
    private int code;
}
