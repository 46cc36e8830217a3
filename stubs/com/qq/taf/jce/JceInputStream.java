// Stand-in for the JCE runtime's com.qq.taf.jce.JceInputStream (written from its callers): reads
// tagged fields in the format JceType describes. Fields are read in ascending tag order; a missing
// optional field gives the default, a missing required one a JceDecodeException.
package com.qq.taf.jce;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class JceInputStream {
    private final byte[] buf;
    private int pos;
    private String encoding = "UTF-8";

    public JceInputStream(byte[] buf) {
        this.buf = buf;
    }

    public int setServerEncoding(String encoding) {
        this.encoding = encoding;
        return 0;
    }

    private int type;

    /** Moves to the value of the field with this tag; false (position kept) when there is none. */
    private boolean skipToTag(int tag) {
        while (pos < buf.length) {
            int start = pos;
            int head = buf[pos++] & 0xff;
            int headType = head & 0x0f;
            int headTag = head >> 4;
            if (headTag == 15) {
                headTag = buf[pos++] & 0xff;
            }
            if (headType == JceType.STRUCT_END || headTag > tag) {
                pos = start;
                return false;
            }
            if (headTag == tag) {
                type = headType;
                return true;
            }
            skipValue(headType);
        }
        return false;
    }

    private void skipValue(int valueType) {
        switch (valueType) {
            case JceType.BYTE: pos += 1; break;
            case JceType.SHORT: pos += 2; break;
            case JceType.INT: case JceType.FLOAT: pos += 4; break;
            case JceType.LONG: case JceType.DOUBLE: pos += 8; break;
            case JceType.STRING: pos += 4 + (int) readBytes(4); break;
            case JceType.BYTES: pos += (int) readLong(0, 0, true); break;
            case JceType.LIST:
                for (long n = readLong(0, 0, true); n > 0; n--) {
                    skipField();
                }
                break;
            case JceType.MAP:
                for (long n = readLong(0, 0, true) * 2; n > 0; n--) {
                    skipField();
                }
                break;
            case JceType.STRUCT_BEGIN:
                skipStruct();
                break;
            default:
                break;
        }
    }

    private void skipField() {
        int head = buf[pos++] & 0xff;
        if ((head >> 4) == 15) {
            pos++;
        }
        skipValue(head & 0x0f);
    }

    private void skipStruct() {
        while (true) {
            int head = buf[pos] & 0xff;
            if ((head & 0x0f) == JceType.STRUCT_END) {
                pos += (head >> 4) == 15 ? 2 : 1;
                return;
            }
            skipField();
        }
    }

    private long readBytes(int count) {
        if (pos + count > buf.length) {
            throw new JceDecodeException("data ends inside a field");
        }
        long value = 0;
        for (int i = 0; i < count; i++) {
            value = (value << 8) | (buf[pos++] & 0xff);
        }
        return value;
    }

    private boolean find(int tag, boolean isRequire) {
        if (skipToTag(tag)) {
            return true;
        }
        if (isRequire) {
            throw new JceDecodeException("required tag " + tag + " not found");
        }
        return false;
    }

    private long readLong(long n, int tag, boolean isRequire) {
        if (!find(tag, isRequire)) {
            return n;
        }
        switch (type) {
            case JceType.ZERO: return 0;
            case JceType.BYTE: return (byte) readBytes(1);
            case JceType.SHORT: return (short) readBytes(2);
            case JceType.INT: return (int) readBytes(4);
            case JceType.LONG: return readBytes(8);
            default: throw new JceDecodeException("tag " + tag + " is not an integer but type " + type);
        }
    }

    public boolean read(boolean b, int tag, boolean isRequire) {
        return readLong(b ? 1 : 0, tag, isRequire) != 0;
    }

    public byte read(byte n, int tag, boolean isRequire) {
        return (byte) readLong(n, tag, isRequire);
    }

    public short read(short n, int tag, boolean isRequire) {
        return (short) readLong(n, tag, isRequire);
    }

    public int read(int n, int tag, boolean isRequire) {
        return (int) readLong(n, tag, isRequire);
    }

    public long read(long n, int tag, boolean isRequire) {
        return readLong(n, tag, isRequire);
    }

    public float read(float n, int tag, boolean isRequire) {
        return (float) read((double) n, tag, isRequire);
    }

    public double read(double n, int tag, boolean isRequire) {
        if (!find(tag, isRequire)) {
            return n;
        }
        switch (type) {
            case JceType.ZERO: return 0;
            case JceType.FLOAT: return Float.intBitsToFloat((int) readBytes(4));
            case JceType.DOUBLE: return Double.longBitsToDouble(readBytes(8));
            default: throw new JceDecodeException("tag " + tag + " is not a number but type " + type);
        }
    }

    public String readString(int tag, boolean isRequire) {
        if (!find(tag, isRequire)) {
            return null;
        }
        if (type != JceType.STRING) {
            throw new JceDecodeException("tag " + tag + " is not a string but type " + type);
        }
        int length = (int) readBytes(4);
        if (length < 0 || pos + length > buf.length) {
            throw new JceDecodeException("string of tag " + tag + " runs past the data");
        }
        try {
            String value = new String(buf, pos, length, encoding);
            pos += length;
            return value;
        } catch (UnsupportedEncodingException e) {
            throw new JceDecodeException(e.toString());
        }
    }

    public byte[] read(byte[] template, int tag, boolean isRequire) {
        if (!find(tag, isRequire)) {
            return null;
        }
        if (type != JceType.BYTES) {
            throw new JceDecodeException("tag " + tag + " is not bytes but type " + type);
        }
        int length = (int) readLong(0, 0, true);
        if (length < 0 || pos + length > buf.length) {
            throw new JceDecodeException("bytes of tag " + tag + " run past the data");
        }
        byte[] value = new byte[length];
        System.arraycopy(buf, pos, value, 0, length);
        pos += length;
        return value;
    }

    /** Reads a struct of the template's class; null when the optional field is absent. */
    public JceStruct read(JceStruct template, int tag, boolean isRequire) {
        if (!find(tag, isRequire)) {
            return null;
        }
        if (type != JceType.STRUCT_BEGIN) {
            throw new JceDecodeException("tag " + tag + " is not a struct but type " + type);
        }
        JceStruct value;
        try {
            value = template.getClass().getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new JceDecodeException("cannot create " + template.getClass().getName());
        }
        value.readFrom(this);
        skipStruct();
        return value;
    }

    /**
     * Reads a value shaped like the template: a list (its first element gives the element type),
     * a map (its first entry gives key and value types), or any type above.
     */
    public Object read(Object template, int tag, boolean isRequire) {
        if (template instanceof Boolean) {
            return read((boolean) (Boolean) template, tag, isRequire);
        } else if (template instanceof Byte) {
            return read((byte) (Byte) template, tag, isRequire);
        } else if (template instanceof Short) {
            return read((short) (Short) template, tag, isRequire);
        } else if (template instanceof Integer) {
            return read((int) (Integer) template, tag, isRequire);
        } else if (template instanceof Long) {
            return read((long) (Long) template, tag, isRequire);
        } else if (template instanceof Float) {
            return read((float) (Float) template, tag, isRequire);
        } else if (template instanceof Double) {
            return read((double) (Double) template, tag, isRequire);
        } else if (template instanceof String) {
            return readString(tag, isRequire);
        } else if (template instanceof byte[]) {
            return read((byte[]) template, tag, isRequire);
        } else if (template instanceof JceStruct) {
            return read((JceStruct) template, tag, isRequire);
        } else if (template instanceof Collection) {
            return readList((Collection<?>) template, tag, isRequire);
        } else if (template instanceof Map) {
            return readMap((Map<?, ?>) template, tag, isRequire);
        }
        throw new JceDecodeException("cannot read a template of " + (template == null ? "null" : template.getClass()));
    }

    private ArrayList<Object> readList(Collection<?> template, int tag, boolean isRequire) {
        if (!find(tag, isRequire)) {
            return null;
        }
        if (type != JceType.LIST) {
            throw new JceDecodeException("tag " + tag + " is not a list but type " + type);
        }
        // An empty list template throws in this stub, while the JCE runtime returns an empty
        // ArrayList for it.
        if (template.isEmpty()) {
            throw new JceDecodeException("a list template needs one element");
        }
        Object element = template.iterator().next();
        ArrayList<Object> list = new ArrayList<>();
        for (long n = readLong(0, 0, true); n > 0; n--) {
            list.add(read(element, 0, true));
        }
        return list;
    }

    private HashMap<Object, Object> readMap(Map<?, ?> template, int tag, boolean isRequire) {
        // An absent optional map gives null in this stub, while the JCE runtime returns an empty
        // HashMap.
        if (!find(tag, isRequire)) {
            return null;
        }
        if (type != JceType.MAP) {
            throw new JceDecodeException("tag " + tag + " is not a map but type " + type);
        }
        // An empty map template throws in this stub, while the JCE runtime returns an empty
        // HashMap without reading the field.
        if (template.isEmpty()) {
            throw new JceDecodeException("a map template needs one entry");
        }
        Map.Entry<?, ?> entry = template.entrySet().iterator().next();
        HashMap<Object, Object> map = new HashMap<>();
        for (long n = readLong(0, 0, true); n > 0; n--) {
            Object key = read(entry.getKey(), 0, true);
            map.put(key, read(entry.getValue(), 1, true));
        }
        return map;
    }
}
