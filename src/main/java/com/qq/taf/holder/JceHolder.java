/*
 * Declares an empty final generic class with no fields or methods.
 */
package com.qq.taf.holder;

public final class JceHolder<T> {
}
