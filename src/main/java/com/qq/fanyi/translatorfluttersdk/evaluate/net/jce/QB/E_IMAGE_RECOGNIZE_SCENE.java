/*
 * Defines two image-scene constants whose codes equal their indexes, 0 and 1, each stored in
 * VALUES at construction; toString returns the names.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

public final class E_IMAGE_RECOGNIZE_SCENE implements java.io.Serializable
{

    // Declared before the constants, which register themselves here on construction
    private static E_IMAGE_RECOGNIZE_SCENE[] VALUES = new E_IMAGE_RECOGNIZE_SCENE[2];

    public static final E_IMAGE_RECOGNIZE_SCENE SCENE_WORD = new E_IMAGE_RECOGNIZE_SCENE(0, 0, "E_SCENE_WORD");
    public static final E_IMAGE_RECOGNIZE_SCENE SCENE_PAINT = new E_IMAGE_RECOGNIZE_SCENE(1, 1, "E_SCENE_PAINT");

    @Override
    public String toString()
    {
        return this.name;
    }

    /**
     * An index of 2 or more would overflow the two-slot array.
     */
    private E_IMAGE_RECOGNIZE_SCENE(int index, int code, String name)
    {
        this.name = name;
        this.code = code;
        VALUES[index] = this;
    }

    private String name = new String();
    private int code;
}
