/*
 * Carries a type name and a raw byte payload as a JCE struct. writeTo encodes them under tags 0
 * and 1, and readFrom decodes the same tags. Both fields are optional on the wire: a null field is
 * skipped when writing, and readFrom requires neither tag. The display methods render the same two
 * fields into a StringBuilder for logging.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class AbstractType extends JceStruct implements Cloneable {
    public String typeName = "";
    public byte[] data = null;

    public AbstractType() {
    }

    public AbstractType(String typeName, byte[] data) {
        this.typeName = typeName;
        this.data = data;
    }

    public String className() {
        return "QB.AbstractType";
    }

    public String fullClassName() {
        return "com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AbstractType";
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    /**
     * Compares both fields through JceUtil.equals. A null argument returns false before the cast
     * is reached.
     */
    public boolean equals(Object o) {
        if (null == o) return false;
        AbstractType t = (AbstractType) o;
        return (JceUtil.equals(typeName, t.typeName) && JceUtil.equals(data, t.data));
    }

    /**
     * Throws and catches an exception only to print its stack trace, then returns 0 for every
     * instance.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false; // never happen
        }
        return o;
    }

    /**
     * Tag numbers here must match readFrom. With data null, only tag 0 is written.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != typeName) {
            _os.write(typeName, 0);
        }
        if (null != data) {
            _os.write(data, 1);
        }
    }

    /**
     * Single-element prototype passed to readFrom so the stream decodes tag 1 as a byte array.
     * Only its type matters, not its contents.
     */
    static byte[] cache_data;

    static {
        cache_data = new byte[1];
        cache_data[0] = 0;
    }

    public void readFrom(JceInputStream _is) {
        typeName = _is.readString(0, false);
        data = (byte[]) _is.read(cache_data, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(typeName, "typeName");
        _ds.display(data, "data");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(typeName, true);
        _ds.displaySimple(data, false);
    }
}
