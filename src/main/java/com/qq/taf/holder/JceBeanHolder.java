/*
 * Declares an empty, non-final generic class with no fields or methods.
 */
package com.qq.taf.holder;

public class JceBeanHolder<T> {
}
