/*
 * Defines three recognition-status constants, DONE, PROCESSING and VAD, whose codes 0 to 2 match
 * their indexes; each one is stored in VALUES.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

public final class E_SPEECH_RECOGNIZE_STATUS implements java.io.Serializable
{
    // Declared before the constants, which register themselves here on construction
    private static E_SPEECH_RECOGNIZE_STATUS[] VALUES = new E_SPEECH_RECOGNIZE_STATUS[3];

    public static final E_SPEECH_RECOGNIZE_STATUS DONE = new E_SPEECH_RECOGNIZE_STATUS(0,0,"E_DONE");
    public static final E_SPEECH_RECOGNIZE_STATUS PROCESSING = new E_SPEECH_RECOGNIZE_STATUS(1,1,"E_PROCESSING");
    public static final E_SPEECH_RECOGNIZE_STATUS VAD = new E_SPEECH_RECOGNIZE_STATUS(2,2,"E_VAD");

    /**
     * This overrides Object.toString even without the annotation and returns the name, such as
     * "E_VAD".
     */
    public String toString()
    {
        return this.name;
    }

    /**
     * VALUES has three slots, so the index must stay within 0 to 2.
     */
    private E_SPEECH_RECOGNIZE_STATUS(int index, int code, String name)
    {
        this.name = name;
        this.code = code;
        VALUES[index] = this;
    }

    private String name = new String();
    private int code;
}
