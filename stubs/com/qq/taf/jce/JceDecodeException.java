// Part of the JCE runtime stand-in: data that cannot be read as the struct asks.
package com.qq.taf.jce;

public class JceDecodeException extends RuntimeException {
    public JceDecodeException(String message) {
        super(message);
    }
}
