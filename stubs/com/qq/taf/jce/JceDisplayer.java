// Stand-in for the JCE runtime's com.qq.taf.jce.JceDisplayer (written from its callers): a
// readable dump of a struct's fields, "name: value" a line (display) or '|'-separated (simple).
package com.qq.taf.jce;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

public class JceDisplayer {
    private final StringBuilder sb;
    private final int level;

    public JceDisplayer(StringBuilder sb, int level) {
        this.sb = sb;
        this.level = level;
    }

    private String text(Object value) {
        if (value instanceof byte[]) {
            return Arrays.toString((byte[]) value);
        }
        if (value instanceof JceStruct) {
            StringBuilder nested = new StringBuilder("{\n");
            ((JceStruct) value).display(nested, level + 1);
            return nested.append(indent()).append('}').toString();
        }
        if (value instanceof Collection) {
            StringBuilder list = new StringBuilder("[");
            for (Object element : (Collection<?>) value) {
                list.append(list.length() > 1 ? ", " : "").append(text(element));
            }
            return list.append(']').toString();
        }
        if (value instanceof Map) {
            StringBuilder map = new StringBuilder("{");
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.append(map.length() > 1 ? ", " : "").append(text(entry.getKey())).append('=').append(text(entry.getValue()));
            }
            return map.append('}').toString();
        }
        return String.valueOf(value);
    }

    private String indent() {
        char[] spaces = new char[level * 2];
        Arrays.fill(spaces, ' ');
        return new String(spaces);
    }

    public JceDisplayer display(Object value, String fieldName) {
        sb.append(indent()).append(fieldName).append(": ").append(text(value)).append('\n');
        return this;
    }

    public JceDisplayer displaySimple(Object value, boolean hasNext) {
        sb.append(text(value)).append(hasNext ? "|" : "");
        return this;
    }
}
