// Stand-in for the JCE runtime's com.qq.taf.jce.JceOutputStream (written from its callers): writes
// tagged fields in the format JceType describes.
package com.qq.taf.jce;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.Map;

public class JceOutputStream {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private String encoding = "UTF-8";

    public int setServerEncoding(String encoding) {
        this.encoding = encoding;
        return 0;
    }

    public byte[] toByteArray() {
        return out.toByteArray();
    }

    /**
     * A tag above 255 is cut to its low byte here, where the JCE runtime throws, and the type
     * numbers come from this stub's JceType rather than JCE's own, so these bytes differ from what
     * the real stream writes.
     */
    void writeHead(int type, int tag) {
        if (tag < 15) {
            out.write((tag << 4) | type);
        } else {
            out.write((15 << 4) | type);
            out.write(tag);
        }
    }

    private void writeBytes(long value, int count) {
        for (int i = count - 1; i >= 0; i--) {
            out.write((int) (value >>> (8 * i)));
        }
    }

    public void write(boolean value, int tag) {
        write((byte) (value ? 1 : 0), tag);
    }

    public void write(byte value, int tag) {
        write((long) value, tag);
    }

    public void write(short value, int tag) {
        write((long) value, tag);
    }

    public void write(int value, int tag) {
        write((long) value, tag);
    }

    public void write(long value, int tag) {
        if (value == 0) {
            writeHead(JceType.ZERO, tag);
        } else if (value >= Byte.MIN_VALUE && value <= Byte.MAX_VALUE) {
            writeHead(JceType.BYTE, tag);
            writeBytes(value, 1);
        } else if (value >= Short.MIN_VALUE && value <= Short.MAX_VALUE) {
            writeHead(JceType.SHORT, tag);
            writeBytes(value, 2);
        } else if (value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE) {
            writeHead(JceType.INT, tag);
            writeBytes(value, 4);
        } else {
            writeHead(JceType.LONG, tag);
            writeBytes(value, 8);
        }
    }

    public void write(float value, int tag) {
        writeHead(JceType.FLOAT, tag);
        writeBytes(Float.floatToIntBits(value), 4);
    }

    public void write(double value, int tag) {
        writeHead(JceType.DOUBLE, tag);
        writeBytes(Double.doubleToLongBits(value), 8);
    }

    public void write(String value, int tag) {
        byte[] bytes;
        try {
            bytes = value.getBytes(encoding);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
        writeHead(JceType.STRING, tag);
        // Every string gets a 4-byte length under a single type, whereas JCE gives strings of up
        // to 255 bytes a 1-byte length and uses a separate type for longer ones.
        writeBytes(bytes.length, 4);
        out.write(bytes, 0, bytes.length);
    }

    public void write(byte[] value, int tag) {
        writeHead(JceType.BYTES, tag);
        write(value.length, 0);
        out.write(value, 0, value.length);
    }

    public <T> void write(Collection<T> value, int tag) {
        writeHead(JceType.LIST, tag);
        write(value.size(), 0);
        for (T element : value) {
            write(element, 0);
        }
    }

    public <K, V> void write(Map<K, V> value, int tag) {
        writeHead(JceType.MAP, tag);
        write(value.size(), 0);
        for (Map.Entry<K, V> entry : value.entrySet()) {
            write(entry.getKey(), 0);
            write(entry.getValue(), 1);
        }
    }

    public void write(JceStruct value, int tag) {
        writeHead(JceType.STRUCT_BEGIN, tag);
        value.writeTo(this);
        writeHead(JceType.STRUCT_END, 0);
    }

    /** Writes a list element or map entry by its runtime type. */
    @SuppressWarnings("unchecked")
    public void write(Object value, int tag) {
        if (value instanceof Boolean) {
            write((boolean) (Boolean) value, tag);
        } else if (value instanceof Byte || value instanceof Short || value instanceof Integer
                || value instanceof Long) {
            write(((Number) value).longValue(), tag);
        } else if (value instanceof Float) {
            write((float) (Float) value, tag);
        } else if (value instanceof Double) {
            write((double) (Double) value, tag);
        } else if (value instanceof String) {
            write((String) value, tag);
        } else if (value instanceof byte[]) {
            write((byte[]) value, tag);
        } else if (value instanceof Collection) {
            write((Collection<Object>) value, tag);
        } else if (value instanceof Map) {
            write((Map<Object, Object>) value, tag);
        } else if (value instanceof JceStruct) {
            write((JceStruct) value, tag);
        } else {
            throw new IllegalArgumentException("cannot write " + (value == null ? "null" : value.getClass()));
        }
    }
}
