/*
 * Declares an empty public interface with no constants or methods.
 */
package com.qq.taf.cnst;

public interface JCENORMAL {
}
