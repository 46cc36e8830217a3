/*
 * Defines eight audio-format constants, each pairing a name with an integer code and storing
 * itself in VALUES at its index; toString returns the name string.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

public final class E_AUDIO_FORMAT implements java.io.Serializable
{

    // Declared before the constants, which register themselves here on construction
    private static E_AUDIO_FORMAT[] VALUES = new E_AUDIO_FORMAT[8];

    /**
     * The codes do not follow the order of the indexes; only the index, 0 to 7, has to fit the
     * eight-slot array.
     */
    public static final E_AUDIO_FORMAT PCM_16BIT_MONO_16000HZ = new E_AUDIO_FORMAT(0, 146,
            "E_AUDIO_FORMAT_PCM_16Bit_MONO_16000Hz");
    public static final E_AUDIO_FORMAT SPEEX_WB_7 = new E_AUDIO_FORMAT(1, 16779154, "E_AUDIO_FORMAT_SPEEX_WB_7");
    public static final E_AUDIO_FORMAT AMR = new E_AUDIO_FORMAT(2, 33554432, "E_AUDIO_FORMAT_AMR");
    public static final E_AUDIO_FORMAT MP3 = new E_AUDIO_FORMAT(3, 83886080, "E_AUDIO_FORMAT_MP3");
    public static final E_AUDIO_FORMAT SPEEX_WB_7_OGG = new E_AUDIO_FORMAT(4, 1090520976,
            "E_AUDIO_FORMAT_SPEEX_WB_7_OGG");
    public static final E_AUDIO_FORMAT AAC = new E_AUDIO_FORMAT(5, 100663296, "E_AUDIO_FORMAT_AAC");
    public static final E_AUDIO_FORMAT SILK_24000HZ = new E_AUDIO_FORMAT(6, 67108892, "E_AUDIO_FORMAT_SILK_24000Hz");
    /**
     * OTHER takes code 0 and the last index, 7.
     */
    public static final E_AUDIO_FORMAT OTHER = new E_AUDIO_FORMAT(7, 0, "E_AUDIO_FORMAT_OTHER");

    @Override
    public String toString()
    {
        return this.name;
    }

    /**
     * Runs once per constant during class initialization, after VALUES has been created.
     */
    private E_AUDIO_FORMAT(int index, int code, String name)
    {
        this.name = name;
        this.code = code;
        VALUES[index] = this;
    }

    private String name = new String();
    private int code;
}
