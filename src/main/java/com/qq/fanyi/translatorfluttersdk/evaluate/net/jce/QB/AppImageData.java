/*
 * Carries two byte arrays, data and mask, through the JCE format under tags 0 and 1. Both are
 * optional on read and skipped on write when null. The static one-byte arrays cache_data and
 * cache_mask are passed to the reader so each tag decodes as a byte array. equals compares both
 * arrays through JceUtil, and clone is shallow, so a copy shares the same arrays.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class AppImageData extends JceStruct implements Cloneable {
    /**
     * Null by default, so a fresh instance with neither array set writes no tags at all.
     */
    public byte[] data = null;
    public byte[] mask = null;

    public AppImageData() {
    }

    public AppImageData(byte[] data, byte[] mask) {
        this.data = data;
        this.mask = mask;
    }

    public String className() {
        return "QB.AppImageData";
    }

    public String fullClassName() {
        return "com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppImageData";
    }

    public byte[] getData() {
        return this.data;
    }

    public void setData( byte[] data) {
        this.data = data;
    }

    public byte[] getMask() {
        return this.mask;
    }

    public void setMask( byte[] mask) {
        this.mask = mask;
    }

    public boolean equals(Object o) {
        boolean equal;
        check: {
            if (o != null) {
                AppImageData other = (AppImageData)o;
                if (JceUtil.equals(this.data, other.data) && JceUtil.equals(this.mask, other.mask)) {
                    equal = true;
                    break check;
                }
            }

            equal = false;
        }

        return equal;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Object.clone copies only the references, so the copy and the original point at the same data
     * and mask arrays.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }

        return o;
    }

    public void writeTo(JceOutputStream stream) {
        if (null != this.data) {
            stream.write(this.data, 0);
        }

        if (null != this.mask) {
            stream.write(this.mask, 1);
        }

    }

    /**
     * One-byte template for tag 0, shared by all instances; readFrom passes it to stream.read
     * along with the tag.
     */
    static byte[] cache_data = new byte[1];

    static byte[] cache_mask;

    /**
     * Both tags are optional, so an input holding neither still decodes; the casts depend on the
     * templates being byte arrays.
     */
    public void readFrom(JceInputStream stream) {
        this.data = (byte[]) stream.read(cache_data, 0, false);
        this.mask = (byte[]) stream.read(cache_mask, 1, false);
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.data, "data");
        displayer.display(this.mask, "mask");
    }

    public void displaySimple(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.displaySimple(this.data, true);
        // Passes false because mask is the last field shown.
        displayer.displaySimple(this.mask, false);
    }

    static {
        // cache_mask is created here rather than at its declaration; both templates end as
        // one-element arrays holding 0.
        cache_data[0] = 0;
        cache_mask = new byte[1];
        cache_mask[0] = 0;
    }
}
