/*
 * Defines a fixed set of error constants, each with a display name and an integer code. Each
 * constant stores itself in the VALUES array at its given index while the class initializes.
 * toString returns the name, and the code stays in a private field with no accessor in this class.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

public final class E_APP_ERR_CODE implements java.io.Serializable
{

    // Declared before the constants, which register themselves here on construction
    private static E_APP_ERR_CODE[] VALUES = new E_APP_ERR_CODE[14];

    /**
     * Each constant needs an unused index below 14, the array length; an index of 14 or more
     * throws during class initialization.
     */
    public static final E_APP_ERR_CODE NO_ERROR = new E_APP_ERR_CODE(0, 0, "NO_ERROR");
    public static final E_APP_ERR_CODE UNKNOWN = new E_APP_ERR_CODE(1, -1, "UNKNOWN");
    public static final E_APP_ERR_CODE UNSUPPORTED = new E_APP_ERR_CODE(2, -2, "UNSUPPORTED");
    public static final E_APP_ERR_CODE PARAMS_MISSING = new E_APP_ERR_CODE(3, -3, "PARAMS_MISSING");
    public static final E_APP_ERR_CODE PARAMS_ERROR = new E_APP_ERR_CODE(4, -4, "PARAMS_ERROR");
    public static final E_APP_ERR_CODE NO_PERMISSION = new E_APP_ERR_CODE(5, -5, "NO_PERMISSION");
    public static final E_APP_ERR_CODE FREQUENCY_EXCEEDED = new E_APP_ERR_CODE(6, -6, "FREQUENCY_EXCEEDED");
    public static final E_APP_ERR_CODE RESOURCE_EXCEEDED = new E_APP_ERR_CODE(7, -7, "RESOURCE_EXCEEDED");
    /**
     * Here the index and the code diverge: index 8 carries code -9, and no constant uses -8.
     */
    public static final E_APP_ERR_CODE DATA_LENGTH_EXCEEDED = new E_APP_ERR_CODE(8, -9, "DATA_LENGTH_EXCEEDED");
    public static final E_APP_ERR_CODE UNRECOGNIZED = new E_APP_ERR_CODE(9, -1001, "UNRECOGNIZED");
    public static final E_APP_ERR_CODE UNSUPPORTED_SOURCE_LANGUAGE = new E_APP_ERR_CODE(10, -2001,
            "UNSUPPORTED_SOURCE_LANGUAGE");
    public static final E_APP_ERR_CODE UNSUPPORTED_TARGET_LANGUAGE = new E_APP_ERR_CODE(11, -2002,
            "UNSUPPORTED_TARGET_LANGUAGE");
    public static final E_APP_ERR_CODE UNSUPPORTED_LANGUAGE = new E_APP_ERR_CODE(12, -2003, "UNSUPPORTED_LANGUAGE");
    /**
     * TEXT_TOO_LONG is the only constant with a positive code, 1.
     */
    public static final E_APP_ERR_CODE TEXT_TOO_LONG = new E_APP_ERR_CODE(13, 1, "TEXT_TOO_LONG");

    @Override
    public String toString()
    {
        return this.name;
    }

    /**
     * Writes itself into VALUES by index; reusing an index would overwrite the slot of an earlier
     * constant.
     */
    private E_APP_ERR_CODE(int index, int code, String name)
    {
        this.name = name;
        this.code = code;
        VALUES[index] = this;
    }

    private String name = new String();
    private int code;
}
