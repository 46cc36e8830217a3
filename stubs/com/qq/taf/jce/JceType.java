// Part of the JCE runtime stand-in: the wire format. A field is a head, then its value. The head is
// one byte, (tag << 4) | type, or (15 << 4) | type and then a byte with the tag for tags from 15
// on. Integers go in the fewest bytes that hold them (ZERO for 0), big-endian; a string is a
// 4-byte length and its bytes; a byte array is a length field (tag 0) and the raw bytes; a list is
// a size field (tag 0) and its elements (tag 0 each); a map is a size field and its keys (tag 0)
// and values (tag 1); a struct is its fields between STRUCT_BEGIN and a STRUCT_END head.
package com.qq.taf.jce;

final class JceType {
    static final int BYTE = 0;
    static final int SHORT = 1;
    static final int INT = 2;
    static final int LONG = 3;
    static final int FLOAT = 4;
    static final int DOUBLE = 5;
    static final int STRING = 6;
    /**
     * From here on, codes are one below the JCE runtime's.
     */
    static final int MAP = 7;
    static final int LIST = 8;
    static final int STRUCT_BEGIN = 9;
    static final int STRUCT_END = 10;
    static final int ZERO = 11;
    static final int BYTES = 12;

    private JceType() {
    }
}
