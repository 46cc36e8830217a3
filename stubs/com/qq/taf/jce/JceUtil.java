// Stand-in for the JCE runtime's com.qq.taf.jce.JceUtil (written from its callers): field equality
// for the structs' equals.
package com.qq.taf.jce;

import java.util.Objects;

public final class JceUtil {
    private JceUtil() {
    }

    public static boolean equals(boolean a, boolean b) {
        return a == b;
    }

    public static boolean equals(long a, long b) {
        return a == b;
    }

    public static boolean equals(double a, double b) {
        return Double.compare(a, b) == 0;
    }

    /** Objects, arrays by content. */
    public static boolean equals(Object a, Object b) {
        return Objects.deepEquals(a, b);
    }
}
