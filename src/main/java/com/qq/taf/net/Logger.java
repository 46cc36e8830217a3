/*
 * Sends net-layer errors and their throwable to TafLoggerCenter.error.
 */
package com.qq.taf.net;

import com.qq.taf.proxy.TafLoggerCenter;

public abstract class Logger {
  
  public static void logError(String message, Throwable t)
  {
    TafLoggerCenter.error(message, t);
  }
}
