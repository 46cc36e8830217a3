/*
 * Declares an empty public final class with no fields or methods.
 */
package com.qq.taf.holder;

public final class JceListHolder {
}
