/*
 * Defines four translate-response-type constants, each registered in VALUES by index with a name
 * and a code; toString returns the name.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

public final class E_TEXT_TRANSLATE_RSP_TYPE implements java.io.Serializable
{

    // Declared before the constants, which register themselves here on construction
    private static E_TEXT_TRANSLATE_RSP_TYPE[] VALUES = new E_TEXT_TRANSLATE_RSP_TYPE[4];

    /**
     * The codes are 1, 2, 4 and 8, one bit each, so no two constants share a bit; the indexes run
     * from 0 to 3.
     */
    public static final E_TEXT_TRANSLATE_RSP_TYPE TEXT = new E_TEXT_TRANSLATE_RSP_TYPE(0, 1, "E_TEXT");
    public static final E_TEXT_TRANSLATE_RSP_TYPE EXT_DICT = new E_TEXT_TRANSLATE_RSP_TYPE(1, 2, "E_EXT_DICT");
    public static final E_TEXT_TRANSLATE_RSP_TYPE EXT_PIC_DICT = new E_TEXT_TRANSLATE_RSP_TYPE(2, 4, "E_EXT_PIC_DICT");
    public static final E_TEXT_TRANSLATE_RSP_TYPE EXT_DICT_GROUP_INFO = new E_TEXT_TRANSLATE_RSP_TYPE(3, 8,
            "E_EXT_DICT_GROUP_INFO");

    @Override
    public String toString()
    {
        return this.name;
    }

    /**
     * A fifth constant would need VALUES enlarged beyond four slots.
     */
    private E_TEXT_TRANSLATE_RSP_TYPE(int index, int code, String name)
    {
        this.name = name;
        this.code = code;
        VALUES[index] = this;
    }

    private String name = new String();
    private int code;
}
