/*
 * Runs every Handler callback synchronously on whichever thread fires it, with no pool. A throwing
 * callback is passed to fireExceptionCaught, which logs it and calls exceptionCaught, and only
 * logs anything that call throws.
 */
package com.qq.taf.net;

public class HandlerPseudoExecutor extends HandlerExecutor {

  /**
   * Kept here because the superclass's handler stays null under its no-arg constructor.
   */
  private Handler handler;

  public HandlerPseudoExecutor(Handler handler) {
    this.handler = handler;
  }

  public void fireSessionOpened(Session session) {
    try {
      handler.sessionOpened(session);
    } catch (Throwable e) {
      fireExceptionCaught(session, e);
    }
  }

  public void fireSessionClosed(Session session) {
    try {
      handler.sessionClosed(session);
    } catch (Throwable e) {
      fireExceptionCaught(session, e);
    }
  }

  public void fireMessageReceived(Session session, Object message) {
    try {
      handler.messageReceived(session, message);
    } catch (Throwable e) {
      fireExceptionCaught(session, e);
    }
  }

  public void fireExceptionCaught(Session session, Throwable cause) {
	  try {
      Logger.logError("common caught error", cause);
      handler.exceptionCaught(session, cause);	      
    } catch (Throwable error) {
      Logger.logError("handler exceptionCaught error", error);
    }
  }
}
