/*
 * Defines six network-type constants, from unknown through WWAN, each with a code equal to its
 * index 0 to 5. Each constant registers in VALUES when the class initializes, and toString returns
 * the stored name.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

public final class E_MOBILE_NETWORK_TYPE implements java.io.Serializable
{

    // Declared before the constants, which register themselves here on construction
    private static E_MOBILE_NETWORK_TYPE[] VALUES = new E_MOBILE_NETWORK_TYPE[6];

    /**
     * The index and the code match for every constant here, so code 0 denotes
     * MOBILE_NETWORK_UNKNOWN.
     */
    public static final E_MOBILE_NETWORK_TYPE MOBILE_NETWORK_UNKNOWN = new E_MOBILE_NETWORK_TYPE(0, 0,
            "E_MOBILE_NETWORK_UNKNOWN");
    public static final E_MOBILE_NETWORK_TYPE MOBILE_NETWORK_2G = new E_MOBILE_NETWORK_TYPE(1, 1,
            "E_MOBILE_NETWORK_2G");
    public static final E_MOBILE_NETWORK_TYPE MOBILE_NETWORK_3G = new E_MOBILE_NETWORK_TYPE(2, 2,
            "E_MOBILE_NETWORK_3G");
    public static final E_MOBILE_NETWORK_TYPE MOBILE_NETWORK_4G = new E_MOBILE_NETWORK_TYPE(3, 3,
            "E_MOBILE_NETWORK_4G");
    public static final E_MOBILE_NETWORK_TYPE MOBILE_NETWORK_WIFI = new E_MOBILE_NETWORK_TYPE(4, 4,
            "E_MOBILE_NETWORK_WIFI");
    public static final E_MOBILE_NETWORK_TYPE MOBILE_NETWORK_WWAN = new E_MOBILE_NETWORK_TYPE(5, 5,
            "E_MOBILE_NETWORK_WWAN");

    @Override
    public String toString()
    {
        return this.name;
    }

    /**
     * Adding a seventh constant means growing VALUES, because index 6 would throw
     * ArrayIndexOutOfBoundsException.
     */
    private E_MOBILE_NETWORK_TYPE(int index, int code, String name)
    {
        this.name = name;
        this.code = code;
        VALUES[index] = this;
    }

    private String name = new String();
    private int code;
}
