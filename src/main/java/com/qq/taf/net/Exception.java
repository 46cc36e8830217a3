/*
 * Wraps any Throwable unchecked; in this package, plain Exception names this class.
 */
package com.qq.taf.net;

public class Exception extends RuntimeException {

  public Exception(Throwable e) {
    super(e);
  }

  public static void rethrow(Throwable e) {
    throw new Exception(e);
  }

}
