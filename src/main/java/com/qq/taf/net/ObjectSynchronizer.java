/*
 * Declares an empty generic class with no fields or methods.
 */
package com.qq.taf.net;

public class ObjectSynchronizer<T> {
}
